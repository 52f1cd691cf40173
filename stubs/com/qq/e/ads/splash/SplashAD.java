/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Fetches at once, shows the ad in the container and counts down 5 s; the skip view ends it early.
 */
public class SplashAD {

    private static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final View skipView;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId,
                    String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.container = container;
        this.skipView = skipView;
        this.listener = listener;
        AdInventory.request(posId, 1, new AdInventory.Receiver() {
            @Override
            public void onAds(List<String[]> ads) {
                present(ads.get(0)[1]);
            }

            @Override
            public void onNoAD(AdError error) {
                SplashAD.this.listener.onNoAD(error);
            }
        });
    }

    private void present(String title) {
        TextView adView = new TextView(activity);
        adView.setText(title);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(adView);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listener.onADPresent();
        tick(SHOW_MILLIS);
    }

    private void tick(final long millisLeft) {
        if (millisLeft <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(millisLeft);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(millisLeft - 1000);
            }
        }, 1000);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacksAndMessages(null);
            listener.onADDismissed();
        }
    }
}
