/*
 * Keeps the screen on/off receiver registered for as long as this started service lives. onCreate
 * registers it and onDestroy unregisters that same instance. startService is the entry point that
 * launches it.
 */
package dsgo.pro.player.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ScreenService extends Service {

    private BroadcastReceiver _screenReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        _screenReceiver = ScreenReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (_screenReceiver != null)
            ScreenReceiver.remove(this, _screenReceiver);
    }

    public static void startService(Context ctx) {
        ctx.startService(new Intent(ctx, ScreenService.class));
    }
}
