package com.solrovia.monetize.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovia.ad.mini.R;
import com.solrovia.monetize.model.AdItem;
import com.solrovia.monetize.utils.AdLog;

import java.io.InputStream;
import java.net.URL;

/**
 * Inflates a feed layout and binds the item's title and image into it. The image is fetched off
 * the main thread and set on it.
 */
public abstract class AdCardView {

    private final Context context;
    private final AdItem adItem;
    private final int layoutId;

    protected AdCardView(Context context, AdItem adItem, int layoutId) {
        this.context = context;
        this.adItem = adItem;
        this.layoutId = layoutId;
    }

    public View createView() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.ad_mini_ad_text)).setText(adItem.getTitle());
        loadImage((ImageView) view.findViewById(R.id.ad_mini_ad_pic), adItem.getImageUrl());
        return view;
    }

    private static void loadImage(final ImageView imageView, final String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                            AdLog.debug("ad image set: " + imageUrl);
                        }
                    });
                } catch (Exception e) {
                    AdLog.warn("ad image failed: " + imageUrl + " " + e);
                }
            }
        }).start();
    }
}
