package com.solrovia.monetize.ad;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.solrovia.monetize.utils.AdEventListener;
import com.solrovia.monetize.utils.AdLog;
import com.solrovia.monetize.utils.NativeAd;
import com.solrovia.monetize.model.AdItem;
import com.solrovia.monetize.model.MutableAdItem;
import com.taldatec.config.AppConfig;
import com.taldatec.plugin.external.PluginEvent;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad fed from the shared NativeAdCache by position and slot. It requests adCount ads when
 * the cache has none for the slot.
 */
public class TencentNativeAd implements NativeAd, NativeAD.NativeAdListener {

    private final int adCount = 3;
    private NativeADDataRef adData;
    private NativeAD nativeAd;
    private AdEventListener callback;
    private Context context;
    private String posId;
    private int style = 0;
    private int pageId;
    private int showPlace;
    public int slot;
    private boolean useAltEvent = false;

    public TencentNativeAd(Context context, int style, String posId,
                           int pageId, int slot, int showPlace, boolean useAltEvent) {
        this.context = context;
        this.posId = posId;
        this.style = style;
        this.slot = slot;
        this.pageId = pageId;
        this.showPlace = showPlace;
        this.useAltEvent = useAltEvent;
    }

    @Override
    public void load() {
        // Below API 9, load does nothing and no callback ever fires.
        if (Build.VERSION.SDK_INT >= 9) {
            // popAd binds a cached ad to slot even when callback is null. The same slot gets that
            // ad on its next load.
            adData = NativeAdCache.getInstance().popAd(posId, slot);
            // Without a callback a request is sent even on a cache hit.
            if (adData == null || callback == null) {
                if (nativeAd == null) {
                    nativeAd = new NativeAD(context, AppConfig.gdtAppId,
                            posId, this);
                }
                // Three ads are requested. Those not used here stay cached under posId for other
                // slots.
                nativeAd.loadAD(adCount);
            } else {
                callback.attachAdView(findAdModel(adData));
            }
        }
    }

    @Override
    public AdItem findAdModel(Object ad) {
        MutableAdItem mutableAdItem = null;
        // Anything other than a NativeADDataRef, including null, yields null, and attachAdView
        // then receives null.
        if (ad instanceof NativeADDataRef) {
            NativeADDataRef adData = (NativeADDataRef) ad;
            mutableAdItem = new MutableAdItem();
            mutableAdItem.setTitle(adData.getTitle());
            mutableAdItem.setImageUrl(adData.getImgUrl());
            mutableAdItem.setSlot(slot);
            mutableAdItem.setStyle(style);
            mutableAdItem.setType(4);
            mutableAdItem.setListener(this);
        }
        return mutableAdItem;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> adList) {
        AdLog.info("TencentGDT native ad success to load");
        if (adList != null && adList.size() > 0) {
            // Copying means the cache never holds the list passed in by the SDK. pushAds replaces
            // whatever list posId had.
            ArrayList<NativeADDataRef> infoList = new ArrayList<NativeADDataRef>();
            for (int i = 0; i < adList.size(); i++) {
                infoList.add(adList.get(i));
            }

            NativeAdCache.getInstance().pushAds(posId, infoList);
            // If slot is already bound, popAd returns that ad and leaves the new list whole.
            adData = NativeAdCache.getInstance().popAd(posId, slot);
            if (callback != null) {
                callback.attachAdView(findAdModel(adData));
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.info("TencentGDT native ad failed to load=="
                + adError.getErrorCode());
        if (callback != null) {
            callback.onAdFailed(4, adError.getErrorCode());
        }
        PluginEvent.onAdEvent(context, 200059,
                4, posId, adError.getErrorCode(), pageId, showPlace);
    }

    @Override
    public void onADStatusChanged(NativeADDataRef ad) {

    }

    @Override
    public void onADError(NativeADDataRef ad, AdError adError) {

    }

    @Override
    public void setAdView(final View view) {
        if (view != null) {
            // Needs adData set by an earlier load or onADLoaded. Exposure is reported on every
            // call with a non-null view.
            adData.onExposured(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.info("TencentGDT native ad is be clicked");
                    adData.onClicked(view);
                    if (callback != null) {
                        callback.onAdClicked(4);
                    }
                    PluginEvent.onAdEvent(context,
                            200058,
                            4, posId, 0, pageId, showPlace);
                }
            });

            // The loaded event is reported only with a callback. The click event above is reported
            // regardless.
            if (callback != null) {
                callback.onAdLoaded(4, view);
                if (useAltEvent) {
                    PluginEvent.onAdEvent(context,
                            200060,
                            4, posId, 0, pageId, showPlace);
                } else {
                    PluginEvent.onAdEvent(context,
                            200057,
                            4, posId, 0, pageId, showPlace);
                }
            }
        }
    }

    @Override
    public void setListener(AdEventListener callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }
}
