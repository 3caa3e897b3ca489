/*
 * Opens MainActivity in a new task for every broadcast this receiver gets.
 */
package dsgo.pro.player.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageReplacedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = MainActivity.createIntent(context);
        context.startActivity(i);
    }
}
