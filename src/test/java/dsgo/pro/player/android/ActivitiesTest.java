/*
 * Robolectric tests for the app's declared components: every manifest activity, the accessibility
 * service, boot and package-replaced broadcasts, the permission flow, the screen receiver and log
 * upload. The tests share the application's queue of started activities, which started and answer
 * consume in order. A stray start left in the queue would shift later checks, so the queue is
 * cleared before or after the checks that depend on it. Host launches MainActivity against an
 * address, and Stub supplies an address and URL and records the lines and uploads it receives.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import dsgo.pro.player.R;
import dsgo.pro.player.android.service.SettingsAccessibilityService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.utils.PermissionService;
import dsgo.pro.player.utils.logging.SendLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent started(Class<?> cls) {
        // Pops the next started activity from the shadow application's queue, so each call
        // consumes exactly one start.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private void answer(String permission, boolean grant) {
        // Builds PermissionActivity from the intent that was actually started, so the extras under
        // test are the real ones.
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class, started(PermissionActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, r.requestedPermissions);
        if (grant) shadowOf(app).grantPermissions(permission);
        // Delivers the answer as the system would: 0 for granted and -1 for denied, matching
        // PackageManager's constants.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{grant ? 0 : -1});
        assertTrue(a.isFinishing());
        // Clears leftover starts so the next started call sees only later ones.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Every activity of the manifest starts and shows its layout; OfferDeleteActivity's delete asks to uninstall the package. */
    @Test
    public void manifestActivities() throws Exception {
        // Right after launch the frame is shown and the no-connection view is not.
        MainActivity main = new Host("127.0.0.1:1").launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame).getVisibility());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.no_connect).getVisibility());
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare exactly six activities; adding or removing one means changing
        // this count.
        assertEquals(6, activities.length);
        for (ActivityInfo info : activities) {
            Activity a = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            assertTrue(info.name, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
            if (a instanceof SettingsActivity) assertNotNull(a.findViewById(R.id.settings_container));
            if (!(a instanceof OfferDeleteActivity)) continue;
            // Empties the queue so the next started activity is the one the click causes.
            shadowOf(app).clearNextStartedActivities();
            a.findViewById(R.id.delete).performClick();
            Intent delete = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE, delete.getAction());
            assertEquals("package:dsgo.pro.player.android", delete.getDataString());
        }
    }

    /** The accessibility service is declared with its config and relaunches the player when created. */
    @Test
    public void accessibilityService() throws Exception {
        // GET_META_DATA is needed, or metaData would be null.
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, SettingsAccessibilityService.class), PackageManager.GET_META_DATA);
        assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, info.permission);
        XmlResourceParser xml = app.getResources().getXml(info.metaData.getInt("android.accessibilityservice"));
        while (xml.next() != XmlPullParser.START_TAG) ;
        assertEquals("accessibility-service", xml.getName());
        // Defaults to 0 when the attribute is missing, so a missing attribute fails against the
        // nonzero FEEDBACK_GENERIC.
        assertEquals(AccessibilityServiceInfo.FEEDBACK_GENERIC, xml.getAttributeIntValue("http://schemas.android.com/apk/res/android", "accessibilityFeedbackType", 0));
        Robolectric.buildService(SettingsAccessibilityService.class).create();
        started(MainActivity.class);
    }

    /** The no-connection indicator, held back for the first 60 s, follows the connection again after the screen went off and on within them. */
    @Test
    public void offlineIndicatorAfterEarlyStop() throws Exception {
        Host host;
        // Closing the Stub at the end of this block cuts the connection before the indicator is
        // checked.
        try (Stub stub = new Stub()) {
            host = new Host(stub.address());
            host.pair(stub);
            // Pause, stop, restart and resume stand for the screen going off and on while still
            // inside the first 60 s.
            host.main.pause().stop().restart().resume();
            host.idle(100);
        }
        View noConnect = host.main.get().findViewById(R.id.no_connect);
        // The indicator must come back once the connection is gone, rather than staying held back
        // after the early stop.
        assertTrue(host.until(() -> noConnect.getVisibility() == View.VISIBLE, 5000));
        host.services.get(BackgroundService.class).onDestroy();
    }

    /** A permission request waits for MainActivity, goes through PermissionActivity and resolves; a denial is remembered. */
    @Test
    public void permissionRequests() throws Exception {
        Host host = new Host("127.0.0.1:1");
        PermissionService permissions = ((App) app).permissionService();
        // Requested before MainActivity exists, so nothing may start yet.
        ITask<Boolean> phone = permissions.requestPermissions(Manifest.permission.READ_PHONE_STATE);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Launching MainActivity lets the pending request go on to PermissionActivity.
        host.launch();
        answer(Manifest.permission.READ_PHONE_STATE, true);
        assertTrue(phone.getResult().getResult());
        ITask<Boolean> camera = permissions.requestPermissions(Manifest.permission.CAMERA);
        answer(Manifest.permission.CAMERA, false);
        assertFalse(camera.getResult().getResult());
        // A repeated request for the denied permission resolves false at once, without starting
        // any activity.
        assertFalse(permissions.requestPermissions(Manifest.permission.CAMERA).getResult().getResult());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Boot completed and package replaced broadcasts start the player. */
    @Test
    public void bootAndPackageReplaced() {
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
            // Broadcasts are delivered on the main looper, so it must run before checking.
            shadowOf(Looper.getMainLooper()).idle();
            started(MainActivity.class);
        }
    }

    /** ScreenService, started by MainActivity, holds a screen on/off receiver while it lives. */
    @Test
    public void screenReceiver() {
        Host host = new Host("127.0.0.1:1");
        host.launch();
        // Each of the two actions must reach a registered ScreenReceiver.
        for (String action : new String[]{Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF})
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent(action)).stream().anyMatch(r -> r instanceof ScreenReceiver));
        host.services.get(ScreenService.class).onDestroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }

    /** SendLog posts the zipped logs and the comment as a multipart form to LOGGING_SERVER's /logging/report. */
    @Test
    public void sendLog() throws Exception {
        try (Stub stub = new Stub()) {
            // Points the LOGGING_SERVER meta-data at the Stub's base URL.
            Host.meta(app, "LOGGING_SERVER", stub.url(""));
            assertTrue(SendLog.Send(app, "screen flickers").getResult().isComplete());
            File[] saved = stub.uploads.listFiles();
            assertEquals(1, saved.length);
            // ISO-8859-1 maps each byte to one char, so the zipped bytes cannot break the text
            // search.
            String body = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(body.contains("name=\"comment\"") && body.contains("screen flickers"));
            assertTrue(body.contains("name=\"file\"; filename=\"log_") && body.contains("comment.txt") && body.contains("system_info.txt"));
            // Exactly one POST to /logging/report, counted from the Stub's first line.
            assertEquals(1, stub.count("http POST /logging/report", 0));
        }
    }
}
