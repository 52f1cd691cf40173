package com.solrovia.monetize.view;

import android.content.Context;

import com.solrovia.ad.mini.R;
import com.solrovia.monetize.model.AdItem;

/**
 * The image feed ad card.
 */
public class PhotoAdView extends AdCardView {

    public PhotoAdView(Context context, AdItem adItem) {
        super(context, adItem, R.layout.ad_mini_photo_recommend_ad_item);
    }
}
