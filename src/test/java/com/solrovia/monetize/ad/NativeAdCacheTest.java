package com.solrovia.monetize.ad;

import com.qq.e.ads.nativ.NativeADDataRef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheTest {

    private final NativeAdCache cache = NativeAdCache.getInstance();

    @Before
    public void setUp() {
        cache.clear();
    }

    private static ArrayList<NativeADDataRef> ads(int count) {
        ArrayList<NativeADDataRef> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeADDataRef("ad " + i, null));
        }
        return ads;
    }

    @Test
    public void boundSlotKeepsItsAdAndPopsTakeTheFirstCachedAd() {
        ArrayList<NativeADDataRef> ads = ads(2);
        cache.pushAds("pos", ads);
        assertSame(ads.get(0), cache.popAd("pos", 1));
        assertSame(ads.get(1), cache.popAd("pos", 2));
        assertNull(cache.popAd("pos", 3));
        cache.pushAds("pos", ads(1));
        assertSame(ads.get(0), cache.popAd("pos", 1));
        assertSame(ads.get(1), cache.popAd("pos", 2));
    }

    @Test
    public void atMostFifteenAdsAndFifteenSlotsAreKept() {
        cache.pushAds("first", ads(8));
        cache.popAd("first", 1);
        cache.pushAds("second", ads(8));
        assertNotNull(cache.popAd("first", 2));
        cache.pushAds("third", ads(10));
        assertNull(cache.popAd("second", 3));

        NativeADDataRef ad = new NativeADDataRef("bound", null);
        for (int slot = 100; slot <= 115; slot++) {
            cache.putAd(slot, ad);
        }
        assertNull(cache.popAd("none", 100));
        assertSame(ad, cache.popAd("none", 101));
    }
}
