/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.core;

import android.content.Context;

import com.taldatec.plugin.PluginContext;
import com.taldatec.plugin.data.MoboAdFactoryBean;

/**
 * What the host calls on a plug-in. The host sets mContext before init.
 */
public abstract class IPlugin {

    public PluginContext mContext;

    public abstract void doRequest();

    public abstract void init();

    public abstract SdkAd loadAdCard(Context context, MoboAdFactoryBean adData, ISdkListener listener);

    public abstract void setBaseConfig(String gdtAppId, String ironSourceAppKey);

    public abstract int[] getSupportAd();
}
