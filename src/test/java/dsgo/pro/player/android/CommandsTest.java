/*
 * Drives the player through server commands. Before each test a fresh Stub is paired through Host.
 * cmd sends one command and returns the Stub's position in its received lines. Assertions then
 * poll with host.until, either for Android service state or for lines logged after that position.
 * fakeTime advances the main looper's clock to fire scheduled work such as periodic reports.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;

import dsgo.pro.player.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** The server's commands and requests, with the player paired to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommandsTest {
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

    private int cmd(String c) {
        return host.command(stub, c);
    }

    /** The first message from the player since from that contains text. */
    private String reply(String text, int from) {
        // Waits up to 5000 for a matching line; the get then cannot fail, since the count was
        // positive.
        assertTrue(text, host.until(() -> stub.count(text, from) > 0, 5000));
        return stub.lines.subList(from, stub.lines.size()).stream().filter(l -> l.contains(text)).findFirst().get();
    }

    private void fakeTime(int seconds) {
        // Moving the main looper's clock runs work posted with delays up to that many seconds;
        // host.idle then gives other work time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.idle(500);
    }

    @Test
    public void volume() {
        int from = cmd("volume 50");
        AudioManager am = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is half of the maximum, truncated: with a maximum of 15, (int) (15 * 0.5f) is
        // 7.
        assertTrue(host.until(() -> am.getStreamVolume(AudioManager.STREAM_MUSIC) == (int) (max * 0.5f), 5000));
        reply("eventType: VOLUME_CHANGED", from);
    }

    @Test
    public void orientation() {
        cmd("orientation portrait");
        // Portrait is applied by rotating the root view 90 degrees.
        assertTrue(host.until(() -> main.findViewById(R.id.root).getRotation() == 90, 5000));
    }

    @Test
    public void deviceInfoAndState() throws Exception {
        // Set first so the state reply carries the name.
        cmd("name Lobby");
        assertTrue(reply("<- type: DEVICE_STATE", cmd("request state"))
                .endsWith("{ isOn: true isInfoWindowShown: false name: \"Lobby\" orientation: LANDSCAPE volume { volume: 0 } }"));
        String info = reply("<- type: DEVICE_INFO", cmd("request info"));
        assertTrue(info, info.contains("{ vendor: \"robolectric\" model: \"robolectric\" orientation: LANDSCAPE supportedOrientations: LANDSCAPE "
                + "supportedOrientations: PORTRAIT supportedOrientations: REVERSE_LANDSCAPE supportedOrientations: REVERSE_PORTRAIT"));
        // Every non-loopback, non-link-local IPv4 address of the machine must be listed in the
        // info.
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(n.getInetAddresses()))
                if (a instanceof Inet4Address && !a.isLoopbackAddress() && !a.isLinkLocalAddress()) assertTrue(info.contains(a.getHostAddress()));
    }

    @Test
    public void reportsAndHardware() {
        // The first report arrives right after the command; 10 s of fake time later, a second one
        // makes the count 2.
        int from = cmd("report-interval 10");
        assertTrue(reply("<- type: DEVICE_REPORT", from).contains("storages { path: "));
        fakeTime(10);
        assertTrue(host.until(() -> stub.count("<- type: DEVICE_REPORT", from) == 2, 5000));
        // Interval 0 stops reports: 20 s later, none has arrived since this command.
        int stopped = cmd("report-interval 0");
        fakeTime(20);
        assertEquals(0, stub.count("<- type: DEVICE_REPORT", stopped));
        cmd("request hardware");
        host.idle(500);
        // The hardware request must not lead to any HTTP POST.
        assertEquals(0, stub.count("http POST", stopped));
    }

    @Test
    public void storedEvents() {
        assertTrue(reply("<- type: STORED_EVENTS", cmd("request stored-events")).endsWith("eventsContainer { }"));
    }

    @Test
    public void screenshot() throws Exception {
        // Portrait is set first, so the captured image is rotated relative to the display.
        cmd("orientation portrait");
        cmd("screenshot");
        View decor = main.getWindow().getDecorView();
        // Robolectric's window has no surface, so nothing is drawn and invalidate() brings no frame: ask for a layout pass.
        assertTrue(host.until(() -> {
            decor.requestLayout();
            return stub.uploads.list().length > 0;
        }, 10000));
        File png = stub.uploads.listFiles()[0];
        // Uploads are named screenshot- plus digits and .png.
        assertTrue(png.getName().matches("screenshot-\\d+\\.png"));
        byte[] data = Files.readAllBytes(png.toPath());
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        DisplayMetrics dm = main.getResources().getDisplayMetrics();
        // Width and height swap: with widthPixels 480 and heightPixels 800, the image must be 800
        // wide and 480 high.
        assertEquals(dm.heightPixels + "x" + dm.widthPixels, b.getWidth() + "x" + b.getHeight());
    }

    @Test
    public void reboot() {
        cmd("reboot hard");
        PowerManager pm = (PowerManager) host.app.getSystemService(Context.POWER_SERVICE);
        // A hard reboot asks PowerManager to reboot with the app name as the reason, and leaves
        // BackgroundService running.
        assertEquals(host.app.getString(R.string.app_name), shadowOf(pm).getRebootReasons().get(0));
        assertFalse(shadowOf(host.services.get(BackgroundService.class)).isStoppedBySelf());
        cmd("reboot soft");
        // A soft reboot kills this process, and the service stops itself.
        assertTrue(host.until(() -> ShadowProcess.wasKilled(Process.myPid()), 5000));
        assertTrue(shadowOf(host.services.get(BackgroundService.class)).isStoppedBySelf());
        boolean wakeup = false;
        // Drains every started activity; one of them must be WakeupActivity.
        for (Intent i; (i = shadowOf(host.app).getNextStartedActivity()) != null; )
            wakeup |= i.getComponent().getClassName().equals(WakeupActivity.class.getName());
        assertTrue(wakeup);
    }
}
