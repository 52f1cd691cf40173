package com.solrovia.monetize.hook;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.taldatec.plugin.CustomPlugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PackageManagerHook implements InvocationHandler {

    public Object target;

    public static final String TAG = "HookHandler";

    public PackageManagerHook(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only resolveIntent is changed. An intent for a target class is pointed at the stub with
        // the same index. The change is made in place, so the caller's intent keeps the stub
        // component afterwards.
        if ("resolveIntent".equals(method.getName())) {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg instanceof Intent) {
                    ComponentName component = ((Intent) arg).getComponent();
                    if (component != null) {
                        String className = component.getClassName();
                        for (int j = 0; j < ProxyRegistry.targetActivities.length; j++) {
                            if (ProxyRegistry.targetActivities[j].equals(className)) {
                                ComponentName componentName = new ComponentName(CustomPlugin.mPluginContext, ProxyRegistry.proxyActivities[j]);
                                ((Intent) arg).setComponent(componentName);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Every call is logged before and after forwarding, whatever the method.
        Log.d(TAG, "HookHandler before method called:" + method.getName());
        Object obj = method.invoke(target, args);
        Log.d(TAG, "HookHandler after method called:" + method.getName());
        return obj;
    }
}
