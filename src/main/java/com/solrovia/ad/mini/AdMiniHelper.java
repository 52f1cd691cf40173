package com.solrovia.ad.mini;

import android.content.Context;

/**
 * Holds the contexts the plugin works on. CustomPlugin.init sets them before any ad is loaded.
 */
public class AdMiniHelper {

    public static Context context;
    public static Context appContext;

    public static void init(Context context) {
        AdMiniHelper.context = context;
        AdMiniHelper.appContext = context.getApplicationContext();
    }
}
