/*
 * Checks that the player's TimeService follows the Stub's shifted clock and sets the system clock
 * through AlarmManager.setTime. AlarmSpy records each setTime call as an offset from real time.
 * The first test shifts the Stub by +1 h, waits out a first sync round, then shifts it to −2 h and
 * moves the looper 5 minutes to start the next round. The second test, with no server reachable,
 * expects the time to be rebuilt from the stored last known time and power schedule.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;
import android.util.Base64;

import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.protobuf.server.DayOfWeekProto.DayOfWeek;
import dsgo.pro.player.protobuf.server.PowerScheduleActionProto.PowerScheduleAction;
import dsgo.pro.player.protobuf.server.PowerScheduleMessageProto.PowerScheduleMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Time sync with the stand-in and setting the system clock; time recovery without a server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TimeTest.AlarmSpy.class)
public class TimeTest {
    /** Records how far AlarmManager.setTime, the first method of SetupTime's chain that works on this host, sets the clock from real time. */
    @Implements(AlarmManager.class)
    public static class AlarmSpy extends ShadowAlarmManager {
        /**
         * Static so the test can read what the shadow recorded; cleared at the start of the sync
         * test.
         */
        static final List<Long> set = new CopyOnWriteArrayList<>();

        @Implementation
        protected void setTime(long millis) {
            // Stores millis minus now, so setting the clock one hour ahead records about 3600000.
            set.add(millis - real());
        }
    }

    @Test
    public void followsStandInClockAndSetsSystemClock() throws Exception {
        AlarmSpy.set.clear();
        try (Stub stub = new Stub()) {
            stub.send("time-shift 3600");
            while (stub.lines.stream().noneMatch(l -> l.contains("time route now answers"))) Thread.sleep(10);
            Host host = new Host(stub.address());
            host.launch();
            // Within 5 s, both the service's timestamp and at least one recorded setTime must be
            // about +1 h from real time, each within 5 s.
            assertTrue(host.until(() -> Math.abs(TimeService.instance().timestamp() - real() - 3600000) < 5000
                    && AlarmSpy.set.stream().anyMatch(shift -> Math.abs(shift - 3600000) < 5000), 5000));
            assertTrue(stub.lines.stream().anyMatch(l -> l.contains("GET /services/device/v1/timezone?uid=6e2f0c1d9a7b3c45 -> 200")));
            // timestampZoned exceeds timestamp by the system zone's current offset, converted to
            // ms.
            assertEquals(ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds() * 1000L,
                    TimeService.instance().timestampZoned() - TimeService.instance().timestamp());
            assertTrue(host.until(() -> stub.count("v1/time -> 200", 0) >= 11, 20000)); // the first round ends
            // A short real-time idle before the second shift.
            host.idle(500);
            stub.send("time-shift -7200");
            while (stub.count("time route now answers", 0) < 2) Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the next sync round
            // After the −7200 s shift the timestamp must be about two hours behind real time,
            // within 5 s.
            assertTrue(host.until(() -> Math.abs(TimeService.instance().timestamp() - real() + 7200000) < 5000, 5000));
        }
    }

    @Test
    public void recoversTimeFromLastKnownAndFirstPowerOn() {
        // Nothing listens on port 1 of the loopback address, so no sync takes place.
        Host host = new Host("127.0.0.1:1"); // nothing answers: no sync
        PowerScheduleMessage schedule = PowerScheduleMessage.newBuilder().addSchedule(PowerScheduleMessage.PowerScheduleEntry.newBuilder()
                .setAction(PowerScheduleAction.POWER_ON).setDayOfWeek(DayOfWeek.TUESDAY).setTimeOfDay(8 * 3600000)).build();
        // The power schedule is stored Base64-encoded without padding or line breaks, together
        // with the last known time.
        host.app.getSharedPreferences("SharedPrefencesKeyValueStorage", 0).edit()
                .putLong("LastKnownTime", Instant.parse("2030-01-01T15:30:00Z").toEpochMilli())
                .putString("KEY_POWERSCHEDULE", Base64.encodeToString(schedule.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP)).commit();
        host.launch();
        // Expects the clock rebuilt to the POWER_ON entry's 8 h time of day, on the same day as
        // the stored last known time.
        long rebuilt = Instant.parse("2030-01-01T08:00:00Z").toEpochMilli();
        assertTrue(host.until(() -> Math.abs(TimeService.instance().timestamp() - rebuilt) < 5000, 3000));
    }

    private static long real() {
        return Instant.now().toEpochMilli();
    }
}
