/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.external;

import android.content.Context;
import android.util.Log;

public class PluginEvent {

    public static final String TAG = "PluginEvent";

    public static void onAdEvent(Context context, int eventId, int adSource, String adId, int code,
                                 int pageId, int showPlace) {
        Log.i(TAG, eventId + " source=" + adSource + " adId=" + adId + " code=" + code
                + " page=" + pageId + " showPlace=" + showPlace);
    }
}
