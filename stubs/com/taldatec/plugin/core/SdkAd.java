/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.core;

public interface SdkAd {
    void release();
}
