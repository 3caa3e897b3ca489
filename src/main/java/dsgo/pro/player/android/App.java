/*
 * Sets up process-wide logging, crash recovery and shared services when the application starts,
 * then holds them for the life of the process. onCreate configures logging first and installs a
 * crash handler that schedules a relaunch of MainActivity. It then starts the background service,
 * creates the permission and banner services, requests startup permissions and runs device setup
 * commands. Screens reach the single instance through the static get overloads and share lazily
 * built objects through the class-keyed object cache.
 */
package dsgo.pro.player.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.dmb.util.InfoUtilApi;

import dsgo.pro.player.BuildConfig;
import dsgo.pro.player.android.banner.BannerService;
import dsgo.pro.player.core.services.impls.FileService;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.PermissionService;
import dsgo.pro.player.utils.Shell;
import dsgo.pro.player.utils.logging.FileLogger;
import dsgo.pro.player.utils.logging.Logger;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class App extends Application {

    private final Logger logger = Logger.getForCurrentInstance(this);
    private BannerService _bannerService;
    private PermissionService _permissionService;
    private final HashMap<String, Object> _objects = new HashMap<>();
    private Object _updateWatcher;



    @Override
    public void onCreate() {
        // Logging is configured before anything else so the crash handler and every later step can
        // write to the log and its file directory.
        Logger.setup(this);
        FileLogger.setDirectory(FileService.getPreferredStorage(this, true));
        // The previous default handler is captured so a crash can still be passed on to it after
        // logging and scheduling the restart.
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    logger.error(e, "Thread (%d,%s) uncaughtException", t.getId(), t.getName());

                    // Flushes buffered log output before the process is killed below, so the crash
                    // entry reaches storage.
                    Logger.flush();
                    // schedule a restart of the main activity
                    AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    PendingIntent restartIntent = PendingIntent.getActivity(App.this, 12, MainActivity.createIntent(App.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The alarm fires 5000 ms from now, after the process has died;
                    // FLAG_CANCEL_CURRENT replaces any restart already pending for the same
                    // request code, so repeated crashes leave one alarm.
                    mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, restartIntent);
                } catch (Exception ee) {
                    logger.error(ee, "uncaughtException handler");
                }

                // Runs only after the restart is scheduled; the process is then killed, with
                // System.exit(10) as a second attempt if killProcess returns.
                if (systemHandler != null) systemHandler.uncaughtException(t, e);
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                } catch (Exception ee) {
                    logger.error(ee, "uncaughtException kill");
                }
            }
        });

        super.onCreate();
        try {
            BackgroundService.startService(this);
        } catch (Exception e) {
            logger.error(e, "Start service from app");
        }

        try {
            // Loaded by name so a build without this class still starts; ClassNotFoundException or
            // a failing constructor is only logged and leaves _updateWatcher null.
            Class watcherClass = Class.forName("dsgo.pro.player.utils.update.UpdateWatcher");
            _updateWatcher = watcherClass.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            logger.error(e, "Cant init updateWatcher");
        }

        _permissionService = new PermissionService(this);
        _bannerService = new BannerService(this, _permissionService);

        // Each startup permission not yet granted is requested in its own call.
        for (String permission : BuildConfig.REQUEST_PERMISSIONS_ON_STARTUP) {
            if (!_permissionService.checkPermission(permission))
                _permissionService.requestPermissions(permission);
        }

        try {
            // Each vendor call has its own catch so one failure does not skip the rest; the outer
            // catch covers isAvailable itself throwing.
            if (InfoUtilApi.isAvailable()) {
                try {
                    InfoUtilApi.startUp(getPackageName(), MainActivity.class.getName());
                } catch (Exception ex) {
                    logger.error(ex, "hikvision init startUp");
                }
                try {
                    InfoSystemApi.openAdb();
                } catch (Exception ex) {
                    logger.error(ex, "hikvision init openAdb");
                }
                try {
                    InfoUtilApi.getRoot();
                } catch (Exception ex) {
                    logger.error(ex, "hikvision init getRoot");
                }
            }
        } catch (Exception e) {
            logger.error(e, "hikvision init");
        }

        // When AdbShell is set to run on start, the commands keep the screen on while plugged in,
        // enable the app's accessibility service, grant the overlay permission and disable sleep
        // on power off.
        if (AdbShell.isRequestOnRun()) {
            AdbShell.executeNoResult(this, new String[]{"settings put global stay_on_while_plugged_in 3",
                    "settings put secure enabled_accessibility_services dsgo.pro.player.android/dsgo.pro.player.android.service.SettingsAccessibilityService",
                    "pm grant dsgo.pro.player.android android.permission.SYSTEM_ALERT_WINDOW",
                    "settings put global power_off_put_device_to_sleep 0"
            });
        }
        // The same four settings are also attempted through a rooted shell, whether or not the
        // AdbShell branch ran.
        Shell.executeRooted("settings put global stay_on_while_plugged_in 3", false);
        Shell.executeRooted("settings put global power_off_put_device_to_sleep 0", false);
        Shell.executeRooted("settings put secure enabled_accessibility_services dsgo.pro.player.android/dsgo.pro.player.android.service.SettingsAccessibilityService", false);
        Shell.executeRooted("pm grant dsgo.pro.player.android android.permission.SYSTEM_ALERT_WINDOW", false);

    }

    @Override
    public void onTrimMemory(int level) {
        logger.debug("onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        logger.debug("onLowMemory");
        super.onLowMemory();
    }

    public BannerService bannerService() {
        return _bannerService;
    }

    public PermissionService permissionService() {
        return _permissionService;
    }

    public <T> T get(Class<T> cls) {
        if (cls == null) throw new RuntimeException("GetObject with null class");
        String cname = cls.getCanonicalName();
        // Looks up by canonical class name and returns null when nothing was stored; a stored null
        // also comes back as null.
        if (_objects.containsKey(cname)) return (T) _objects.get(cname);
        return null;
    }

    public <T> T get(Class<T> cls, Callable<T> init) {
        if (cls == null) throw new RuntimeException("GetObject with null class");
        String cname = cls.getCanonicalName();
        try {
            // The factory runs only when the key is absent, so a null it returns is cached and
            // init is not called again; if init throws, nothing is stored and null is returned.
            if (!_objects.containsKey(cname)) {
                _objects.put(cname, init.call());
            }
            return (T) _objects.get(cname);
        } catch (Exception e) {
            return null;
        }
    }

    static public App get(Activity activity) {
        // Throws rather than returning null, which also covers get(Fragment) for a fragment whose
        // getActivity() is null.
        if (activity == null) throw new RuntimeException("Get App from null activity");
        return (App) activity.getApplication();
    }

    static public App get(Fragment fragment) {
        return get(fragment.getActivity());
    }

    static public App get(Context context) {

        return (App) context.getApplicationContext();
    }

    static public App get(View view) {
        return (App) view.getContext().getApplicationContext();
    }

    static private Activity getViewActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


}
