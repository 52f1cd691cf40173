package com.solrovia.monetize.utils;

import com.taldatec.plugin.core.SdkAd;

/**
 * Splash, interstitial and express ad. SdkAdLoader calls load() right after it is created.
 */
public interface AdLoader extends SdkAd {
    void load();
}
