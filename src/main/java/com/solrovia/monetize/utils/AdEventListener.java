/*
 * These are the callbacks a created ad reports through: load with its view, failure with an error
 * code, click, close, view attachment and unsupported source.
 */
package com.solrovia.monetize.utils;

import android.view.View;

import com.solrovia.monetize.model.AdItem;

public interface AdEventListener {
    void onAdClicked(int position);

    void onAdFailed(int position, int errCode);

    void onAdLoaded(int position, View adView);

    void attachAdView(AdItem adItem);

    void onAdClosed(int position);
    void onNoSupport(int adSource);

}
