/*
 * A process-wide singleton turns an ad descriptor bean into a Tencent (GDT) ad object. It handles
 * only ad source 4. For any other source it reports onNoSupport and returns null. Native feed ads
 * are built from the plugin context. Splash and interstitial ads need an Activity as context. The
 * express ad accepts any context. The listener is optional, and when it is given it is attached
 * before the object is returned.
 */
package com.solrovia.monetize.utils;

import android.app.Activity;
import android.content.Context;

import com.solrovia.monetize.ad.TencentExpressAd;
import com.solrovia.monetize.ad.TencentInterstitialAd;
import com.solrovia.monetize.ad.TencentNativeAd;
import com.solrovia.monetize.ad.TencentSplashAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;

public class AdFactory extends AbsAdFactory {

    private AdFactory() {
    }

    private static AdFactory instance = null;

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static AdFactory getInstance() {
        if (instance == null) {
            synchronized (AdFactory.class) {
                if (instance == null) {
                    instance = new AdFactory();
                }
            }
        }
        return instance;
    }


    @Override
    public NativeAd createNativeAd(Context context, Context pluginContext, MoboAdFactoryBean bean, AdEventListener listener) {

        // Stays null for every source other than 4, so callers get null together with the
        // onNoSupport callback.
        TencentNativeAd tencentNativeAd = null;
        switch (bean.adSource) {
            case 4: // Tencent (GDT)
                tencentNativeAd = new TencentNativeAd(pluginContext, bean.adShowType,
                        bean.adId, bean.placeId, bean.index, bean.adshowplace, bean.isSpareAd);
                if (listener != null)
                    tencentNativeAd.setListener(listener);
                break;
            default:
                if (listener != null) {
                    listener.onNoSupport(bean.adSource);
                }
                break;
        }
        return tencentNativeAd;
    }

    @Override
    public AdLoader createSdkAd(Context context, Context pluginContext, MoboAdFactoryBean bean, AdEventListener listener) {
        AdLoader adLoader = null;
        switch (bean.adSource) {
            case 4: // Tencent (GDT)
                // Only show places 1 and 2 build a loader here. Any other place leaves adLoader
                // null unless the show-type check below applies.
                switch (bean.adshowplace) {
                    case 1: // splash
                        // If the image, the button or an Activity context is missing, no splash ad
                        // is built and the listener is not told. Null is returned unless show type
                        // is 25.
                        if (bean.splashAdImage != null && bean.splashAdButton != null && context instanceof Activity) {
                            TencentSplashAd splashAd = new TencentSplashAd((Activity) context, bean.adId, bean.splashAdImage, bean.splashAdButton);
                            if (listener != null) {
                                splashAd.setCallback(listener);
                            }
                            adLoader = splashAd;
                        }
                        break;
                    case 2: // interstitial
                        // The interstitial ad also needs an Activity. With a non-Activity context
                        // this case yields null.
                        if (context instanceof Activity) {
                            TencentInterstitialAd interstitialAd = new TencentInterstitialAd((Activity) context, bean.adId, bean.placeId, bean.adshowplace);
                            if (listener != null) {
                                interstitialAd.setCallback(listener);
                            }
                            adLoader = interstitialAd;
                        }
                        break;
                }
                // show type 25 always uses the express ad, whatever the show place
                if (bean.adShowType == 25) {
                    // This replaces any splash or interstitial loader built above. For example,
                    // adshowplace 2 with adShowType 25 and an Activity context returns the express
                    // ad, not the interstitial. No Activity check applies here.
                    TencentExpressAd tencentExpressAd = new TencentExpressAd(context, bean.adId, bean.index, bean.placeId,
                            bean.adshowplace, bean.isSpareAd);
                    adLoader = tencentExpressAd;
                    if (listener != null)
                        tencentExpressAd.setCallback(listener);
                }
                break;
            default:
                if (listener != null) {
                    listener.onNoSupport(bean.adSource);
                }
                break;
        }
        return adLoader;
    }
}
