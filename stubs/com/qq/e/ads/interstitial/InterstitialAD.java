/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * An ad over the activity's content. A tap on it is a click.
 */
public class InterstitialAD {

    private final Activity activity;
    private final String posId;
    private AbstractInterstitialADListener listener;
    private String title;
    private TextView adView;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdInventory.request(posId, 1, new AdInventory.Receiver() {
            @Override
            public void onAds(List<String[]> ads) {
                title = ads.get(0)[1];
                listener.onADReceive();
            }

            @Override
            public void onNoAD(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public void show() {
        adView = new TextView(activity);
        adView.setText(title);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showAsPopupWindow() {
        show();
    }

    public void closePopupWindow() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
