package com.solrovia.monetize.view;

import android.content.Context;

import com.solrovia.ad.mini.R;
import com.solrovia.monetize.model.AdItem;

/**
 * The native banner ad card.
 */
public class BannerAdView extends AdCardView {

    public BannerAdView(Context context, AdItem adItem) {
        super(context, adItem, R.layout.ad_mini_native_card_ad_large);
    }
}
