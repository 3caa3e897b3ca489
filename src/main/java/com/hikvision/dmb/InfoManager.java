/*
 * Singleton client for the binder service registered as "INFO_SERVICE": it wraps that service as
 * IInfoService and hands out its sub-interfaces, returning null (or true for getDMBFlag) when the
 * service is absent. Below API level 33, getInstance calls ServiceManager directly and polls once
 * a second until the service appears; from 33 on it makes one reflective lookup. Each path links
 * its own death recipient. The system-path recipient reconnects and replays every callback stored
 * through putCallback and putIdCallback, while the user-path recipient only clears mInstance and
 * mService so the next getInstance call looks the service up again.
 */
package com.hikvision.dmb;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InfoManager {
    private static final String TAG = "InfoManager";
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile InfoManager mInstance = null;
    /**
     * True while the polling loop has not yet found the service, so the binder it finally obtains
     * still needs a death link.
     */
    private static boolean sdkDied = false;

    /**
     * Shared by both death recipients, reconnectIfNeeded and every getter; the recipients replace
     * or clear it from the binder death thread.
     */
    private static IInfoService mService;
    private static IBinder mBinder;

    /**
     * Copy-on-write lists let binderDied iterate a snapshot while other threads put or remove
     * callbacks, without a ConcurrentModificationException.
     */
    private static List<SwingCardCallback> callBackList = new CopyOnWriteArrayList<>();
    private static List<IDCardInfoCallback> idCallBackList = new CopyOnWriteArrayList<>();

    private InfoManager() {
    }

    /**
     * Uses double-checked locking, so only the first caller does the lookup; below API 33 that
     * caller holds the class lock until the service exists, and other callers block behind it.
     */
    public static InfoManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoManager.class) {
                if (mInstance == null) {
                    InfoManager instance = new InfoManager();
                    Log.d(TAG, "mInstance  " + instance);
                    // Below API 33 the hidden ServiceManager is called directly; from API 33 on it
                    // is reached through reflection instead.
                    if (Build.VERSION.SDK_INT < 33) {

                        Log.i(TAG, "Package is System");
                        mBinder = ServiceManager.getService("INFO_SERVICE");
                        if (mBinder != null) {
                            try {
                                mBinder.linkToDeath(deathRecipient, 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } else {
                            sdkDied = true;
                        }
                        // Wait until the service is registered; link the death recipient once it shows up
                        while (true) {
                            mBinder = ServiceManager.getService("INFO_SERVICE");
                            if (mBinder != null) {
                                mService = IInfoService.Stub.asInterface(mBinder);
                                if (mService != null) {
                                    // sdkDied is set when the lookup above found nothing or after a
                                    // failed pass. Otherwise the binder was already linked just above,
                                    // so linking here only in those cases avoids a second link to
                                    // the same binder.
                                    if (sdkDied) {
                                        try {
                                            mBinder.linkToDeath(deathRecipient, 0);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                        sdkDied = false;
                                    }
                                    break;
                                }
                            }
                            // Reached when the binder is null or asInterface gives null; the flag
                            // makes the eventual successful pass link the death recipient, and the
                            // loop has no retry limit.
                            Log.d(TAG, "InfoManager getInstance: sdk is death ing");
                            sdkDied = true;
                            waitSomeTime();
                        }
                    } else {
                        try {
                            Log.i(TAG, "Package is User");
                            Class<?> clz = Class.forName("android.os.ServiceManager");
                            Method method = clz.getDeclaredMethod("getService", String.class);

                            method.setAccessible(true);
                            mBinder = (IBinder) method.invoke(null, "INFO_SERVICE");
                            mService = IInfoService.Stub.asInterface(mBinder);
                            if (mService == null) {
                                // Leaving instance null keeps mInstance null, so the next
                                // getInstance call retries the whole lookup.
                                instance = null;
                                Log.i(TAG, "mService = null");
                            }
                            try {
                                mBinder.linkToDeath(deathRecipient_user, 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Any failure in the reflective lookup is only logged; instance is
                            // then still published, and getters see whatever mService holds.
                            e.printStackTrace();
                        }
                    }
                    mInstance = instance;
                }
            }

        }

        return mInstance;
    }

    /**
     * Throws a RuntimeException if the context's own package cannot be found; otherwise it reports
     * whether bit 0 of the application flags is set.
     */
    private static boolean isSystemPackage(Context context) {
        int flags;
        try {
            flags = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).applicationInfo.flags;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package info for " + context.getPackageName(), e);
        }
        return (flags & 1) != 0;
    }

    /**
     * Performs no reconnect or callback replay; recovery waits until a caller asks getInstance
     * again.
     */
    private static IBinder.DeathRecipient deathRecipient_user = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "sdk_server disconnect");
            //当服务断掉重连后重新置空，保证后面重新调用添加死亡通知。
            mInstance = null;
            mService = null;
        }
    };

    // Reconnects to the service and re-registers all stored card callbacks
    private static IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "binderDied");
            // Makes up to five lookups one second apart. On success it links this same recipient
            // to the new binder, so later deaths are handled too; if all five fail, mService can
            // stay null and the replay loops below keep polling.
            for (int i = 0; i < 5; i++) {
                Log.e(TAG, "into while " + i);
                IBinder service = ServiceManager.getService("INFO_SERVICE");
                mService = IInfoService.Stub.asInterface(service);
                if (service != null && mService != null && mService.asBinder() != null && mService.asBinder().isBinderAlive()) {
                    try {
                        service.linkToDeath(deathRecipient, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                } else {
                    waitSomeTime();
                }
            }

            // One more second passes before the replay begins, even when the first lookup
            // succeeded.
            waitSomeTime();
            Log.e(TAG, "callBackList size = " + callBackList.size());

            if (callBackList != null && callBackList.size() > 0) {
                for (SwingCardCallback swingCardCallback : callBackList) {
                    try {
                        Log.d(TAG, "swingCardCallback=" + swingCardCallback);
                        // Wait for the service to come back before re-registering
                        while (mService == null || mService.getInfoUtil() == null) {
                            Log.d(TAG, "mService.getInfoUtil() =null");
                            waitSomeTime();
                            reconnectIfNeeded();
                        }
                        // The return value of swingCard is only logged; a refused re-registration
                        // is not retried.
                        Log.d(TAG, "reSwingCard =" + mService.getInfoUtil().swingCard(swingCardCallback));

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            Log.e(TAG, "IdCallBackList size = " + idCallBackList.size());
            if (idCallBackList != null && idCallBackList.size() > 0) {
                for (IDCardInfoCallback idCardCallback : idCallBackList) {
                    try {
                        Log.d(TAG, "IdCardCallback=" + idCardCallback);
                        // Wait for the service to come back before re-registering
                        while (mService == null || mService.getInfoUtil() == null) {
                            Log.d(TAG, "mService.getInfoUtil() =null");
                            waitSomeTime();
                            reconnectIfNeeded();
                        }
                        Log.d(TAG, "reIdCard =" + mService.getInfoUtil().registerIDcardCallback(idCardCallback));

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Only stores the callback locally; it is sent to the service only when the system-path
     * recipient replays it after a service death. Adding the same callback twice keeps two
     * entries, and both are replayed.
     */
    public void putCallback(SwingCardCallback swingCardCallback) {
        Log.d(TAG, "putCallback: SwingCardCallback=" + swingCardCallback);
        callBackList.add(swingCardCallback);
    }

    public void putIdCallback(IDCardInfoCallback idCardCallback) {
        Log.d(TAG, "putIdCallback: IDCardInfoCallback=" + idCardCallback);
        idCallBackList.add(idCardCallback);
    }

    /**
     * List.remove drops only the first matching entry, so a callback added twice needs two
     * removals.
     */
    public void removeCallback(SwingCardCallback swingCardCallback) {
        Log.d(TAG, "removeCallback: SwingCardCallback=" + swingCardCallback);
        callBackList.remove(swingCardCallback);
    }

    public void removeIdCallback(IDCardInfoCallback idCardCallback) {
        Log.d(TAG, "removeCallback: IDCardInfoCallback=" + idCardCallback);
        idCallBackList.remove(idCardCallback);
    }

    /**
     * A one-second sleep; an interruption is logged and swallowed, and the thread's interrupted
     * status stays cleared because Thread.sleep clears it when it throws.
     */
    private static void waitSomeTime() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while mService is non-null. In the replay loops this means a live mService
     * whose getInfoUtil is null is only waited on, not looked up again.
     */
    private static void reconnectIfNeeded() {
        if (mService != null) {
            return;
        }
        IBinder service = ServiceManager.getService("INFO_SERVICE");
        IInfoService s = IInfoService.Stub.asInterface(service);
        // asInterface returns null for a null binder, so a non-null s implies service is non-null
        // and can be linked.
        if (s != null) {
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mService = s;
        }
    }

    public IInfoDisplay getInfoDisplay() {
        Log.d(TAG, "getInfoDisplay()");
        // The only getter that also checks isBinderAlive, so a stale proxy yields null here
        // instead of a failing call.
        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                return mService.getInfoDisplay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null)
                Log.d(TAG, "mService == null");
            else if (!mService.asBinder().isBinderAlive())
                Log.d(TAG, "mService is not alive");

        }
        return null;
    }

    /**
     * Returns null if there is no service or the remote call fails. The getters below follow the
     * same rule.
     */
    public IInfoSystem getInfoSystem() {
        if (mService == null)
            return null;
        try {
            return mService.getInfoSystem();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public IInfoTime getInfoTime() {
        if (mService == null)
            return null;
        try {
            return mService.getInfoTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public IInfoUtil getInfoUtil() {
        Log.d(TAG, "getInfoUtil()");
        if (mService == null)
            return null;
        try {
            return mService.getInfoUtil();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public IInfoNetwork getInfoNetwork() {
        Log.d(TAG, "getInfoNetwork()");
        if (mService == null)
            return null;
        try {
            return mService.getInfoNetwork();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public IInfoSadp getInfoSadp() {
        Log.d(TAG, "getInfoSadp()");
        if (mService == null)
            return null;
        try {
            return mService.getInfoSadp();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public SdkVersion getSdkVersion() {
        Log.d(TAG, "getSdkVersion()");
        if (mService == null)
            return null;
        try {
            return mService.getSdkVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With no service or on a remote failure this reports true, not false.
     */
    public boolean getDMBFlag() {
        Log.d(TAG, "getDMBFlag()");
        if (mService == null)
            return true;
        try {
            return mService.getDMBFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * A missing service is skipped and a remote failure only logged, so the caller cannot tell
     * whether the flag was set.
     */
    public void setDMBFlag(boolean enable) {
        Log.d(TAG, "setDMBFlag()" + enable);
        if (mService == null)
            return;
        try {
            mService.setDMBFlag(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public IInfoCapability getInfoCapability() {
        Log.d(TAG, "getInfoCapability()");
        if (mService == null)
            return null;
        try {
            return mService.getInfoCapability();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class ContextUtil {
        /**
         * Reads the mInitialApplication field of the object returned by
         * ActivityThread.currentActivityThread. The listed reflective exceptions return null, but
         * unchecked exceptions such as a ClassCastException or SecurityException propagate to the
         * caller.
         */
        public static Context getAppContextUsingReflection() {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                currentActivityThreadMethod.setAccessible(true);
                Object activityThread = currentActivityThreadMethod.invoke(null);
                Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                mInitialApplicationField.setAccessible(true);
                return (Context) mInitialApplicationField.get(activityThread);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
