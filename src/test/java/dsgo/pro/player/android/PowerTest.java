/*
 * Tests the power schedule, manual power and the offline counter against a Stub whose clock is
 * shifted in whole seconds. start pairs the player with the Stub set to a chosen instant and
 * records k, the gap between the player's TimeService time and elapsedRealtime. align and jumpTo
 * then advance the main looper's fake clock and re-shift the Stub, so both clocks move together.
 * client and feed reach private Client members by reflection, either to force a reconnect or to
 * inject a raw server frame. The @After method closes the Stub that start opened.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.protobuf.ByteString;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.PowerOffView;
import dsgo.pro.player.android.views.playing.PowerOnView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.net.Client;
import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.protobuf.server.PowerScheduleMessageBytesProto.PowerScheduleBytesMessage;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;

/** Power schedule, manual power and the offline counter, against the stand-in whose clock follows the player's. */
@RunWith(RobolectricTestRunner.class)
public class PowerTest {
    private Stub stub;
    private Host host;
    /**
     * Set by start so that the player's time is about elapsedRealtime + k; align keeps the Stub's
     * clock on that line.
     */
    private long k;

    @After
    public void close() {
        stub.close();
    }

    @Test
    public void scheduleAppliesAndRebootsBeforeWake() throws Exception {
        start("2030-01-01T23:50:00Z"); // a Tuesday, UTC as on the wire
        int from = stub.lines.size();
        // Schedule bytes that are not a zip must be refused with exactly one NOT_ACKNOWLEGED.
        feed(ServerMessageContainer.newBuilder().setType(ServerMessageType.POWER_SCHEDULE).setPowerScheduleBytesMessage(
                PowerScheduleBytesMessage.newBuilder().setPowerScheduleBytes(ByteString.copyFromUtf8("not a zip"))).build());
        assertTrue(host.until(() -> stub.count("<- type: NOT_ACKNOWLEGED", from) == 1, 2000));

        int sent = stub.lines.size();
        // At the start time the last action already passed is off at Tue 12:00, so the player
        // switches off at once. The reboot flag belongs to the Wed 00:00 wake.
        stub.send("power-schedule off@Tue 12:00, on@Wed 00:00 reboot");
        assertTrue(host.until(() -> frame() instanceof PowerOffView, 3000));
        assertTrue(host.until(() -> stub.count("<- type: ACKNOWLEGED", sent) >= 1 && stub.count("POWER_SCHEDULE_CHANGED", from) == 1
                && stub.count("powerState: false cause: SCHEDULED", from) == 1, 3000));
        assertNotNull(prefs().getString("KEY_POWERSCHEDULE", null));
        PowerManager pm = host.app.getSystemService(PowerManager.class);
        // 80 s before the 00:00 wake no reboot has been requested yet, while 40 s before it the
        // app's name has been given as the reboot reason.
        jumpTo("2030-01-01T23:58:40Z");
        assertTrue(shadowOf(pm).getRebootReasons().isEmpty());
        jumpTo("2030-01-01T23:59:20Z");
        assertTrue(shadowOf(pm).getRebootReasons().contains(host.app.getString(R.string.app_name)));
    }

    @Test
    public void manualPowerHoldsUntilNextAction() throws Exception {
        start("2030-01-01T12:00:00Z");
        // At Tue 12:00 the last action passed is on at 11:00, so the player stays on. The next
        // action is off at 12:07.
        stub.send("power-schedule on@Tue 11:00, off@Tue 12:07, on@Tue 12:09");
        assertTrue(host.until(() -> stub.count("POWER_SCHEDULE_CHANGED", 0) == 1, 3000));
        int from = stub.lines.size();
        stub.send("power off");
        assertTrue(host.until(() -> frame() instanceof PowerOffView
                && stub.count("powerState: false cause: MANUAL", from) == 1, 3000));
        // A manual off is stored, so it survives a restart.
        assertFalse(prefs().getBoolean("KEY_POWERSTATE", true));
        jumpTo("2030-01-01T12:06:30Z"); // re-evaluated at most 5 min after the schedule came
        assertTrue(frame() instanceof PowerOffView);
        // By 12:09:30 the on action at 12:09 has passed, and the manual off no longer holds.
        jumpTo("2030-01-01T12:09:30Z");
        assertTrue(host.until(() -> frame() instanceof PowerOnView, 1000));
    }

    @Test
    public void offlineWeekPowersOffAndIndicatorShows() throws Exception {
        start("2030-01-01T12:00:00Z");
        // A connected player keeps the counter at 0.
        assertTrue(host.until(() -> prefs().getLong("OfflineCounter", -1) == 0, 2000));
        prefs().edit().putLong("OfflineCounter", 604799500L).commit(); // a week offline but 0.5 s
        client().reconnect(); // drops the connection as the network would; it comes back 2 s later
        // The 2 s spent offline push the counter past one week, which switches to PowerOffView.
        // Reconnecting switches back on.
        assertTrue(host.until(() -> frame() instanceof PowerOffView, 3000));
        assertTrue(host.until(() -> frame() instanceof PowerOnView, 5000));
        View noConnect = host.main.get().findViewById(R.id.no_connect);
        stub.close();
        host.idle(500);
        // 0.5 s after the Stub closes, the no-connection indicator is still hidden. After 61 s
        // more of looper time it shows.
        assertEquals(View.GONE, noConnect.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.idle(100);
        assertEquals(View.VISIBLE, noConnect.getVisibility());
    }

    /** Sets the stand-in's clock so the player's time reads at, launches and pairs; from then on the stand-in follows the player's clock. */
    private void start(String at) throws Exception {
        stub = new Stub();
        long t = Instant.parse(at).toEpochMilli();
        // The shift is sent in whole seconds, and long division drops any fraction toward zero.
        stub.send("time-shift " + (t - Instant.now().toEpochMilli()) / 1000);
        while (stub.count("time route now answers", 0) == 0) Thread.sleep(10);
        host = new Host(stub.address());
        host.pair(stub);
        // The player counts as synced once its time is within a second below the chosen instant.
        assertTrue(host.until(() -> frame() instanceof PowerOnView && TimeService.instance().timestamp() > t - 1000, 5000));
        k = TimeService.instance().timestamp() - SystemClock.elapsedRealtime();
        align(0);
    }

    /** Advances the fake clock by at least ms and sets the stand-in's whole-second shift so its clock equals elapsedRealtime + k. */
    private void align(long ms) {
        // shift is one more than the floor of (elapsedRealtime + ms + k - real) / 1000. The looper
        // then idles until elapsedRealtime + k equals real + shift*1000, which is the Stub's
        // clock. Example: if elapsedRealtime + k - real = 2300 and ms = 1000, shift is
        // floor(3300/1000) + 1 = 4 and the idle is 4000 - 2300 = 1700 ms, which is at least ms.
        long real = Instant.now().toEpochMilli(), shift = Math.floorDiv(SystemClock.elapsedRealtime() + ms + k - real, 1000) + 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shift * 1000 + real - k - SystemClock.elapsedRealtime()));
        stub.send("time-shift " + shift);
    }

    private void jumpTo(String at) throws Exception {
        // Steps in jumps of at least 1 s, sleeping 10 ms between them, until the player's
        // TimeService reaches the target.
        for (long t = Instant.parse(at).toEpochMilli(); TimeService.instance().timestamp() < t; Thread.sleep(10)) align(1000);
        // Runs the work posted by the last jump before the caller checks the screen.
        host.idle(100);
    }


    private Fragment frame() {
        return host.main.get().getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file that the other tests open by name.
        return host.app.getSharedPreferences("SharedPrefencesKeyValueStorage", 0);
    }

    private Client client() throws Exception {
        Field f = Device.class.getDeclaredField("_client");
        f.setAccessible(true);
        return (Client) f.get(host.device());
    }

    /** Hands a server frame to the Client as its transport does. */
    private void feed(ServerMessageContainer m) throws Exception {
        // onTransportMessageReceived is private, so it is looked up and opened by reflection.
        Method received = Client.class.getDeclaredMethod("onTransportMessageReceived", byte[].class);
        received.setAccessible(true);
        // The cast to Object passes the byte array as the single argument rather than spreading it
        // as varargs.
        received.invoke(client(), (Object) m.toByteArray());
    }
}
