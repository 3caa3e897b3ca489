/*
 * Gathers device and app facts: a hardware serial with several fallbacks, the Android ID, the app
 * version name with a suffix, total RAM, internal and external storage sizes, manifest metadata,
 * and the device's routable IP addresses. Each method is static and independent, and the only
 * shared state is the class logger. getSerialNumber is the one method that works with another
 * type: it asks a PermissionService whether the phone-state permission is granted and starts a
 * request when it is not. Where exceptions are caught they are logged and turned into null, 0 or a
 * partial result instead of being thrown.
 */
package dsgo.pro.player.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class OsUtils {
    final private static Logger logger = Logger.getForCurrentClass();
    /**
     * Reads system properties one after another through reflection on the hidden SystemProperties
     * class and keeps the first non-empty value. Only if all four are empty does it use the Build
     * serial APIs, and then the Android ID if the result is still empty or Build.UNKNOWN. Any
     * reflective or security failure lands in the catch and yields null.
     */
    public static String getSerialNumber(Context context, PermissionService permissionService) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String serial = (String) get.invoke(c, "gsm.sn1");
            if (serial.equals(""))
                serial = (String) get.invoke(c, "ril.serialnumber");
            if (serial.equals(""))
                serial = (String) get.invoke(c, "ro.serialno");
            if (serial.equals(""))
                serial = (String) get.invoke(c, "sys.serialnumber");
            if (serial.equals("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later, Build.getSerial needs READ_PHONE_STATE. When it is not
                    // granted, a request is started but its task is not awaited, so this call
                    // falls through to the Android ID. A later call may get the real serial once
                    // the permission is granted.
                    if(!permissionService.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                          permissionService.requestPermissions(Manifest.permission.READ_PHONE_STATE);
                          serial = "";
                    } else {
                        serial = Build.getSerial();
                    }
                } else {
                    // Below API 26 the static Build.SERIAL field is read directly, without any
                    // permission check.
                    serial = Build.SERIAL;
                }
            }
            // If none of the methods above worked
            if (serial.equals("") || serial.equalsIgnoreCase(Build.UNKNOWN))
                serial = getDeviceId(context);
            return serial;
        }
        catch (Exception e) {
            logger.error(e, "getSerialNumber");
            return null;
        }
    }

    /**
     * Returns the per-device Settings.Secure ANDROID_ID string, which the serial lookup above uses
     * as its last fallback.
     */
    public static String getDeviceId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCurrentVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (Exception ex) {
            logger.error(ex, "getCurrentVersion");
            return null;
        }
        String version = null;
        if (pInfo != null){
            // Appends a fixed suffix, so a versionName of "2.3.1" is reported as "2.3.1-lite".
            version = pInfo.versionName + "-lite";
        }
        return version;
    }

    public static long getRamSize(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity service the size is reported as 0 instead of failing.
        if(null == activityManager)
            return 0;
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is the total RAM in bytes.
        return memoryInfo.totalMem;
    }

    public static long getTotalInternalMemorySize() {
        // Size of the data partition in bytes, computed as block count times block size; for
        // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    public static long getTotalExternalMemorySize() {
        long totalMemory = 0;
        // Returns 0 unless primary external storage is mounted. The int-returning StatFs getters
        // are widened to long before multiplying, so the product cannot overflow an int.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            totalMemory = (long)stat.getBlockSize() * (long)stat.getBlockCount();
        }
        return totalMemory;
    }

    public static Bundle getPackageMeta(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (Exception ex) {
            logger.error(ex, "getPackageMeta");
            return null;
        }
        // metaData is null when the manifest declares no meta-data, so callers can get null here
        // even without an exception.
        return ai.metaData;
    }

    /**
     * Joins the host address of every address that is neither loopback nor link-local, across all
     * interfaces, with ", "; for example, two such addresses A and B give "A, B". IPv6 addresses
     * are included. A SocketException returns whatever was collected before it, possibly "".
     */
    public static String IPs() {
        StringBuilder sb = new StringBuilder();
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        if (sb.length() > 0) sb.append(", ");
                        sb.append(addr.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
