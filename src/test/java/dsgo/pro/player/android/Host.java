package dsgo.pro.player.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import dsgo.pro.player.core.Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Android's part around the app under Robolectric: points meta-data SERVER at a server, creates the
 * services the app starts, hands BackgroundService's binder to whoever binds, launches MainActivity
 * and runs the main looper.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<Class<?>, Service> services = new HashMap<>();
    public ActivityController<MainActivity> main;
    private int startId;
    private long realMark = System.currentTimeMillis();

    public Host(String server) {
        meta(app, "SERVER", server);
        // frames follow the looper's clock instead of pushing it on by a frame each
        ShadowChoreographer.setPaused(true);
    }

    static void meta(Context app, String key, String value) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
    }

    /** A device's media side: native graphics ready before the app's threads start, and decoders. */
    public void media() {
        // Robolectric's graphics JNI resolves its NIO classes on first use: done here, before the app's threads start, as racing it aborts the VM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // The host's decoders: each copies its input, as a device's codec would hand out decoded frames.
        for (String mime : new String[]{"audio/mp4a-latm", "video/avc"}) {
            MediaFormat f = new MediaFormat();
            f.setString(MediaFormat.KEY_MIME, mime);
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(f).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(mime.startsWith("video") ? new int[]{0x7f420888} : new int[0]).build()).build());
            ShadowMediaCodec.addDecoder(mime, new ShadowMediaCodec.CodecConfig(65536, 65536, (in, out) -> out.put(in)));
        }
    }

    public MainActivity launch() {
        startServices();
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup();
        idle(100);
        return main.get();
    }

    /** Launches, waits for DEVICE_ANNOUNCE at the stand-in and pairs through it. */
    public MainActivity pair(Stub stub) {
        MainActivity activity = launch();
        assertTrue(until(() -> stub.count("DEVICE_ANNOUNCE", 0) > 0, 10000));
        for (String c : new String[]{"token 4821", "authorize", "ready"}) command(stub, c);
        return activity;
    }

    /**
     * Types a command to the stand-in and waits for the player's acknowledgement, one at a time: the
     * player handles incoming messages on a pool, so it may reorder them. Returns the stand-in's line
     * count from before the command.
     */
    public int command(Stub stub, String c) {
        int from = stub.lines.size();
        long n = stub.count("<- type: ACKNOWLEGED", 0);
        stub.send(c);
        assertTrue(c, until(() -> stub.count("<- type: ACKNOWLEGED", 0) > n, 10000));
        return from;
    }

    public Device device() {
        return ((BackgroundService.DeviceBinder) binder()).getDevice();
    }

    private Object binder() {
        return ((BackgroundService) services.get(BackgroundService.class)).onBind(BackgroundService.getIntent(app));
    }

    /** Creates (once) and starts each service the app asked for. */
    @SuppressWarnings("unchecked")
    public void startServices() {
        ShadowApplication shadow = shadowOf(app);
        for (Intent i; (i = shadow.getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                Service s = services.get(cls);
                if (s == null) {
                    s = Robolectric.buildService(cls, i).create().get();
                    services.put(cls, s);
                    if (s instanceof BackgroundService)
                        shadow.setComponentNameAndServiceForBindService(new ComponentName(app, cls), ((BackgroundService) s).onBind(i));
                }
                s.onStartCommand(i, 0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper in steps of 10 ms, ms in all, its clock making up the real time each step took. */
    public void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(10, now - realMark)));
            realMark = now;
            drawingTime();
            startServices();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A display's frame sets the window's drawing time (ViewRootImpl.draw, from the Choreographer) before drawing it; here the
     * window has no valid Surface, so it stays 0, and drawing the decor view into a bitmap (the start's PNGs, the player's
     * own screenshot) takes an animation kept after its end (fillAfter) back to before its start: alpha 0, or slid off.
     * The host gives it the looper's clock, as Robolectric's own screenshots do.
     */
    private void drawingTime() {
        View decor = main == null ? null : main.get().getWindow().peekDecorView();
        if (decor != null && decor.getViewRootImpl() != null)
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor.getViewRootImpl(), "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
    }

    /** Runs the looper until done, at most timeoutMs; returns done's last answer. */
    public boolean until(BooleanSupplier done, long timeoutMs) {
        for (long t = 0; t < timeoutMs && !done.getAsBoolean(); t += 50) idle(50);
        return done.getAsBoolean();
    }

    public Activity top() {
        return main.get();
    }
}
