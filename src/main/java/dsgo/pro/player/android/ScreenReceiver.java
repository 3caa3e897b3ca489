/*
 * Listens for the screen turning on or off and only logs each action it receives. register and
 * remove wrap the context's dynamic registration, so a caller can keep the returned receiver and
 * unregister it later.
 */
package dsgo.pro.player.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import dsgo.pro.player.utils.logging.Logger;

public class ScreenReceiver extends BroadcastReceiver {

    private final Logger logger = Logger.getForCurrentInstance(this);

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive action %s", intent.getAction());
    }

    public static BroadcastReceiver register(Context ctx) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenReceiver r = new ScreenReceiver();
        ctx.registerReceiver(r, filter);
        return r;
    }

    /**
     * Must be given the same instance that register returned.
     */
    public static void remove(Context ctx, BroadcastReceiver r) {
        ctx.unregisterReceiver(r);
    }
}
