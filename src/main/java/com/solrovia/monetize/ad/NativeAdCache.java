package com.solrovia.monetize.ad;

import android.util.LruCache;

import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;

/**
 * Process-wide cache. adListCache holds unused ads per position, and adCache holds the ad bound to
 * each slot.
 */
public class NativeAdCache {

    private static NativeAdCache instance;
    private LruCache<String, ArrayList<NativeADDataRef>> adListCache;
    private LruCache<Integer, NativeADDataRef> adCache;
    private static final int MAX_CACHE_SIZE = 15;

    public static NativeAdCache getInstance() {
        if (instance == null) {
            synchronized (NativeAdCache.class) {
                if (instance == null) {
                    instance = new NativeAdCache();
                }
            }
        }
        return instance;
    }

    private NativeAdCache() {
        // sizeOf counts ads, so at most 15 unused ads are kept across all positions. adCache holds
        // at most 15 slots.
        adListCache = new LruCache<String, ArrayList<NativeADDataRef>>(MAX_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, ArrayList<NativeADDataRef> value) {
                return countAds(key, value);
            }
        };
        adCache = new LruCache<Integer, NativeADDataRef>(MAX_CACHE_SIZE);
    }

    // Returns the ad bound to the slot, or takes the first cached ad for the position and binds it.
    public NativeADDataRef popAd(String posId, int slot) {
        // Once a slot is bound, it returns the same ad until evicted or cleared.
        NativeADDataRef data = adCache.get(slot);
        if (data == null) {
            ArrayList<NativeADDataRef> nativeAds = adListCache.get(posId);
            if (nativeAds != null && nativeAds.size() > 0) {
                data = nativeAds.get(0);
                putAd(slot, data);
                // The list is cloned, not edited, and put back so its size is recounted. For
                // example, 3 cached ads leave 2 after one pop.
                ArrayList<NativeADDataRef> clone = (ArrayList<NativeADDataRef>) nativeAds
                        .clone();
                clone.remove(0);
                adListCache.put(posId, clone);
            }
        }
        return data;
    }

    public void pushAds(String posId, ArrayList<NativeADDataRef> ads) {
        adListCache.put(posId, ads);
    }

    public void putAd(int slot, NativeADDataRef ad) {
        adCache.put(slot, ad);
    }

    protected int countAds(String key, ArrayList<NativeADDataRef> value) {
        int count = 0;
        if (value != null) {
            count = value.size();
        }
        return count;
    }

    public void clear() {
        adListCache.evictAll();
        adCache.evictAll();
    }
}
