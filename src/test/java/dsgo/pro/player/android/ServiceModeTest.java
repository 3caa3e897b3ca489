/*
 * Pairs the player with a fresh Stub before each test and drives the main activity's service-mode
 * screen, whose presence is read from the fragment in R.id.frame. One test checks that an
 * info-window command opens it, showing the device id and the host's IPv4 addresses, and that it
 * closes by itself after roughly 30 s. The same test reopens it by key, click and long press, and
 * checks that close finishes the app and that pausing leaves no alarm scheduled. The other test
 * opens settings from service mode and checks the authorization screen.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.ServiceModeView;
import dsgo.pro.player.android.views.SettingsAuthorizeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;

/** Service mode and settings, with the player paired to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceModeTest {
    /**
     * Each test gets its own Stub, Host and paired activity from pair; stop only closes the Stub
     * process.
     */
    private Stub stub;
    private Host host;
    private MainActivity main;

    @Before
    public void pair() throws Exception {
        stub = new Stub();
        host = new Host(stub.address());
        main = host.pair(stub);
    }

    @After
    public void stop() {
        stub.close();
    }

    private Fragment frame() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private boolean serviceMode(boolean on) {
        // Polls for up to 5 s until service mode is shown when on is true, or gone when it is
        // false; the instanceof result is compared with on.
        return host.until(() -> frame() instanceof ServiceModeView == on, 5000);
    }

    private String text(Fragment f, int id) {
        // Expects id to name a TextView inside the fragment's view.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void serviceMode() throws Exception {
        int from = stub.lines.size();
        stub.send("info-window on");
        assertTrue(serviceMode(true));
        // The player reports the window's state change back to the Stub.
        assertTrue(host.until(() -> stub.count("INFO_WINDOW_STATE_CHANGED", from) > 0, 5000));
        assertEquals("6e2f0c1d9a7b3c45", text(frame(), R.id.uid));
        String ips = text(frame(), R.id.ips);
        assertTrue(ips.startsWith("IPs:\n"));
        // Every address on this machine that is IPv4, not loopback and not link-local must appear
        // on its own line.
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(n.getInetAddresses()))
                if (a instanceof Inet4Address && !a.isLoopbackAddress() && !a.isLinkLocalAddress()) assertTrue(ips.contains(a.getHostAddress() + "\n"));
        // After 28 s of looper time service mode is still open; 3 s more, 31 s in all, closes it,
        // so the timeout lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        host.idle(200);
        assertTrue(frame() instanceof ServiceModeView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(serviceMode(false));

        // The DPAD_CENTER key, the back button and a long press on the root each switch the mode.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(serviceMode(true));
        frame().getView().findViewById(R.id.back).performClick();
        assertTrue(serviceMode(false));
        main.findViewById(R.id.root).performLongClick();
        assertTrue(serviceMode(true));

        frame().getView().findViewById(R.id.close).performClick();
        // Close finishes the activity and the background service stops itself.
        assertTrue(host.until(main::isFinishing, 5000));
        assertTrue(shadowOf(host.services.get(BackgroundService.class)).isStoppedBySelf());
        AlarmManager am = (AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE);
        // Two alarms are left scheduled after close; once the activity is paused, none remain.
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        host.main.pause();
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
    }

    @Test
    public void settings() {
        host.device().setServiceMode(true);
        assertTrue(serviceMode(true));
        frame().getView().findViewById(R.id.settings).performClick();
        // The settings button starts SettingsActivity by intent and leaves service mode.
        Intent i = shadowOf(host.app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(serviceMode(false));

        // Robolectric does not launch the recorded intent, so the activity is built from it by
        // hand.
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
        host.idle(200);
        Fragment f = s.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        assertTrue(f instanceof SettingsAuthorizeView);
        assertEquals("6e2f0c1d9a7b3c45", text(f, R.id.uid));
        assertTrue(text(f, R.id.server).contains(stub.address()));
        // Shows "Authorized" because the player was already paired in pair.
        assertEquals("Authorized", text(f, R.id.code));
    }
}
