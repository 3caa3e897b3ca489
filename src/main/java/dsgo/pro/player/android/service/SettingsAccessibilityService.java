/*
 * Keeps one process-wide on/off flag that other code can clear, clear for a number of seconds, or
 * set again. The service itself only opens MainActivity when created and asks for every event type
 * once connected. The flag, handler and re-enable runnable are static, so every caller shares one
 * state. Any later enable or disable cancels a pending timed re-enable.
 */
package dsgo.pro.player.android.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import dsgo.pro.player.android.MainActivity;
import dsgo.pro.player.utils.logging.Logger;

public class SettingsAccessibilityService extends AccessibilityService {
    private final static Logger _logger = Logger.getForCurrentClass();

    /**
     * Created on the first disableTemporarily call and bound to that caller's looper; null until
     * then, which is why disable and enable check it.
     */
    private static Handler _handler;
    private static boolean _isEnable = true;
    /**
     * One shared instance, so removeCallbacks cancels exactly the pending timed re-enable.
     */
    private static Runnable _delayEnable = new Runnable() {
        @Override
        public void run() {
            enable();
        }
    };

    private final AccessibilityServiceInfo info = new AccessibilityServiceInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        _logger.debug("onCreate");
        _isEnable = true;
        // Creating the service resets the flag and brings the main activity up.
        this.startActivity(MainActivity.createIntent(this));
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onServiceConnected() {
        _logger.debug("onServiceConnected");
        info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.notificationTimeout = 0;
        setServiceInfo(info);
    }

    @Override
    public void onInterrupt() {

    }

    public static boolean isEnabled() {
        return _isEnable;
    }

    public static void disable() {
        _logger.debug("disable");
        _isEnable = false;
        if (_handler != null) {
            _handler.removeCallbacks(_delayEnable);
        }
    }

    /**
     * Example: seconds=30 clears the flag now and posts enable for 30000 ms; the long multiplier
     * avoids int overflow. Calling again replaces the earlier timer instead of adding another.
     */
    public static void disableTemporarily(int seconds) {
        _logger.debug("disableTemporarily %d", seconds);
        disable();
        if (_handler == null) {
            _handler = new Handler();
        }
        _handler.removeCallbacks(_delayEnable);
        _handler.postDelayed(_delayEnable, seconds * 1000L);
    }

    public static void enable() {
        _logger.debug("Enable");
        _isEnable = true;
        if (_handler != null) {
            _handler.removeCallbacks(_delayEnable);
        }
    }
}
