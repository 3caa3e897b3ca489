/*
 * Runs a long-lived service that owns the Device instance and hands it to bound clients through
 * DeviceBinder. On newer platforms it promotes itself to the foreground with a notification as
 * soon as it is created. It stops itself when the device reports a confirmed reboot or a shutdown.
 * The app starts it with a "self" extra; any start without that extra, including a sticky restart
 * with a null intent, schedules a delayed task that binding cancels.
 */
package dsgo.pro.player.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import dsgo.pro.player.R;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Set;

public class BackgroundService extends Service {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private static final String CHANNEL_ID = "default";
    private static final int NOTIFY_ID = 1009;
    /**
     * True from API 26 up, where a service started with startForegroundService must call
     * startForeground; startService and startForeground both branch on it.
     */
    private static final boolean NEED_FOREGROUND = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    /**
     * Pending delayed task from scheduleStartActivity, kept so a later schedule or a bind can
     * cancel it; null when none is pending.
     */
    private ITask<Void> _startActivityTask = null;
    private Device _device;

    class DeviceBinder extends Binder {
        /**
         * Returns null after onDestroy has closed and cleared the device.
         */
        public Device getDevice() { return _device; }
    }


    public BackgroundService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("onBind");
        // A bind cancels any delayed task still pending from an outside start.
        resetStartActivity();
        return new DeviceBinder();
    }

    @Override
    public void onCreate() {
        logger.debug("onCreate");
        // Foreground promotion comes before Device is built, so a Device constructor that throws
        // does not leave the foreground call unmade.
        startForeground();
        _device = new Device(this);
        _device.onRebootEvent().Next(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                logger.debug("onRebootEvent");
                // A false reboot result is ignored; only true stops the service.
                if (!value.getResult()) return null;
                stopSelf();
                return null;
            }
        });
        _device.onShutdown().Next(new TaskRunnable<TaskResult<Void>, Void>() {
            @Override
            protected Void run(TaskResult<Void> value) throws Exception {
                logger.debug("onShutdown");
                stopSelf();
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        logger.debug("onDestroy");
        if (_device != null) {
            // Device is closed once and the field cleared, so a second onDestroy or a later
            // getDevice sees null.
            _device.close();
            _device  = null;
        }

        logger.debug("onDestroy complete");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("onStartCommand %d %d %s", flags, startId, intentToString(intent));

        // started by someone other than the app itself
        if (intent == null || !intent.hasExtra("self")) scheduleStartActivity();

        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent, which the check above treats as an outside start.
        return START_STICKY;
    }

    private void scheduleStartActivity() {
        logger.debug("scheduleStartActivity");
        // Any earlier pending task is cancelled first, so only the latest schedule runs after its
        // 5000 ms delay.
        resetStartActivity();
        _startActivityTask = TaskFactory.runDelayed(5000, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void unused) throws Exception {
                logger.debug("scheduleStartActivity startActivity");
                return null;
            }
        });
    }

    private void resetStartActivity() {
        if (_startActivityTask != null) {
            logger.debug("resetStartActivity");
            _startActivityTask.cancel();
            _startActivityTask = null;
        }
    }


    private void startForeground() {
        // Below the threshold the service runs as a plain background service with no notification.
        if (!NEED_FOREGROUND) return;
        try {
            initChannels(this);
            Notification notification =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                    R.mipmap.ic_launcher))
                            .build();
            // Errors are logged and swallowed so onCreate still goes on to create Device.
            startForeground(NOTIFY_ID, notification);
        } catch (Exception e) {
            logger.error(e, "startForeground");
        }
    }

    public void initChannels(Context context) {
        // Notification channels exist only from API 26; creating one with an existing id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                "Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel");
        notificationManager.createNotificationChannel(channel);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, BackgroundService.class);
    }

    public static void startService(Context context) {
        if (NEED_FOREGROUND)
            context.startForegroundService(getIntent(context).putExtra("self", true));
        else
            context.startService(getIntent(context).putExtra("self", true));
    }

    public static String intentToString(Intent intent) {
        // Builds a one-line log description, telling null apart from empty for categories and
        // extras; each element is followed by a comma, so extras holding self=true render as
        // Extras: ({self=true},).
        StringBuilder sb = new StringBuilder();

        if (intent != null) {
            sb.append("Package (");
            sb.append(intent.getPackage());
            sb.append(") Action (");
            sb.append(intent.getAction());
            sb.append(") Type (");
            sb.append(intent.getType());
            sb.append(") Component (");
            sb.append(intent.getComponent());
            sb.append(") DataString (");
            sb.append(intent.getDataString());
            sb.append(") ");

            Set<String> categories = intent.getCategories();
            if (categories == null)
                sb.append("Categories (null) ");
            else if (categories.isEmpty())
                sb.append("Categories (empty) ");
            else {
                sb.append("Categories: (");
                for (String key : categories) {
                    sb.append(key);
                    sb.append(",");
                }
                sb.append(") ");
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null)
                sb.append("Extras (null) ");
            else if (bundle.isEmpty())
                sb.append("Extras (empty) ");
            else {

                sb.append("Extras: (");
                for (String key : bundle.keySet()) {
                    sb.append("{");
                    sb.append(key);
                    sb.append("=");
                    sb.append(bundle.get(key));
                    sb.append("},");
                }
                sb.append(") ");

            }
        } else sb.append("Intent is null");
        return sb.toString();
    }
}
