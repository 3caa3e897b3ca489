/*
 * Shows the authorization settings fragment and keeps the background service bound while the
 * activity is visible. It hands the connection to views through getDeviceConnection.
 */
package dsgo.pro.player.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.SettingsAuthorizeView;
import dsgo.pro.player.utils.logging.Logger;

public class SettingsActivity extends AppCompatActivity {

    private final Logger logger =  Logger.getForCurrentInstance(this);
    private ServiceConnection _connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        _connection = new ServiceConnection();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new SettingsAuthorizeView())
                .commit();
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();

        // Flags 0 binds only to a service that is already running and does not create it.
        // onServiceConnected fires later, and listeners queued before then wait.
        bindService(BackgroundService.getIntent(this), _connection, 0);
    }

    @Override
    public void onStop() {
        logger.debug("onStop");
        super.onStop();

        // Pairs with the bind in onStart, so each start-stop cycle binds exactly once.
        unbindService(_connection);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public IDeviceConnection getDeviceConnection() {
        return _connection;
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, SettingsActivity.class);
        // NO_HISTORY drops the activity once the user leaves it. CLEAR_TASK together with NEW_TASK
        // clears its task before it starts.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return i;
    }
    
}
