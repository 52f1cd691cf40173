/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the ad's title and a close control. A tap on the ad is a click.
 */
public class NativeExpressADView extends LinearLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, String title,
                               final NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(closeButton);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    public void render() {
        listener.onRenderSuccess(this);
    }
}
