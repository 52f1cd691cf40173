/*
 * Implements the host plugin interface. init prepares helpers, stores the context in a static
 * field, installs hooks, initializes the GDT SDK with the configured app id and starts its
 * download service. Each loadAdCard request goes through SdkAdLoader with the AdFactory singleton,
 * so only source 4 yields ads, which matches getSupportAd.
 */
package com.taldatec.plugin;

import android.content.Context;
import android.content.Intent;

import com.solrovia.ad.mini.AdMiniHelper;
import com.solrovia.monetize.ad.NativeAdCache;
import com.solrovia.monetize.hook.HookInstaller;
import com.solrovia.monetize.utils.AdFactory;
import com.solrovia.monetize.utils.AdLog;
import com.solrovia.monetize.utils.SdkAdLoader;
import com.taldatec.config.AppConfig;
import com.taldatec.plugin.core.IPlugin;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.core.SdkAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;
import com.qq.e.comm.DownloadService;
import com.qq.e.comm.managers.GDTADManager;

/**
 * 秒SDK插件接口的简单实现，继承IPlugin即可。
 */
public class CustomPlugin extends IPlugin {

    private final int VERSION = 18;

    public CustomPlugin() {
    }

    @Override
    public void doRequest() {
    }

    @Override
    public void init() {
        AdMiniHelper.init(mContext);
        AdLog.info("version: mini " + VERSION);

        // Stores the context in a static field so code outside this instance, including the GDT
        // calls below, can reach it.
        mPluginContext = mContext;

        // 第三方SDK初始化
        HookInstaller.getInstance().installAll();

        // Uses whatever gdtAppId holds at this moment, so setBaseConfig must come before init to
        // change it.
        GDTADManager.getInstance().initWith(mPluginContext, AppConfig.gdtAppId);
        mPluginContext.startService(new Intent(mPluginContext, DownloadService.class));
    }

    @Override
    public SdkAd loadAdCard(Context context, MoboAdFactoryBean adData, ISdkListener listener) {
        AdLog.info("loadAdCard");
        // The host's mContext is passed as the plugin context that native ads are built from.
        return SdkAdLoader.getInstance().loadAd(context, mContext, AdFactory.getInstance(), adData, listener);
    }

    public void clearCache() {
        // Empties the shared native ad cache.
        NativeAdCache.getInstance().clear();
    }

    @Override
    public void setBaseConfig(String gdtAppId, String ironSourceAppKey) {
        AdLog.info("gdtAppId：" + gdtAppId);
        AppConfig.gdtAppId = gdtAppId;
    }

    @Override
    public int[] getSupportAd() {
        // only the Tencent (GDT) ad source
        return new int[]{4};
    }

    public static PluginContext mPluginContext;
}
