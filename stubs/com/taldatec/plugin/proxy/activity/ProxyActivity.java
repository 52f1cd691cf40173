/*
 * Stand-in for the host app that loads this plug-in (the real host can't be had here).
 */
package com.taldatec.plugin.proxy.activity;

import android.app.Activity;

/**
 * The host's declared activities that launches of undeclared plug-in activities are redirected to.
 */
public class ProxyActivity extends Activity {

    public static class Stub1 extends ProxyActivity {
    }

    public static class Stub2 extends ProxyActivity {
    }

    public static class Stub3 extends ProxyActivity {
    }

    public static class Stub4 extends ProxyActivity {
    }

    public static class Stub5 extends ProxyActivity {
    }
}
