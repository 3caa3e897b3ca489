/*
 * Offers two choices: uninstall this app, or return to the player. Delete opens the system
 * uninstall screen for this package, and continue opens MainActivity. Both buttons first cancel
 * the alarm set in onStart, which otherwise reopens MainActivity.
 */
package dsgo.pro.player.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.logging.Logger;

public class OfferDeleteActivity extends ActivityBase {

    private final Logger logger = Logger.getForCurrentInstance(this);
    private PendingIntent _timer;

    public static Intent createIntent(final Context context) {
        Intent i = new Intent(context, OfferDeleteActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return i;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("onCreate");
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        |WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        |WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.activity_offerdelete);
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimer();
                Intent intent = new Intent(Intent.ACTION_DELETE);
                // ACTION_DELETE with a package URI asks the system to uninstall this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        findViewById(R.id.cont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimer();
                startActivity(MainActivity.createIntent(OfferDeleteActivity.this));
            }
        });
    }

    // Returns to the main activity after 15 seconds unless the user chooses
    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();
        try {
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (am != null) {
                Intent intent = MainActivity.createIntent(OfferDeleteActivity.this);
                // Request code 12 and an equal MainActivity intent match MainActivity's 4-second
                // alarm, so FLAG_CANCEL_CURRENT cancels that pending intent and creates a new one.
                _timer = PendingIntent.getActivity(this, 12, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (15 * 1000), _timer);
            }
        } catch (Exception e) {
            logger.error(e, "AlarmManager setExact");
        }
    }

    /**
     * Does nothing if onStart never created the timer or there is no alarm manager.
     */
    private void cancelTimer() {
        try {
            if (_timer != null) {
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (am != null) {
                    am.cancel(_timer);
                }
            }
        } catch (Exception e) {
            logger.error(e, "AlarmManager setExact");
        }
    }
}
