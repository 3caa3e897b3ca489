/*
 * Asks the user to install an update through a notification. install copies the APK into the app's
 * private updates folder, sets a process-wide flag and posts the notification. Tapping it
 * broadcasts an install action, which InstallReceiver turns into the system installer prompt;
 * dismissing it broadcasts a cancel action, which CancelReceiver answers by posting it again. The
 * constructor must run first so both receivers are listening, and each construction registers
 * another pair.
 */
package dsgo.pro.player.utils.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import dsgo.pro.player.R;
import dsgo.pro.player.android.service.SettingsAccessibilityService;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NotificationInstaller implements UpdateWatcher.IInstaller {

    private final static Logger logger = Logger.getForCurrentClass();
    /**
     * Set after a successful copy; nothing in this class clears it, so it stays true for the rest
     * of the process.
     */
    private static boolean _hasUpdate = false;

    public static boolean hasUpdate() {
        return _hasUpdate;
    }

    public NotificationInstaller(Context context) {
        InstallReceiver.register(context);
        CancelReceiver.register(context);
    }

    @Override
    public boolean install(Context context, String filename_apk) {
        try {
            File file_apk = new File(filename_apk);
            final File file_apk_dst = updateFile(context);
            // Drops any previous update file first, so the copy replaces it.
            if (file_apk_dst.exists())
                file_apk_dst.delete();
            copy(file_apk, file_apk_dst);

            // The flag and the notification follow only a successful copy; an I/O failure is
            // logged and returns false.
            _hasUpdate = true;
            showNotification(context);

            return true;
        } catch (Exception ex) {
            logger.error(ex, "install");
            return false;
        }
    }

    private static void showNotification(Context context) {
        final String packageName = context.getApplicationContext().getPackageName();
        // Request codes 1001 and 1002 keep the two broadcast intents distinct; both are immutable
        // and limited to this package.
        PendingIntent action = PendingIntent.getBroadcast(context, 1001, new Intent(packageName + "/update_install").setPackage(packageName), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent cancel = PendingIntent.getBroadcast(context, 1002, new Intent(packageName + "/update_canceled").setPackage(packageName), PendingIntent.FLAG_IMMUTABLE);
        // Not auto-cancelled, so tapping leaves it in place; the delete intent fires only when the
        // user dismisses it. The title and text say that an update is available and ask the user
        // to tap and confirm the installation.
        Notification n  = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Доступно обновление")
                .setContentText("Нажмите на уведомление и подтвердите установку")
                .setContentIntent(action)
                .setAutoCancel(false)
                .setDeleteIntent(cancel)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        // The fixed id 1001 means a repeat post, such as the one from CancelReceiver, replaces the
        // notification instead of adding a second one.
        NotificationManagerCompat.from(context).notify(1001, n);
    }

    private static File updateFile(Context context) {
        // Creates files/updates on demand; install and the static install resolve the same
        // update.apk here.
        final File file_dir = new File(context.getFilesDir(), "updates");
        if (!file_dir.exists())
            file_dir.mkdirs();
        return new File(file_dir, "update.apk");
    }

    private static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Reads until end of stream, so an empty source leaves an empty destination.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }


    /**
     * Runs when the notification is tapped and opens the system installer prompt for the copied
     * file.
     */
    public static void install(Context context) {
        //Отключаем вспомогательные сервисы
        SettingsAccessibilityService.disable();

        // Run update
        final File update_file = updateFile(context);

        // The FileProvider authority is the package name, so a provider declared with that
        // authority must cover this file. The read grant lets the installer open the URI.
        final Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), update_file);
        final Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Sending the wrapped intent starts the installer activity from the receiver's context; a
        // cancelled intent is only logged.
        PendingIntent installPopupIntent = PendingIntent.getActivity(context, 1001, promptInstall, PendingIntent.FLAG_IMMUTABLE);
        try {
            installPopupIntent.send();
        } catch (PendingIntent.CanceledException ex) {
            logger.error(ex, "Run install error");
        }
    }


    /**
     * Always true, whatever the context.
     */
    public static boolean isAvailable(Context context) {
        return true;
    }


    public static class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            install(context);
        }


        public static void register(Context context) {
            IntentFilter filter = new IntentFilter(context.getApplicationContext().getPackageName() + "/update_install");
            final InstallReceiver receiver = new InstallReceiver();
            // Registered as not exported, so only broadcasts from within the app reach it.
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }


    public static class CancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Показать обновление повторно
            showNotification(context);
        }

        public static void register(Context context) {
            IntentFilter filter = new IntentFilter(context.getApplicationContext().getPackageName() + "/update_canceled");
            final CancelReceiver receiver = new CancelReceiver();
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

}
