package com.solrovia.monetize.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrovia.ad.mini.AdMiniHelper;
import com.solrovia.ad.mini.R;
import com.solrovia.monetize.utils.AdEventListener;
import com.solrovia.monetize.utils.AdLoader;
import com.solrovia.monetize.utils.AdLog;
import com.taldatec.config.AppConfig;
import com.taldatec.plugin.external.PluginEvent;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * load only constructs SplashAD. Results arrive through the listener methods below.
 */
public class TencentSplashAd implements AdLoader,
        SplashADListener {

    private AdEventListener callback;
    private SplashAD splashAd;
    private ViewGroup container;
    private Button skipButton;
    private String posId;
    private Activity activity;

    public TencentSplashAd(Activity activity, String posId,
                           ViewGroup container, Button skipButton) {
        this.activity = activity;
        this.container = container;
        this.skipButton = skipButton;
        this.posId = posId;
    }

    @Override
    public void load() {
        AdLog.info("TencentGDT splash ad start to request");
        splashAd = new SplashAD(activity, container, skipButton,
                AppConfig.gdtAppId, posId, this, 0);

    }

    @Override
    public void onADDismissed() {
        if (callback != null) {
            callback.onAdClosed(4);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.info("TencentGDT splash ad fail to show by:error="
                + error.getErrorCode());
        if (callback != null) {
            callback.onAdFailed(4, error.getErrorCode());
        }
    }

    /**
     * No view is passed, since the ad is shown inside container.
     */
    @Override
    public void onADPresent() {
        AdLog.info("TencentGDT splash ad success to show");
        if (callback != null) {
            callback.onAdLoaded(4, null);
        }
    }

    @Override
    public void onADClicked() {
        AdLog.info("TencentGDT splash ad onADClicked");
        // The click event goes out even without a callback, with fixed -1, -1 and 1 as its last
        // three values.
        PluginEvent.onAdEvent(activity,
                200235,
                4, posId, -1, -1, 1);
        if (callback != null) {
            callback.onAdClicked(4);
        }
    }

    @Override
    public void onADTick(long time) {
        // Division by 1000 truncates, so a time of 2500 shows "2".
        skipButton.setText(AdMiniHelper.context.getString(R.string.ad_mini_countdown_3, String.valueOf(time / 1000)));
    }

    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    public void release() {
        this.callback = null;
    }

}
