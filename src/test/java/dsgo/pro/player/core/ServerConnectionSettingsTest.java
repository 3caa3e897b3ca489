/*
 * Checks that ServerConnectionSettings reads a ';'-separated server list from the SERVER entry
 * and, on each error, moves to the next entry, wrapping back to the first.
 */
package dsgo.pro.player.core;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectionSettingsTest {
    @Test
    public void parsesEntriesAndRotatesOnError() {
        Bundle meta = new Bundle();
        // The first entry gives the ssl scheme, host, port and base path; the second gives only a
        // host.
        meta.putString("SERVER", "ssl:a.example:8443:/base;b.example");
        ServerConnectionSettings settings = new ServerConnectionSettings(meta);
        assertEquals("wss://a.example:8443/base/services/device/v1", settings.makeWsUrl("/services/device/v1"));
        assertEquals("https://a.example:8443/base/x", settings.makeHttpUrl("/x"));
        settings.onError();
        // Without ssl or a port, the second entry yields ws and port 80.
        assertEquals("ws://b.example:80/services/device/v1", settings.makeWsUrl("/services/device/v1"));
        settings.onError();
        // A second error wraps back to the first entry.
        assertEquals("https://a.example:8443/base", settings.userFriendly());
    }
}
