/*
 * Tries to switch the display off while this view is resumed and back on when it pauses. onOff
 * picks one of two paths. Models whose name starts with "mitv" get a picture-backlight setting
 * written through AdbShell. Other devices must be rooted and made by a listed manufacturer, and
 * then get CEC command lines written through a root shell. Errors are logged and never passed on,
 * so a device that supports neither path just shows the layout.
 */
package dsgo.pro.player.android.views;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dsgo.pro.player.R;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.Shell;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class PowerOffView extends ViewBase {

    private final Logger logger = Logger.getForCurrentInstance(this);
    /**
     * Arrays.binarySearch needs this array sorted in ascending order and in lower case, since it
     * is compared with the lower-cased Build.MANUFACTURER. New entries must keep that order.
     */
    private static final String[] Manufacturers = new String[]{"amlogic", "droidlogic"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_poweroff, null);
        return view;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        super.onResume();
        onOff(false);
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        super.onPause();
        onOff(true);
    }

    private void onOff(boolean isOn) {

        logger.debug("onOff isOn = %b", isOn);

        // This path returns whether or not the command succeeds, so the root path below is never
        // tried on these models.
        if (Build.MODEL.toLowerCase().startsWith("mitv")) {
            logger.debug("onOff for mitv");
            try {
                // The backlight is set to 100 to turn the display on and to 0 to turn it off.
                AdbShell.execute(getContext(),
                        String.format("settings put global picture_backlight %d", isOn ? 100 : 0),
                        TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10));
            } catch (Exception ex) {
                logger.error(ex, "onOff mitv");
            }
            return;
        }

        if (!Shell.isRooted()) {
            logger.debug("onOff skip not rooted");
            return;
        }

        // A negative result means the manufacturer is not in the list.
        if (Arrays.binarySearch(Manufacturers, Build.MANUFACTURER.toLowerCase()) < 0) {
            logger.debug("onOff skip unsupported manufacturer");
            return;
        }

        // Sends HDMI-CEC commands through the kernel interface
        try {
            logger.debug("onOff executing");
            // Each branch writes two command lines, one after the other, with the same second byte
            // in each pair.
            if (isOn) {
                Shell.executeRooted("echo 0x40 0x04 > /sys/class/cec/cmd", false);
                Shell.executeRooted("echo 0xF0 0x04 > /sys/class/cec/cmd", false);
            } else {
                Shell.executeRooted("echo 0x40 0x36 > /sys/class/cec/cmd", false);
                Shell.executeRooted("echo 0xF0 0x36 > /sys/class/cec/cmd", false);
            }
        } catch (Exception ex) {
            logger.error(ex, "onOff");
        }
    }

}
