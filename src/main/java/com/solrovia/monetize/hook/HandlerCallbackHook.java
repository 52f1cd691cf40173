package com.solrovia.monetize.hook;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * Installed as mCallback of the main-thread handler, so it sees each message before the handler's
 * own handleMessage does.
 */
public class HandlerCallbackHook implements Handler.Callback {

    private Handler handler;

    public HandlerCallbackHook(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only messages with what == 100 are rewritten; every other message passes through
        // unchanged.
        switch (msg.what) {
            case 100:
                unwrapLaunchIntent(msg);
                break;
        }

        // The message is dispatched here, and returning true stops Handler from calling
        // handleMessage itself. Returning false would run it twice.
        this.handler.handleMessage(msg);
        return true;
    }

    // Puts the original target back into an intent that was redirected to a stub activity.
    private void unwrapLaunchIntent(Message msg) {
        boolean redirected = false;
        Object r = msg.obj;
        try {
            // The record in msg.obj is read by field name. A missing field, a null record or a
            // null intent ends in the catch, and the message goes on as it was.
            Field intentField = r.getClass().getDeclaredField("intent");
            intentField.setAccessible(true);
            Intent raw = (Intent) intentField.get(r);
            ComponentName component = raw.getComponent();
            if (component != null) {
                String className = component.getClassName();
                // Null stub entries and empty names are skipped. One match is enough to treat the
                // launch as a stub launch.
                for (int i = 0; i < ProxyRegistry.proxyActivities.length; i++) {
                    if (ProxyRegistry.proxyActivities[i] == null) continue;
                    String name = ProxyRegistry.proxyActivities[i].getName();
                    if (TextUtils.isEmpty(name)) continue;
                    if (name.equals(className)) {
                        redirected = true;
                        break;
                    }
                }

            }
            if (redirected) {
                // The stub intent carries the caller's intent under KEY_OLD_INTENT. That intent's
                // class name keys the stored original, whose component and extras are copied onto
                // the stub intent in place.
                Intent oldIntent = raw.getParcelableExtra(ActivityManagerHook.KEY_OLD_INTENT);
                if (null != oldIntent) {
                    component = oldIntent.getComponent();
                    if (component != null) {
                        String className = component.getClassName();
                        Intent pendingIntent = ProxyRegistry.pendingIntents.get(className);
                        if (pendingIntent != null) {
                            raw.setComponent(pendingIntent.getComponent());
                            raw.putExtras(pendingIntent.getExtras());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unwrapArgsIntent(Message msg) {
        Object r = msg.obj;
        try {
            Field argsField = r.getClass().getDeclaredField("args");
            argsField.setAccessible(true);
            Intent args = (Intent) argsField.get(r);
            Intent oldIntent = args.getParcelableExtra(ActivityManagerHook.KEY_OLD_INTENT);
            if (null != oldIntent) {
                args.setComponent(ActivityManagerHook.pendingIntent.getComponent());
                args.putExtras(ActivityManagerHook.pendingIntent.getExtras());
            }
        } catch (Exception e) {

        }
    }
}
