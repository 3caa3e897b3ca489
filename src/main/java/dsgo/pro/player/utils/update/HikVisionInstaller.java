/*
 * Installs update APKs through the HikVision device library, turning any exception it throws into
 * a logged false.
 */
package dsgo.pro.player.utils.update;

import android.content.Context;

import com.hikvision.dmb.util.InfoUtilApi;

import dsgo.pro.player.utils.logging.Logger;

public class HikVisionInstaller implements UpdateWatcher.IInstaller {
    private final static Logger logger = Logger.getForCurrentClass();

    public static boolean isAvailable() {
        try {
            return InfoUtilApi.isAvailable();
        }
        catch (Exception ex) {
            logger.error(ex, "isAvailable");
            return false;
        }
    }


    @Override
    public boolean install(Context context, String filename_apk) {
        try {
            // Only a zero status from the silent install counts as success; any other value yields
            // false.
            return InfoUtilApi.silentInstallation(filename_apk) == 0;
        }
        catch (Exception ex) {
            logger.error(ex, "install");
            return false;
        }
    }

}
