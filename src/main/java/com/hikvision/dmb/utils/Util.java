/*
 * Static helpers that reach Android platform internals by reflection: they read and write system
 * properties through android.os.SystemProperties, check whether a package is installed, and fetch
 * the application Context without being given one. The methods share no state and can be called in
 * any order; reflective failures are printed and turned into "", null or a no-op.
 */
package com.hikvision.dmb.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Util {

    // Reads a system property through the hidden android.os.SystemProperties API; "" on failure.
    public static String getProperty(String key) {
        try {
            try {
                Class clazz = Class.forName("android.os.SystemProperties");
                // SystemProperties.get is static, so the receiver passed to invoke is ignored and
                // only key matters.
                String ret = (String) clazz.getMethod("get", String.class).invoke(clazz, key);
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return "";
    }

    public static void setProperty(String key, String value) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            clazz.getMethod("set", String.class, String.class).invoke(clazz, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            // Installation is judged only by whether this lookup throws NameNotFoundException;
            // flag 1 is PackageManager.GET_ACTIVITIES.
            context.getPackageManager().getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    // Obtains the application context from ActivityThread.mInitialApplication via reflection.
    public static Context getAppContextUsingReflection() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            final Object activityThread = currentActivityThread.invoke(null);

            final Field mInitialApplication = activityThreadClass.getDeclaredField("mInitialApplication");
            mInitialApplication.setAccessible(true);
            final Context context = (Context) mInitialApplication.get(activityThread);
            return context;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }

}
