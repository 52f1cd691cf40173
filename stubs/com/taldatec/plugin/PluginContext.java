/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginContext extends ContextWrapper {

    public PluginContext(Context base) {
        super(base);
    }
}
