/*
 * Wraps android.util.Log so that every plugin message at each level goes out under one fixed tag,
 * which makes the plugin output filterable.
 */
package com.solrovia.monetize.utils;

import android.util.Log;

public class AdLog {
    private static final String TAG = "PLUGIN_LOG_CUSTOM";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
