/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> adList);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, AdError error);
    }

    private final String posId;
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        AdInventory.request(posId, count, new AdInventory.Receiver() {
            @Override
            public void onAds(List<String[]> ads) {
                List<NativeADDataRef> adList = new ArrayList<NativeADDataRef>();
                for (String[] ad : ads) {
                    adList.add(new NativeADDataRef(ad[1], ad[2]));
                }
                listener.onADLoaded(adList);
            }

            @Override
            public void onNoAD(AdError error) {
                listener.onNoAD(error);
            }
        });
    }
}
