/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdError;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's stock: the text file named by system property gdt.inventory, one ad a line,
 * posId|title|imageUrl. A request gets that position's ads in file order, at most the count asked.
 */
public class AdInventory {

    public static final int NO_FILL = 204;

    public interface Receiver {
        /** Each ad is {posId, title, imageUrl}. */
        void onAds(List<String[]> ads);

        void onNoAD(AdError error);
    }

    /**
     * Answers on the main looper, as a reply from the server would arrive.
     */
    public static void request(final String posId, final int count, final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String[]> ads = find(posId, count);
                if (ads.isEmpty()) {
                    receiver.onNoAD(new AdError(NO_FILL, "no ad for position " + posId));
                } else {
                    receiver.onAds(ads);
                }
            }
        });
    }

    private static List<String[]> find(String posId, int count) {
        List<String[]> ads = new ArrayList<String[]>();
        String path = System.getProperty("gdt.inventory");
        if (path == null) {
            return ads;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null && ads.size() < count) {
                String[] ad = line.split("\\|", 3);
                if (ad.length == 3 && ad[0].equals(posId)) {
                    ads.add(ad);
                }
            }
        } catch (IOException e) {
            Log.w("GDT", "inventory unreadable: " + e);
        }
        return ads;
    }
}
