/*
 * Launches MainActivity whenever this receiver gets a broadcast, without checking the intent's
 * action, using the intent MainActivity builds.
 */
package dsgo.pro.player.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(MainActivity.createIntent(context));
    }


}
