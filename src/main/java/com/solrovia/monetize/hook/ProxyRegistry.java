package com.solrovia.monetize.hook;

import android.content.Intent;

import com.taldatec.plugin.proxy.activity.ProxyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Index i of targetActivities pairs with index i of proxyActivities. Both hooks and init depend on
 * this order.
 */
public class ProxyRegistry {

    public static Class[] proxyActivities = new Class[]{
            ProxyActivity.Stub1.class, ProxyActivity.Stub2.class,
            ProxyActivity.Stub3.class, ProxyActivity.Stub4.class,
            ProxyActivity.Stub5.class};

    public static String[] targetActivities = new String[]{
            "com.qq.e.ads.ADActivity"};

    public static Map<String, Class> proxyClassMap;

    public static Map<String, Intent> pendingIntents;

    public static void init() {
        ProxyRegistry.proxyClassMap = new HashMap<String, Class>();

        ProxyRegistry.pendingIntents = new HashMap<String, Intent>();

        // Only targetActivities.length pairs are mapped, here 1 of the 5 stubs. proxyActivities
        // must never be shorter than targetActivities.
        for (int i = 0; i < ProxyRegistry.targetActivities.length; i++) {
            ProxyRegistry.proxyClassMap.put(ProxyRegistry.targetActivities[i], ProxyRegistry.proxyActivities[i]);
        }

    }

}
