/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.nativ;

import android.util.Log;
import android.view.View;

/**
 * One native ad's data. The app shows it in its own view and reports exposure and clicks.
 */
public class NativeADDataRef {

    private final String title;
    private final String imgUrl;

    public NativeADDataRef(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void onExposured(View view) {
        Log.i("GDT", "native ad exposured: " + title);
    }

    public void onClicked(View view) {
        Log.i("GDT", "native ad clicked: " + title);
    }
}
