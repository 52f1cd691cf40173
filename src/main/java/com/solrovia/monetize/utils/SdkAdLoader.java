/*
 * This singleton is the single entry point that builds and immediately starts an ad. It asks the
 * given factory for a native or a non-native ad, depending on the bean's isNativeAd flag, and
 * calls load on whatever comes back. The ad's callbacks go through an adapter into the host's
 * ISdkListener. The same adapter also builds views for loaded native items with AdViewFactory.
 */
package com.solrovia.monetize.utils;

import android.content.Context;
import android.view.View;

import com.solrovia.ad.mini.AdMiniHelper;
import com.solrovia.monetize.model.AdItem;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.core.SdkAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;

public class SdkAdLoader {

    private static SdkAdLoader instance = null;

    public static SdkAdLoader getInstance() {
        if (instance == null) {
            synchronized (SdkAdLoader.class) {
                if (instance == null) {
                    instance = new SdkAdLoader();
                }
            }
        }
        return instance;
    }

    private SdkAdLoader() {
    }

    /**
     * Returns null when adData is null or when the factory declines the bean. Otherwise it returns
     * the ad already told to load.
     */
    public <T extends AbsAdFactory> SdkAd loadAd(Context context, Context pluginContext, T factory,
                                                 MoboAdFactoryBean adData, ISdkListener listener) {
        SdkAd ad = null;
        if (adData != null) {
            // The cast to NativeAd below holds because createNativeAd declares NativeAd as its
            // return type. The same applies to AdLoader on the other branch.
            if (adData.isNativeAd) {//瀑布流
                // A fresh adapter is made for each load, so each ad reports to the listener passed
                // with its own request.
                ad = factory.createNativeAd(context, pluginContext, adData, new ListenerAdapter(listener));
                if (ad != null) {
                    ((NativeAd) ad).load();
                }
            } else {//闪屏，弹出，插页
                ad = factory.createSdkAd(context, pluginContext, adData, new ListenerAdapter(listener));
                if (ad != null) {
                    ((AdLoader) ad).load();
                }
            }
        }
        return ad;
    }

    /**
     * Forwards each callback to the host listener, logging it first, and does nothing when that
     * listener is null. attachAdView is the exception: it works without a listener.
     */
    private class ListenerAdapter implements AdEventListener {

        private ISdkListener listener;

        ListenerAdapter(ISdkListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClicked(int adSource) {
            if (listener != null) {
                AdLog.info("onAdClicked:" + adSource);
                listener.onAdClicked(adSource);
            }
        }

        @Override
        public void onAdFailed(int adSource, int errorCode) {
            if (listener != null) {
                AdLog.info("onAdFailed:" + adSource + ",errorCode:" + errorCode);
                listener.onAdFailed(adSource, errorCode);
            }
        }

        @Override
        public void onAdLoaded(int adSource, View adView) {
            if (listener != null) {
                AdLog.info("onAdLoaded:" + adSource);
                listener.onAdLoaded(adSource, adView);
            }
        }

        @Override
        public void onAdClosed(int adSource) {
            if (listener != null) {
                AdLog.info("onAdClosed:" + adSource);
                listener.onAdClosed(adSource);
            }
        }

        @Override
        public void attachAdView(AdItem adItem) {
            // Builds the view with the application context from AdMiniHelper rather than the
            // request context. A null adItem yields a null view, so setAdView is skipped.
            View adView = AdViewFactory.getInstance().createAdView(AdMiniHelper.appContext, adItem);
            if (adView != null) {
                adItem.setAdView(adView);
            }
        }

        @Override
        public void onNoSupport(int adSource) {
            if (listener != null) {
                // Maps onNoSupport to the host's noSupport without a log line.
                listener.noSupport(adSource);
            }
        }
    }

}
