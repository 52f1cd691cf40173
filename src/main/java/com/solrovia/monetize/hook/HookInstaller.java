package com.solrovia.monetize.hook;

import android.content.pm.PackageManager;
import android.os.Handler;

import com.taldatec.plugin.CustomPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Process-wide singleton that swaps framework objects for dynamic proxies through reflection.
 */
public class HookInstaller {

    private static HookInstaller instance = null;

    public static HookInstaller getInstance() {
        if (instance == null) {
            synchronized (HookInstaller.class) {
                if (instance == null) {
                    instance = new HookInstaller();
                }
            }
        }
        return instance;
    }

    private HookInstaller() {
    }

    /**
     * init must run first because both hooks read ProxyRegistry's maps, which are null until then.
     * Calling this again resets the maps and wraps the already wrapped objects a second time.
     */
    public void installAll() {
        ProxyRegistry.init();
        hookActivityManager();
        hookHandlerCallback();
    }

    public void hookActivityManager() {
        try {
            // Hidden fields are read by name. If any is missing, the exception is printed and this
            // hook is skipped, but the package manager block below still runs.
            Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
            Field gDefaultField = activityManagerNativeClass.getDeclaredField("gDefault");
            gDefaultField.setAccessible(true);
            Object gDefault = gDefaultField.get(null);

            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Field mInstanceField = singletonClass.getDeclaredField("mInstance");
            mInstanceField.setAccessible(true);
            Object amn = mInstanceField.get(gDefault);

            Class<?> IActivityManagerClass = Class.forName("android.app.IActivityManager");

            ActivityManagerHook handler = new ActivityManagerHook(amn, CustomPlugin.mPluginContext);
            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class[]{IActivityManagerClass}, handler);

            // gDefault is a Singleton, so replacing its mInstance routes later calls through
            // ActivityManagerHook.
            mInstanceField.set(gDefault, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

            Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
            Field sPackageManagerField = activityThreadClass.getDeclaredField("sPackageManager");
            sPackageManagerField.setAccessible(true);
            // sPackageManager is static, so the instance passed to get and set does not matter.
            Object sPackageManager = sPackageManagerField.get(activityThread);

            Class<?> IPackageManagerClass = Class.forName("android.content.pm.IPackageManager");
            ClassLoader classLoader = IPackageManagerClass.getClassLoader();

            Object proxy = Proxy.newProxyInstance(classLoader,
                    new Class[]{IPackageManagerClass}, new PackageManagerHook(sPackageManager));
            sPackageManagerField.set(activityThread, proxy);

            // The plugin context's PackageManager holds its own mPM reference. That reference is
            // replaced too, or calls through it would bypass the proxy.
            PackageManager packageManager = CustomPlugin.mPluginContext.getPackageManager();
            Field mPmField = packageManager.getClass().getDeclaredField("mPM");
            mPmField.setAccessible(true);
            mPmField.set(packageManager, proxy);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the main handler's mCallback, dropping any callback already set there.
     */
    public void hookHandlerCallback() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);

            Field mHField = activityThreadClass.getDeclaredField("mH");
            mHField.setAccessible(true);

            Handler mH = (Handler) mHField.get(currentActivityThread);

            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);

            HandlerCallbackHook callbackHook = new HandlerCallbackHook(mH);
            mCallbackField.set(mH, callbackHook);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
