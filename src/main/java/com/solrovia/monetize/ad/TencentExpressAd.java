package com.solrovia.monetize.ad;

import android.content.Context;

import com.solrovia.monetize.utils.AdEventListener;
import com.solrovia.monetize.utils.AdLoader;
import com.solrovia.monetize.utils.AdLog;
import com.taldatec.config.AppConfig;
import com.taldatec.plugin.external.PluginEvent;
import com.taldatec.plugin.external.PluginFunction;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one express ad view. The view is shared between instances with the same cacheKey through a
 * static map.
 */
public class TencentExpressAd implements AdLoader, NativeExpressAD.NativeExpressADListener {

    private AdEventListener callback;
    private NativeExpressAD expressAd;
    public NativeExpressADView adView;
    private String posId;
    private int pageId;
    private int showPlace;
    private boolean useAltEvent = false;

    public int cacheKey;
    /**
     * Soft references let the collector drop views under memory pressure. A cleared entry makes
     * load send a new request.
     */
    public static Map<Integer, SoftReference<NativeExpressADView>> viewCache =
            new HashMap<Integer, SoftReference<NativeExpressADView>>();
    private Context context;

    public TencentExpressAd(Context context, String posId, int cacheKey,
                            int pageId, int showPlace, boolean useAltEvent) {
        this.context = context;
        this.posId = posId;
        this.pageId = pageId;
        this.showPlace = showPlace;
        this.useAltEvent = useAltEvent;
        this.cacheKey = cacheKey;
    }

    @Override
    public void load() {
        AdLog.info("TencentExpressAd ad start to request");
        SoftReference<NativeExpressADView> adRef = viewCache.get(cacheKey);
        if (adRef != null) {
            adView = adRef.get();
        }
        // Reusing a view needs both a cached view and a callback. Otherwise a request is sent.
        if (callback == null || adView == null) {
            if (adView == null) {
                ADSize adSize = new ADSize(500, 300);
                expressAd = new NativeExpressAD(context, adSize,
                        AppConfig.gdtAppId, posId, this);
            }
            // Only one ad is requested, and onADLoaded uses only the first item.
            expressAd.loadAD(1);
        } else {
            showAd(adView);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.info("TencentExpressAd ad fail to show by:error=" + adError.getErrorCode() + ",ErrorMsg:" + adError.getErrorMsg());
        if (this.callback != null) {
            callback.onAdFailed(4, adError.getErrorCode());
        }
        PluginEvent.onAdEvent(context, 200059,
                4, posId, adError.getErrorCode(), pageId, showPlace);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        AdLog.info("TencentExpressAd ad success to load");
        // A null or empty list produces no failure callback and no event.
        if (adList != null && !adList.isEmpty()) {
            adView = adList.get(0);
            viewCache.put(cacheKey, new SoftReference<NativeExpressADView>(
                    adView));
            showAd(adView);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        AdLog.info("TencentExpressAd ad is be clicked");
        if (callback != null) {
            callback.onAdClicked(4);
        }

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        AdLog.info("TencentExpressAd ad is be closed");
        if (callback != null) {
            callback.onAdClosed(4);
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }


    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    public void release() {
        this.callback = null;
    }

    /**
     * Tag and alpha are set only when a callback exists. The loaded event is reported either way,
     * with useAltEvent choosing its code. render runs after onAdLoaded has handed over the view.
     */
    private void showAd(NativeExpressADView adView) {
        if (callback != null) {
            adView.setTag(cacheKey);
            if (PluginFunction.getNightMode()) {
                adView.setAlpha(0.5f);
            } else {
                adView.setAlpha(1f);
            }
            callback.onAdLoaded(4, adView);
            adView.render();
        }
        if (useAltEvent) {
            PluginEvent.onAdEvent(context,
                    200060,
                    4, posId, 0, pageId, showPlace);
        } else {
            PluginEvent.onAdEvent(context,
                    200057,
                    4, posId, 0, pageId, showPlace);
        }
    }
}
