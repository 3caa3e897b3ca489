/*
 * Drives the player against a Stub server process under Robolectric. One test checks that a
 * published schedule's timeline follows the player's clock, wraps back one day at local midnight
 * and is restored after the service restarts. The other checks that template zones are laid out,
 * faded in and reported as played. advanceTo runs the fast clock by alternating 500 ms main-looper
 * steps with short real-time idles, so socket traffic keeps pace. The shared host field lets stop
 * destroy the BackgroundService after each test, and shown, front and find walk the view tree to
 * reach the ScheduleView and its front image.
 */
package dsgo.pro.player.android;

import static dsgo.pro.player.android.DataUpdateTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dsgo.pro.player.android.views.playing.ScheduleView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.impl.Schedule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.stream.LongStream;

/** The schedule timeline and the template zones, on a schedule published by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000; the timeline is expected to wrap back by
     * exactly this much.
     */
    private static final long DAY = 86400000L;

    /**
     * Set by each test through join so that stop can tear down the service; it stays null if a
     * test fails before joining.
     */
    private Host host;

    @After
    public void stop() {
        // The null check covers a test that failed before host was assigned.
        if (host != null) host.services.get(BackgroundService.class).onDestroy();
    }

    /** Runs the clock fast (half-second steps, real time between for the sockets) up to the player's time t. */
    private static void advanceTo(Host host, Device device, long t) {
        // Loops on the player's clock, not wall time: each pass moves the Robolectric main looper
        // 500 ms, then lets real threads run for 20 ms, so the player can overshoot t by up to one
        // step.
        while (device.timeService().timestamp() < t) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            host.idle(20);
        }
        // A last real-time idle lets work set off by the final step reach the Stub before the
        // caller counts its lines.
        host.idle(100);
    }

    @Test
    public void timelineAdvancesLoopsDailyAndIsPlayedAgainAfterRestart() throws Exception {
        // end is the next local midnight: the start of today in the system zone plus DAY.
        long end = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + DAY;
        try (Stub stub = new Stub()) {
            // The stand-in's day runs from local midnight to the next; the player's clock starts a minute before its end.
            stub.send("time-shift " + (end - 60000 - Instant.now().toEpochMilli()) / 1000);
            // Waits up to 500 × 10 ms for the Stub to confirm the shift before the player joins;
            // with the wall clock at 23:00, the shift is 3600000 − 60000 ms, or 3540 s.
            for (int i = 0; i < 500 && stub.count("time route now answers", 0) == 0; i++) Thread.sleep(10);
            File dir = folder(4, FULL);
            host = join(stub, true);
            // published returns the schedule's resource name, which is compared later with what
            // the restarted Device loads.
            String name = published(host, stub, "publish " + dir);
            Device device = host.device();
            assertTrue(host.until(() -> device.schedule().getValue() != null, 10000));
            Schedule schedule = device.schedule().getValue();
            // from marks where this test's part of the Stub output starts, so PLAYLIST_ENDED lines
            // from earlier steps are not counted.
            int from = stub.lines.size();
            long first = schedule.item().getValue().current().timestamp();
            // The first item's time must lie between 70 s and 10 s before midnight, around the
            // player's clock starting one minute before end.
            assertTrue(first > end - 70000 && first < end - 10000);
            advanceTo(host, device, first + 10000);
            // After 10 s of player time, the item's timestamp has moved by exactly that much and
            // no playlist end has been reported yet.
            assertEquals(first + 10000, schedule.item().getValue().current().timestamp());
            assertEquals(0, stub.count("eventType: PLAYLIST_ENDED", from));

            advanceTo(host, device, end);
            // At midnight the timeline wraps: exactly one PLAYLIST_ENDED is reported and the
            // offset becomes −DAY, so the item reads end − DAY, the start of the day just ended.
            assertTrue(host.until(() -> stub.count("eventType: PLAYLIST_ENDED", from) == 1 && schedule.timestampOffset() == -DAY, 2000));
            assertEquals(end - DAY, schedule.item().getValue().current().timestamp());

            // Destroying the service and building a new Device over the same app acts as a
            // restart.
            host.services.get(BackgroundService.class).onDestroy();
            Device again = new Device(host.app);
            try {
                assertTrue(host.until(() -> again.schedule().getValue() != null, 10000));
                assertEquals(name, again.schedule().getValue().resource());
                assertNotNull(again.schedule().getValue().item().getValue());
                // One GET of /schedules/ counted from the very first line: the restarted Device
                // loaded the schedule without requesting it again.
                assertEquals(1, stub.count("http GET /schedules/", 0));
            } finally {
                again.close();
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w960dp-h540dp-land")
    public void templateZonesTransitionsAndPlayedItems() throws Exception {
        try (Stub stub = new Stub()) {
            File dir = folder(6, "\"x\":400,\"y\":0,\"width\":800,\"height\":450");
            host = join(stub, true);
            published(host, stub, "publish " + dir + " 2 FADE");
            // A null previous accepts the first ScheduleView found.
            ImageView image = shown(host, null);
            View player = (View) image.getParent();
            // With a scale of 0.6, the zone's x of 400 gives a left margin of 240 and its width of
            // 800 gives 480, leaving 240 on the right of 960; its height of 450 gives 270, leaving
            // 270 below in a height of 540.
            assertArrayEquals(new int[]{240, 0, 240, 270}, margins(player));
            // FADE: the first item comes in over the old template's zones, then rests at its zone's Z
            assertTrue(image.getAnimation() instanceof AlphaAnimation);
            assertEquals(1000, image.getAnimation().getDuration());
            // Mid-fade the player sits at Z 11200; once the animation has ended, it must reach
            // 1000 within 3 s.
            assertEquals(11200, player.getZ(), 0);
            assertTrue(host.until(() -> image.getAnimation().hasEnded() && player.getZ() == 1000, 3000));

            // each replaced item is reported with the time it played, 2 s at most
            assertTrue(host.until(() -> played(stub).anyMatch(d -> d >= 1900) && stub.count("contentPlayedEvent { resourceId: 1 ", 0) > 0
                    && stub.count("contentPlayedEvent { resourceId: 2 ", 0) > 0, 15000));
            assertTrue(played(stub).allMatch(d -> d <= 2000));

            // portrait: the template is laid over the display's height
            ScheduleView landscape = find(host.main.get().getWindow().getDecorView(), ScheduleView.class);
            // Keeping the landscape ScheduleView lets shown wait until it is replaced by one built
            // for portrait.
            send(host, stub, "orientation portrait");
            assertArrayEquals(new int[]{135, 0, 135, 480}, margins((View) shown(host, landscape).getParent()));
        }
    }

    /**
     * Reads playbackDuration from every ITEM_PLAYED line, negative values included; if a matching
     * line lacks the field, replaceAll leaves the whole line and parseLong throws.
     */
    private static LongStream played(Stub stub) {
        return stub.lines.stream().filter(l -> l.contains("eventType: ITEM_PLAYED"))
                .mapToLong(l -> Long.parseLong(l.replaceAll(".*playbackDuration: (-?\\d+).*", "$1")));
    }

    private static int[] margins(View player) {
        // The cast requires the player's parent to be a RelativeLayout; the order left, top,
        // right, bottom matches the expected arrays.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) player.getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
    }

    /** Gives the schedule view's video player a surface, as a screen would, and returns the image in front once shown. */
    private static ImageView shown(Host host, ScheduleView previous) {
        View root = host.main.get().getWindow().getDecorView();
        // Waits until the ScheduleView found is a different object from previous, that is, one
        // built after it.
        assertTrue(host.until(() -> find(root, ScheduleView.class) != previous, 10000));
        ScheduleView schedule = find(root, ScheduleView.class);
        // Robolectric gives the TextureView no surface, so the listener is called by hand with a
        // null texture and zero size to let the video player go on.
        find(schedule, TextureView.class).getSurfaceTextureListener().onSurfaceTextureAvailable(null, 0, 0);
        // A one-element array lets the polling lambda store the image it found.
        ImageView[] front = new ImageView[1];
        assertTrue(host.until(() -> (front[0] = front(schedule)) != null, 5000));
        return front[0];
    }

    private static ImageView front(ViewGroup schedule) {
        for (int i = 0; i < schedule.getChildCount(); i++) {
            View v = schedule.getChildAt(i);
            // The front item is the first child group, in child order, that is at Z 1000 or above
            // and whose first child is an ImageView.
            if (v.getZ() >= 1000 && v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof ImageView) return (ImageView) ((ViewGroup) v).getChildAt(0);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first search that may return v itself and returns the first match in child order,
        // or null if none.
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }
}
