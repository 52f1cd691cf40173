/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.data;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * One ad request of the host.
 */
public class MoboAdFactoryBean {
    public int adSource;
    public int adShowType;
    public int adshowplace;
    public String adId;
    public int placeId;
    public int index;
    public boolean isSpareAd;
    public boolean isNativeAd;
    public ViewGroup splashAdImage;
    public Button splashAdButton;
}
