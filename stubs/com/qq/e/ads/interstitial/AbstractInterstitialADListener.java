/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onADReceive();

    public abstract void onNoAD(AdError error);

    public void onADClicked() {
    }
}
