/*
 * Tests the pairing screens of MainActivity and the pages its policy buttons open. Each test
 * builds its own Host, and the first two launch it against a Stub whose commands push the player
 * through token, authorize, ready, rename and deauthorize. shown reads whichever fragment fills
 * R.id.frame, so the assertions follow screen changes through the support fragment manager. Shared
 * preferences hold the stored authorization and device name.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.ActiveAccessibilityServiceDialog;
import dsgo.pro.player.android.views.AuthorizeView;
import dsgo.pro.player.android.views.playing.PowerOnView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.ITask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    /**
     * The tag under which the accessibility prompt is looked up in the shown fragment's child
     * fragment manager.
     */
    private static final String DIALOG = "ActiveAccessibilityServiceDialog";

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The code and its QR, pairing to the power-on screen, the accessibility prompt once, and deauthorization back to pairing. */
    @Test
    public void pairAndDeauthorize() throws Exception {
        // _showed is static. Resetting it to false by reflection before launch lets this test
        // expect the prompt, whatever ran earlier in the same class loader.
        Field showed = ActiveAccessibilityServiceDialog.class.getDeclaredField("_showed");
        showed.setAccessible(true);
        showed.set(null, false);
        try (Stub stub = new Stub()) {
            Host host = new Host(stub.address());
            MainActivity main = host.launch();
            assertTrue(host.until(() -> stub.count("DEVICE_ANNOUNCE", 0) == 1, 10000));
            // The prompt is up before pairing has started.
            assertNotNull(shown(main).getChildFragmentManager().findFragmentByTag(DIALOG));

            stub.send("token 4821");
            TextView code = main.findViewById(R.id.code);
            assertTrue(host.until(() -> code.getText().toString().equals("4821"), 5000));
            Bitmap qr = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.qr_view)).getDrawable()).getBitmap();
            // A stride equal to the width fills px row after row, the layout RGBLuminanceSource
            // expects.
            int[] px = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // The QR is decoded back and must give the help address ending in "#" followed by the
            // same code 4821 that the code view shows.
            assertEquals("https://vendor.example/help/1/en/topic/pair-your-tv#4821", new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

            // These three commands are sent without waiting for acknowledgements. The wait below
            // covers both the screen change and the stored name, whatever order the player handles
            // them in.
            stub.send("authorize");
            stub.send("ready");
            stub.send("name Lobby");
            SharedPreferences prefs = host.app.getSharedPreferences("SharedPrefencesKeyValueStorage", Context.MODE_PRIVATE);
            assertTrue(host.until(() -> shown(main) instanceof PowerOnView && "Lobby".equals(prefs.getString("KEY_DEVICENAME", null)), 5000));
            assertTrue(prefs.getBoolean("KEY_AUTHORIZED", false));

            stub.send("deauthorize");
            // Deauthorizing returns to AuthorizeView and makes the player announce itself a second
            // time.
            assertTrue(host.until(() -> shown(main) instanceof AuthorizeView && stub.count("DEVICE_ANNOUNCE", 0) == 2, 10000));
            assertFalse(prefs.getBoolean("KEY_AUTHORIZED", true));
            // The name is reset to an empty string, not removed: the null default would tell the
            // two apart.
            assertEquals("", prefs.getString("KEY_DEVICENAME", null));
            // The accessibility prompt does not appear a second time.
            assertNull(shown(main).getChildFragmentManager().findFragmentByTag(DIALOG));
        }
    }

    /** Pairing by code posts the caller's settings to the server for the current code; without a code it fails. */
    @Test
    public void authorizeByCode() throws Exception {
        try (Stub stub = new Stub()) {
            Host host = new Host(stub.address());
            host.launch();
            Device device = host.device();
            // Called before any token has arrived: the inner task it yields is not complete.
            assertFalse(device.authByCode("{}").getResult().isComplete());
            assertTrue(host.until(() -> stub.count("DEVICE_ANNOUNCE", 0) == 1, 10000));
            stub.send("token 4821");
            // The code must be known before authByCode can post for it.
            assertTrue(host.until(() -> device.authCode().hasValue(), 5000));
            String json = "{\"Project\":\"p1\",\"ProductBarcode\":\"4601\",\"ShopId\":\"77\"}";
            ITask<Void> task = device.authByCode(json);
            assertTrue(host.until(task::isComplete, 5000));
            assertTrue(task.getResult().isComplete());
            // The Stub logs the code and the exact JSON it received, and it must have done so
            // exactly once.
            assertEquals(1, stub.count("pairing request for code 4821: " + json, 0));
        }
    }

    /** The privacy and terms buttons open WebActivity, which loads the page. */
    @Test
    public void privacyAndTerms() {
        // No Stub is used here: port 1 on loopback only gives the player an address that nothing
        // answers.
        Host host = new Host("127.0.0.1:1");
        MainActivity main = host.launch();
        String[] urls = {"https://vendor.example/privacy/", "https://vendor.example/terms-of-service/"};
        int[] buttons = {R.id.policy_lite, R.id.policy_pro};
        for (int i = 0; i < 2; i++) {
            // Cleared first, so that getNextStartedActivity returns the activity started by this
            // click.
            shadowOf(host.app).clearNextStartedActivities();
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(host.app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            // The WebView is the first child of R.id.main, and the shadow reports the last address
            // it was asked to load.
            assertEquals(urls[i], shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.main)).getChildAt(0)).getLastLoadedUrl());
        }
    }
}
