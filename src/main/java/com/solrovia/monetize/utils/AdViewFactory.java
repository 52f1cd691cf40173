/*
 * A singleton picks a view builder from an ad item's show type and returns the inflated view. Show
 * type 6 builds a news layout, 7 a photo layout and 21 a banner layout. Every other type falls
 * back to the photo layout.
 */
package com.solrovia.monetize.utils;

import android.content.Context;
import android.view.View;

import com.solrovia.monetize.model.AdItem;
import com.solrovia.monetize.view.BannerAdView;
import com.solrovia.monetize.view.NewsAdView;
import com.solrovia.monetize.view.PhotoAdView;

public class AdViewFactory {

    private AdViewFactory() {
    }

    private static AdViewFactory instance = null;

    /**
     * Lazy double-checked creation, the same pattern the other factories use.
     */
    public static AdViewFactory getInstance() {
        if (instance == null) {
            synchronized (AdViewFactory.class) {
                if (instance == null) {
                    instance = new AdViewFactory();
                }
            }
        }
        return instance;
    }


    /**
     * Returns null only when adItem is null. Any non-null item gets a view, because unknown show
     * types use the default case.
     */
    public View createAdView(Context context, AdItem adItem) {
        View adView = null;
        if (adItem != null) {
            switch (adItem.getAdShowType()) {

                case 6: // news feed
                    adView = new NewsAdView(context, adItem).createView();
                    break;
                case 7: // image feed
                    adView = new PhotoAdView(context, adItem).createView();
                    break;
                case 21: // native banner
                    adView = new BannerAdView(context, adItem).createView();
                    break;
                // Unrecognised show types, for example 25, still receive a photo-style view rather
                // than null.
                default:
                    adView = new PhotoAdView(context, adItem).createView();
                    break;
            }
        }
        return adView;
    }
}
