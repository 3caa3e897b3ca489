/*
 * Installs an update APK over an ADB shell. It first copies the file to a fixed temporary path,
 * then, as the next task in the chain, runs a package-manager reinstall of that copy. Availability
 * is taken from AdbShell.
 */
package dsgo.pro.player.utils.update;

import android.content.Context;

import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.logging.Logger;

import java.util.concurrent.TimeUnit;

public class AdbInstaller implements UpdateWatcher.IInstaller {
    private final static Logger logger = Logger.getForCurrentClass();


    public static boolean isAvailable() {
        return AdbShell.isRequestOnRun();
    }

    @Override
    public boolean install(final Context context, String filename_apk) {
        // Both commands pass one- and ten-minute limits. install returns false at once and does
        // not wait for the chain to finish.
        AdbShell.execute(context, String.format("cp -f %s %s", filename_apk, "/data/local/tmp/update.apk"), TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10))
                .Next(new TaskRunnable<TaskResult<String>, Void>() {
                    @Override
                    protected Void run(TaskResult<String> lastResult) throws Exception {
                        AdbShell.execute(context, String.format("pm install -r %s", "/data/local/tmp/update.apk"), TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10));
                        return null;
                    }
                });
        return false;
    }

}
