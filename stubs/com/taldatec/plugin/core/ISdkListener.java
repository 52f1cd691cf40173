/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.core;

import android.view.View;

public interface ISdkListener {
    void onAdClicked(int adSource);

    void onAdFailed(int adSource, int errorCode);

    void onAdLoaded(int adSource, View adView);

    void onAdClosed(int adSource);

    void noSupport(int adSource);
}
