package com.solrovia.monetize.hook;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Dynamic-proxy handler for the activity manager. Every call is forwarded to target after
 * redirectArgs has had a chance to swap intent arguments.
 */
public class ActivityManagerHook implements InvocationHandler {
    private Object target;
    private Context context;

    private static final String METHOD_START_ACTIVITY = "startActivity";
    private static final String METHOD_START_SERVICE = "startService";

    public static final String KEY_OLD_INTENT = "oldIntent";

    private static final int REDIRECT_START = 1;
    private static final int REDIRECT_NONE = 2;

    public static Intent pendingIntent;

    public ActivityManagerHook(Object target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        args = redirectArgs(method.getName(), args);
        return method.invoke(target, args);
    }

    // Replaces intents for known target activities with intents for the matching stub activity.
    private Object[] redirectArgs(String methodName, Object[] args) {
        switch (methodName) {
            case METHOD_START_ACTIVITY:
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg instanceof Intent) {
                        Intent intent = (Intent) arg;
                        ComponentName component = intent.getComponent();
                        if (component != null) {
                            String className = component.getClassName();
                            for (int j = 0; j < ProxyRegistry.targetActivities.length; j++) {
                                // There is no break, so if a class name appears twice the last
                                // match wins. j also indexes proxyActivities, so that array must
                                // be at least as long as targetActivities.
                                if (ProxyRegistry.targetActivities[j].equals(className)) {
                                    args[i] = buildProxyIntent(className, ProxyRegistry.proxyActivities[j], REDIRECT_START, intent);
                                }
                            }
                        }
                    }
                }
                break;
            case METHOD_START_SERVICE:
                break;
            default:
                break;
        }

        return args;
    }

    /**
     * The caller's intent travels inside the new intent under KEY_OLD_INTENT and is stored by
     * class name. A later launch of the same class replaces the stored one. REDIRECT_NONE gives an
     * intent with no component.
     */
    private Intent buildProxyIntent(String className, Class clz, int type, Intent old) {
        Intent proxy = new Intent();
        proxy.putExtra(KEY_OLD_INTENT, old);

        switch (type) {
            case REDIRECT_START:
                ProxyRegistry.pendingIntents.put(className, old);
                proxy.setComponent(new ComponentName(context, clz));
                break;
            case REDIRECT_NONE:
                break;
        }
        return proxy;
    }

}
