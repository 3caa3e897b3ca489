package dsgo.pro.player.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import dsgo.pro.player.core.services.impls.FileService;
import dsgo.pro.player.utils.update.AdbInstaller;
import dsgo.pro.player.utils.update.HikVisionInstaller;
import dsgo.pro.player.utils.update.RootInstaller;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** APK update watcher and installers against the stand-in's update route. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static Stub stub;

    /** The server is up before the app starts, so that TestApp points UPDATE_URL at it for the watcher App creates. */
    @BeforeClass
    public static void server() throws Exception {
        stub = new Stub();
        System.setProperty("server", stub.address());
    }

    @AfterClass
    public static void close() {
        System.clearProperty("server");
        stub.close();
    }

    @Test
    public void checksDownloadsRefusesForeignSignatureAndNotifies() throws Exception {
        Host host = new Host(stub.address());
        host.launch();
        File apk = new File(stub.uploads, "player.apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        stub.send("update " + apk + " 0.355-lite 60000");
        // This host parses no APK: the downloaded file's package info, as Android would read it.
        ShadowPackageManager pm = shadowOf(host.app.getPackageManager());
        Signature ours = new Signature("0a0b"), foreign = new Signature("0c0d");
        pm.getInternalMutablePackageInfo(host.app.getPackageName()).signatures = new Signature[]{ours};
        String path = new File(FileService.getPreferredStorage(host.app, false), "update.apk").getAbsolutePath();
        pm.setPackageArchiveInfo(path, archive(foreign));
        NotificationManager nm = host.app.getSystemService(NotificationManager.class);

        check(host, stub, 1);
        check(host, stub, 2); // the first check has ended: the next is scheduled when it ends
        assertTrue(count(stub, "http GET /update/player.apk -> 200") >= 1);
        assertNull(shadowOf(nm).getNotification(1001));

        pm.setPackageArchiveInfo(path, archive(ours));
        check(host, stub, 3);
        assertTrue(host.until(() -> shadowOf(nm).getNotification(1001) != null, 3000));
        assertArrayEquals(new byte[]{'P', 'K'}, Files.readAllBytes(new File(host.app.getFilesDir(), "updates/update.apk").toPath()));
        assertFalse(new HikVisionInstaller().install(host.app, path)); // no maker's service here
        assertFalse(new AdbInstaller().install(host.app, path)); // asynchronous, never reports success
        assertFalse(new RootInstaller().install(host.app, path)); // su refuses: nothing was installed
    }

    /** Runs the fake clock on until the n-th check's request (1 min after start, then the stand-in's checkInterval after the last ended). */
    private static void check(Host host, Stub stub, int n) {
        for (int i = 0; i < 30 && count(stub, "update check uid=6e2f0c1d9a7b3c45 pn=dsgo.pro.player.android v=0.354-lite") < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            host.idle(50);
        }
        assertEquals(n, count(stub, "update check uid=6e2f0c1d9a7b3c45 pn=dsgo.pro.player.android v=0.354-lite"));
    }

    private static long count(Stub stub, String text) {
        return stub.lines.stream().filter(l -> l.contains(text)).count();
    }

    private static PackageInfo archive(Signature signature) {
        PackageInfo info = new PackageInfo();
        info.versionName = "0.355-lite";
        info.signatures = new Signature[]{signature};
        return info;
    }
}
