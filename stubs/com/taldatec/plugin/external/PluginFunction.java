/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.external;

public class PluginFunction {

    private static boolean nightMode;

    public static boolean getNightMode() {
        return nightMode;
    }

    public static void setNightMode(boolean nightMode) {
        PluginFunction.nightMode = nightMode;
    }
}
