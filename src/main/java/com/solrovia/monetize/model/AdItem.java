package com.solrovia.monetize.model;

import android.view.View;

import com.solrovia.monetize.utils.NativeAd;

/**
 * What a feed ad view shows. The view built for it goes back to the ad through setAdView.
 */
public class AdItem {

    protected String title;
    protected String imageUrl;
    protected int slot;
    protected int style;
    protected int type;
    protected NativeAd listener;

    public int getAdShowType() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdView(View view) {
        if (listener != null) {
            listener.setAdView(view);
        }
    }
}
