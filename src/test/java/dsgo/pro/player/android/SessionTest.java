/*
 * Checks the app's start-up and BackgroundService sessions against Stub servers under Robolectric.
 * One test covers App starting the service and arming a relaunch alarm when a crash is handed to
 * its uncaught-exception handler. Another covers the maker's InfoManager answering after its
 * binder dies. The last covers a session that goes foreground, announces itself, sends heartbeats,
 * holds events until ready and then moves to the next server address.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.hikvision.dmb.IInfoCapability;
import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.IInfoService;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.IInfoTime;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.SdkVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * The exact announce line the Stub prints, carrying the device id that TestApp sets.
     */
    private static final String ANNOUNCE = "deviceAnnounceMessage { deviceUniqueId: \"6e2f0c1d9a7b3c45\" appVersion: \"0.354-lite\" protocol: 4 }";

    /** App starts BackgroundService as its own start, leaves the maker's SDK alone, and a crash arms a relaunch alarm. */
    @Test
    public void appStart() {
        // Robolectric has already run App.onCreate, so the service start is queued, marked with
        // the self extra.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("self", false));
        // The logs show the maker's util manager was only asked whether it is available and never
        // started, and InfoManager logged nothing.
        assertTrue(ShadowLog.getLogsForTag("InfoUtilManager").stream().anyMatch(l -> l.msg.equals("isAvailable false")));
        assertTrue(ShadowLog.getLogsForTag("InfoUtilManager").stream().noneMatch(l -> l.msg.startsWith("startUp")));
        assertTrue(ShadowLog.getLogsForTag("InfoManager").isEmpty());

        // App's handler hands over to the handler it found before ending the process: one that throws stands in for it, so the JVM lives on.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before app.onCreate so that App takes it as the previous handler; its throw
        // ends the chain with IllegalStateException.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { throw new IllegalStateException("system handler"); });
        // now is the lower bound for the relaunch alarm's trigger time.
        long now = System.currentTimeMillis();
        try {
            // Running onCreate again makes App install its handler over the throwing one.
            app.onCreate();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
            // Reached only if the crash did not reach the throwing handler.
            fail();
        } catch (IllegalStateException expected) {
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // The relaunch is due 5 s after the crash: no earlier than now + 5000 and no later
            // than the current time + 5000.
            assertTrue(alarm.getTriggerAtMs() >= now + 5000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 5000);
            assertEquals(MainActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        } finally {
            // Restores the handler so later tests see the default again.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Once the maker's service dies, an InfoManager already handed out answers as it does with no service, rather than throwing. */
    @Test
    public void makersServiceGoneLeavesGettersNull() throws Exception {
        // Registers a service under INFO_SERVICE whose getters all return null and whose flag is
        // false, so that InfoManager.getInstance can bind to it.
        ShadowServiceManager.addBinderService("INFO_SERVICE", IInfoService.class, new IInfoService.Stub() {
            public IInfoDisplay getInfoDisplay() { return null; }
            public IInfoSystem getInfoSystem() { return null; }
            public IInfoTime getInfoTime() { return null; }
            public IInfoUtil getInfoUtil() { return null; }
            public IInfoNetwork getInfoNetwork() { return null; }
            public IInfoSadp getInfoSadp() { return null; }
            public SdkVersion getSdkVersion() { return null; }
            public boolean getDMBFlag() { return false; }
            public void setDMBFlag(boolean enable) { }
            public IInfoCapability getInfoCapability() { return null; }
        });
        InfoManager manager = InfoManager.getInstance();
        // While the service lives, the flag comes from it: false.
        assertFalse(manager.getDMBFlag());
        Field death = InfoManager.class.getDeclaredField("deathRecipient_user"); // what the binder calls when the service dies
        death.setAccessible(true);
        ((IBinder.DeathRecipient) death.get(null)).binderDied();
        // After the death callback the manager answers as it does with no service: null getters
        // and a true flag, and setDMBFlag does not throw.
        assertNull(manager.getInfoSystem());
        assertTrue(manager.getDMBFlag());
        manager.setDMBFlag(true);
    }

    /** The service goes foreground, holds a wake lock, connects and announces itself, sends heartbeats, holds events until READY and moves to the next server when its server drops. */
    @Test
    public void sessionAndReconnect() throws Exception {
        try (Stub first = new Stub(); Stub second = new Stub()) {
            // The two server addresses are joined by a semicolon; the player announces to the
            // first one first.
            Host host = new Host(first.address() + ";" + second.address());
            host.launch();
            assertTrue(host.until(() -> first.count(ANNOUNCE, 0) == 1, 10000));
            BackgroundService service = (BackgroundService) host.services.get(BackgroundService.class);
            // The service runs in the foreground under notification 1009 and holds the latest wake
            // lock.
            assertEquals(1009, shadowOf(service).getLastForegroundNotificationId());
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

            // Seven seconds of looper time brings a heartbeat, which must reach the Stub within 3
            // s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertTrue(host.until(() -> first.count("<- type: HEARTBEAT", 0) > 0, 3000));

            // A volume change makes an event, but none reaches the Stub until it sends ready.
            first.send("volume 40");
            host.idle(500);
            assertEquals(0, first.count("<- type: EVENT", 0));
            first.send("ready");
            assertTrue(host.until(() -> first.count("<- type: EVENT", 0) > 0, 3000));

            // Closing the first Stub kills its process, so the player must announce itself to the
            // second address and stay connected.
            first.close();
            assertTrue(host.until(() -> second.count(ANNOUNCE, 0) == 1, 10000));
            assertTrue(host.device().isConnected());
        }
    }
}
