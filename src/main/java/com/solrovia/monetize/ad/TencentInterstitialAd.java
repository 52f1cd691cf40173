package com.solrovia.monetize.ad;

import android.app.Activity;

import com.solrovia.ad.mini.AdMiniHelper;
import com.solrovia.monetize.utils.AdEventListener;
import com.solrovia.monetize.utils.AdLoader;
import com.solrovia.monetize.utils.AdLog;
import com.taldatec.config.AppConfig;
import com.taldatec.plugin.external.PluginEvent;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

/**
 * The ad object is kept across load calls, but each load sets a new listener on it.
 */
public class TencentInterstitialAd implements AdLoader {

    private AdEventListener callback;
    private Activity activity;
    private String posId;
    private int pageId;
    private int showPlace;
    InterstitialAD interstitialAd;

    public TencentInterstitialAd(Activity activity, String posId,
                                 int pageId, int showPlace) {
        this.activity = activity;
        this.posId = posId;
        this.pageId = pageId;
        this.showPlace = showPlace;
    }

    @Override
    public void load() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAD(this.activity,
                    AppConfig.gdtAppId, posId);
        }
        interstitialAd.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onADReceive() {
                AdLog.info("TencentInterstitialAD:onADReceive: success to show");
                // Loaded, failed and click events are reported only while a callback is set.
                if (callback != null) {
                    callback.onAdLoaded(4, null);
                    PluginEvent.onAdEvent(AdMiniHelper.context,
                            200057,
                            4, posId, 0, pageId, showPlace);
                }
                // The ad is shown on receipt even when no callback is set.
                showAd();
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.info("TencentInterstitialAD:onNoAD: i=" + adError.getErrorCode());
                if (callback != null) {
                    callback.onAdFailed(4, adError.getErrorCode());
                    PluginEvent.onAdEvent(AdMiniHelper.context,
                            200059,
                            4, posId, adError.getErrorCode(),
                            pageId, showPlace);
                }
            }

            @Override
            public void onADClicked() {
                AdLog.info("TencentInterstitialAD:onADClicked");
                super.onADClicked();
                if (callback != null) {
                    callback.onAdClicked(4);
                    // The click event reports 0 for the page instead of pageId.
                    PluginEvent.onAdEvent(AdMiniHelper.context,
                            200058,
                            4, posId, 0, 0, showPlace);
                }
            }

        });
        interstitialAd.loadAD();
    }

    private void showAd() {
        interstitialAd.show();
    }

    private void showAsPopup() {
        interstitialAd.showAsPopupWindow();
    }

    private void closePopup() {
        if (interstitialAd != null) {
            interstitialAd.closePopupWindow();
        }
    }

    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    public void release() {
        this.callback = null;
    }
}
