package com.solrovia.monetize.hook;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taldatec.plugin.CustomPlugin;
import com.taldatec.plugin.PluginContext;
import com.taldatec.plugin.proxy.activity.ProxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The launch-redirect hooks driven directly: SDK 35 lacks the field that installs the activity
 * manager hook.
 */
@RunWith(RobolectricTestRunner.class)
public class HooksTest {

    private static final String AD_ACTIVITY = "com.qq.e.ads.ADActivity";

    public interface ActivityManager {
        int startActivity(Object caller, Intent intent, int requestCode);
    }

    public interface PackageManager {
        Intent resolveIntent(Intent intent, String resolvedType);

        Intent queryIntent(Intent intent);
    }

    /** What the launch message carries. */
    static class LaunchRecord {
        Intent intent;

        LaunchRecord(Intent intent) {
            this.intent = intent;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> started = new ArrayList<>();
    private final List<Integer> handled = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handled.add(msg.what);
        }
    };
    private ActivityManager activityManager;

    @Before
    public void setUp() {
        ProxyRegistry.init();
        CustomPlugin.mPluginContext = new PluginContext(app);
        ActivityManager real = (caller, intent, requestCode) -> {
            started.add(intent);
            return 0;
        };
        activityManager = proxy(ActivityManager.class, new ActivityManagerHook(real, app));
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler));
    }

    @Test
    public void adActivityLaunchGoesToStubAndIsRestoredByLaunchMessage() {
        Intent launch = new Intent().setClassName(app, AD_ACTIVITY).putExtra("pos", "p1");
        activityManager.startActivity(null, launch, 0);
        Intent redirected = started.get(0);
        assertEquals(ProxyActivity.Stub1.class.getName(), redirected.getComponent().getClassName());

        LaunchRecord record = new LaunchRecord(redirected);
        assertTrue(new HandlerCallbackHook(mainHandler).handleMessage(Message.obtain(mainHandler, 100, record)));
        assertEquals(AD_ACTIVITY, record.intent.getComponent().getClassName());
        assertEquals("p1", record.intent.getStringExtra("pos"));
        assertEquals(1, handled.size());
    }

    @Test
    public void otherLaunchesAndMessagesPassUnchanged() {
        Intent other = new Intent().setClassName(app, "com.example.Other");
        activityManager.startActivity(null, other, 0);
        assertSame(other, started.get(0));

        activityManager.startActivity(null, new Intent().setClassName(app, AD_ACTIVITY), 0);
        LaunchRecord record = new LaunchRecord(started.get(1));
        new HandlerCallbackHook(mainHandler).handleMessage(Message.obtain(mainHandler, 101, record));
        assertEquals(ProxyActivity.Stub1.class.getName(), record.intent.getComponent().getClassName());
        assertEquals(101, (int) handled.get(0));
    }

    @Test
    public void resolveIntentOfAdActivityAnswersForStub() {
        PackageManager real = new PackageManager() {
            @Override
            public Intent resolveIntent(Intent intent, String resolvedType) {
                return intent;
            }

            @Override
            public Intent queryIntent(Intent intent) {
                return intent;
            }
        };
        PackageManager packageManager = proxy(PackageManager.class, new PackageManagerHook(real));
        Intent resolved = packageManager.resolveIntent(new Intent().setClassName(app, AD_ACTIVITY), null);
        assertEquals(ProxyActivity.Stub1.class.getName(), resolved.getComponent().getClassName());
        assertEquals(app.getPackageName(), resolved.getComponent().getPackageName());
        Intent queried = packageManager.queryIntent(new Intent().setClassName(app, AD_ACTIVITY));
        assertEquals(AD_ACTIVITY, queried.getComponent().getClassName());
    }
}
