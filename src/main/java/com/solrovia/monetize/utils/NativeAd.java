/*
 * A feed-style native ad extends SdkAd: it can be loaded, take an event listener, return the
 * AdItem matching an object, and receive a view.
 */
package com.solrovia.monetize.utils;

import android.view.View;

import com.solrovia.monetize.model.AdItem;
import com.taldatec.plugin.core.SdkAd;

public interface NativeAd extends SdkAd {
    void load();

    void setListener(AdEventListener adEventListener);

    AdItem findAdModel(Object object);

    void setAdView(View view);
}
