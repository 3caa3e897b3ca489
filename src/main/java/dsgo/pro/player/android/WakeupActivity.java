/*
 * When started, turns the screen on and shows over the lock screen, cancels any alarm whose
 * pending intent is held in the static pendingIntent, then opens MainActivity. onStart takes and
 * clears that field, so whatever intent was stored there is cancelled only once.
 */
package dsgo.pro.player.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.logging.Logger;

public class WakeupActivity extends ActivityBase {
    /**
     * Read and cleared by onStart; null means there is no alarm to cancel.
     */
    public static PendingIntent pendingIntent;
    private final Logger logger = Logger.getForCurrentInstance(this);

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, WakeupActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();

        // Stop alarm
        try {
            PendingIntent intent = pendingIntent;
            // Cleared before cancelling, so a second start or an exception below never cancels the
            // same intent again.
            pendingIntent = null;
            if (intent != null) {
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (am != null) {
                    am.cancel(intent);
                    logger.debug("Alarm canceled");
                }
            }
        } catch (Exception e) {
            logger.error(e, "AlarmManager cancel error");
        }

        // Runs on every start, even when no alarm was pending or cancelling threw.
        startActivity(MainActivity.createIntent(this));
    }
}
