package com.solrovia.monetize.view;

import android.content.Context;

import com.solrovia.ad.mini.R;
import com.solrovia.monetize.model.AdItem;

/**
 * The news feed ad card.
 */
public class NewsAdView extends AdCardView {

    public NewsAdView(Context context, AdItem adItem) {
        super(context, adItem, R.layout.ad_mini_native_card_ad_simple);
    }
}
