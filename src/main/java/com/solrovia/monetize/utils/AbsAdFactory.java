/*
 * Declares the two factory hooks that turn an ad descriptor bean into a loadable ad: native feed
 * ads, and other SDK ads such as splash or interstitial.
 */
package com.solrovia.monetize.utils;

import android.content.Context;

import com.taldatec.plugin.data.MoboAdFactoryBean;

public abstract class AbsAdFactory {

    public abstract NativeAd createNativeAd(Context context, Context pluginContext, MoboAdFactoryBean adFactoryBean, AdEventListener listener);

    /**
     * Implementations may return null when the bean describes an ad they cannot build. The loader
     * checks for null before calling load.
     */
    public abstract AdLoader createSdkAd(Context context, Context pluginContext, MoboAdFactoryBean adFactoryBean, AdEventListener listener);
}
