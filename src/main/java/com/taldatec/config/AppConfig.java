/*
 * Static settings shared across the plugin. init reads gdtAppId when it runs, so a value set
 * afterwards does not reach GDT initialization.
 */
package com.taldatec.config;

public class AppConfig {
    public static String slotId = "528";
    public static String gdtAppId = "YOUR_GDT_APP_ID";

    public static String appKey;
}
