package dsgo.pro.player.android;

import android.provider.Settings;

/**
 * Robolectric creates this in place of the manifest's App ("Test" + its name): the host's part that
 * comes before the app starts. The device's id, and SERVER and UPDATE_URL pointed at the server
 * given as -Dserver, are set before App.onCreate reads them.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "6e2f0c1d9a7b3c45");
        String server = System.getProperty("server");
        if (server != null) {
            Host.meta(this, "SERVER", server);
            Host.meta(this, "UPDATE_URL", "http://" + server + "/update");
        }
        super.onCreate();
    }
}
