/*
 * Installs update APKs through a root shell. isAvailable checks once whether su can be started and
 * caches the answer for the process. install pipes a library-path export, a package reinstall of
 * the given file and an exit into su. It then waits for the shell to end and reads stderr to
 * decide the result.
 */
package dsgo.pro.player.utils.update;

import android.content.Context;

import dsgo.pro.player.utils.logging.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootInstaller implements UpdateWatcher.IInstaller {
    private final static Logger logger = Logger.getForCurrentClass();
    /**
     * Null until the first probe; every later call returns the cached answer.
     */
    private static Boolean _isAvailableCached;

    public static boolean isAvailable() {
        if (_isAvailableCached == null) {
            try {
                // Only checks that su can be launched; the process is destroyed at once, so
                // whether root is actually granted is not tested.
                Process suProbe = Runtime.getRuntime().exec("su");
                suProbe.destroy();
                _isAvailableCached = true;
            }
            catch (Exception ex) {
                _isAvailableCached = false;
                logger.error(ex, "isAvailable");
            }
        }

        return _isAvailableCached;
    }

    @Override
    public boolean install(Context context, String filename_apk) {
        logger.debug("install begin");
        DataOutputStream os = null;
        BufferedReader stdError = null;
        try {
            Process suProcess = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(suProcess.getOutputStream());

            // The -r flag replaces an existing install, and the trailing newline ends the command
            // in the shell.
            String command = "pm install -r " + filename_apk + "\n";

            String libs = "export LD_LIBRARY_PATH=/vendor/lib64/:/system/lib64/:/vendor/lib/:/system/lib/;";
            os.writeBytes(libs);
            os.writeBytes(command);
            os.writeBytes("exit\n");
            os.flush();
            // Blocks until the su shell ends after reading the exit line.
            int exitCode = suProcess.waitFor();

            stdError = new BufferedReader(new InputStreamReader(suProcess.getErrorStream()));
            StringBuilder msg = new StringBuilder();
            String s;
            while ((s = stdError.readLine()) != null) {
                msg.append(s);
            }

            String sMsg = msg.toString();
            logger.debug("install msg is " + sMsg);

            // Success means a zero exit code and stderr contains no "Failure". An exception gives false.
            if (exitCode == 0 && !sMsg.contains("Failure")) {
                return true;
            }
        } catch (Exception e) {
            logger.error(e, "install");
        } finally {
            // Closes the streams whether the install succeeded, failed or threw; a close error is
            // only logged.
            try {
                if (os != null) {
                    os.close();
                }
                if (stdError != null) {
                    stdError.close();
                }
            } catch (IOException e) {
                logger.error(e, "after install");
            }
        }
        return false;
    }
}
