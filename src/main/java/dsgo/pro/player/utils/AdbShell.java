package dsgo.pro.player.utils;

import android.content.Context;

import dadb.AdbKeyPair;
import dadb.Dadb;
import dsgo.pro.player.BuildConfig;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Runs shell commands as the shell user through the device's own adb daemon on 127.0.0.1:5555.
 * The daemon must accept this app's key, which is generated once into the app's files dir.
 */
public final class AdbShell {
    private static final Logger logger = Logger.getForCurrentClass();
    private static final String HOST = "127.0.0.1";
    private static final int PORT = 5555;
    private static AdbKeyPair _keyPair;

    private AdbShell() {}

    public static boolean isRequestOnRun() {
        return BuildConfig.REQUEST_ADB_ACCESS;
    }

    /**
     * Asynchronous; the task's result is the command's output. connectTimeout covers the connection,
     * timeout each wait for the command's output, both in milliseconds.
     */
    public static ITask<String> execute(Context context, String cmd, long connectTimeout, long timeout) {
        return TaskFactory.RunAsyncLongRunning(new TaskRunnable<Void, String>() {
            @Override
            protected String run(Void arg) throws Exception {
                logger.debug("execute %s", cmd);
                try (Dadb adb = connect(context, connectTimeout, timeout)) {
                    return adb.shell(cmd).getAllOutput();
                }
            }
        });
    }

    /**
     * Asynchronous; runs the commands in order over one connection. Failures are only logged.
     */
    public static void executeNoResult(Context context, String[] cmds) {
        TaskFactory.RunAsyncLongRunning(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void arg) {
                try (Dadb adb = connect(context, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10))) {
                    for (String cmd : cmds) {
                        logger.debug("executeNoResult %s: %s", cmd, adb.shell(cmd).getAllOutput());
                    }
                } catch (Exception e) {
                    logger.error(e, "executeNoResult");
                }
                return null;
            }
        });
    }

    private static Dadb connect(Context context, long connectTimeout, long timeout) throws Exception {
        return Dadb.create(HOST, PORT, keyPair(context), (int) connectTimeout, (int) timeout);
    }

    private static synchronized AdbKeyPair keyPair(Context context) {
        if (_keyPair == null) {
            File privateKey = new File(context.getFilesDir(), "adbkey");
            File publicKey = new File(context.getFilesDir(), "adbkey.pub");
            if (!privateKey.exists() || !publicKey.exists())
                AdbKeyPair.generate(privateKey, publicKey);
            _keyPair = AdbKeyPair.read(privateKey, publicKey);
        }
        return _keyPair;
    }
}
