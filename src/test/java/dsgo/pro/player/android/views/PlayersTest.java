/*
 * Drives the app's content players under Robolectric in two ways. One way is end to end: a folder
 * of files is published through the Stub server to the Host app, and the view the schedule builds
 * is inspected. The other way builds an ImagePlayer, VideoPlayer or HtmlPlayer directly on the
 * host's top activity and feeds it Item objects. start gives every test a fresh Stub and Host and
 * waits for the device to announce itself; play then writes a one-zone template, sends the pairing
 * commands and publishes the folder. Direct player tests register files with resource into the
 * shared res map, which Item.resource reads back, and a TextureView needs surface before video can
 * render.
 */
package dsgo.pro.player.android.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;

import dsgo.pro.player.R;
import dsgo.pro.player.android.Host;
import dsgo.pro.player.android.Stub;
import dsgo.pro.player.android.views.playing.ScheduleView;
import dsgo.pro.player.android.views.playing.players.AudioPlayerNew;
import dsgo.pro.player.android.views.playing.players.HtmlPlayer;
import dsgo.pro.player.android.views.playing.players.IPlayer;
import dsgo.pro.player.android.views.playing.players.ImagePlayer;
import dsgo.pro.player.android.views.playing.players.VideoPlayer;
import dsgo.pro.player.core.schedule.IPlaybackOccurrence;
import dsgo.pro.player.core.schedule.IVisualContent;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.schedule.ResourceOptions;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.protobuf.server.FileContentResourceProto.FileContentResource;
import dsgo.pro.player.protobuf.server.ImageFitTypeProto.ImageFitType;
import dsgo.pro.player.protobuf.server.ImageOptionsProto.ImageOptions;
import dsgo.pro.player.protobuf.server.VideoFitTypeProto.VideoFitType;
import dsgo.pro.player.protobuf.server.VideoOptionsProto.VideoOptions;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The players, fed through a published schedule or built as ScheduleView builds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class PlayersTest {
    private Stub stub;
    private Host host;
    private File dir;
    /**
     * Resources registered by resource, keyed by id. Item.resource looks them up here, so a
     * resource must be registered before a player buffers an Item that names its id.
     */
    private final Map<Long, Resource> res = new HashMap<>();

    @Before
    public void start() throws Exception {
        stub = new Stub();
        // The host is pointed at the stub's address, so the server messages and HTTP requests in
        // these tests go through the stub.
        host = new Host(stub.address());
        host.media();
        // Every test publishes from its own temporary folder, and play writes template.json into
        // it alongside the media.
        dir = Files.createTempDirectory("publish").toFile();
        host.launch();
        // Waits up to 10 seconds for a DEVICE_ANNOUNCE, counted from the stub's first log entry,
        // so commands are sent only after the device has connected.
        assertTrue(host.until(() -> stub.count("DEVICE_ANNOUNCE", 0) > 0, 10000));
    }

    @After
    public void stop() {
        stub.close();
    }

    @Test
    public void imageIsDownsampledToItsZoneAndFitted() throws Exception {
        // The expected 1000x550 below is this 2000x1100 source halved in each dimension, which
        // still covers the 960x540 zone; a quarter, 500x275, would not.
        png(new File(dir, "a.png"), 2000, 1100);
        play(3600);
        // Waits until the schedule's ImageView holds a BitmapDrawable; until then bitmap returns
        // null for it.
        ImageView view = await(ImageView.class, v -> bitmap(v) != null);
        Bitmap bitmap = bitmap(view);
        assertEquals(1000, bitmap.getWidth());
        assertEquals(550, bitmap.getHeight());
        // A published image with no fit option is expected to stretch to its zone.
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());

        // A second ImagePlayer, built outside the schedule, so that every fit type can be fed to
        // it in turn.
        ImagePlayer player = new ImagePlayer(host.top());
        ImageView fitted = find(player.view(), ImageView.class, v -> true);
        // Pairs each ImageFitType with the ImageView.ScaleType the player must map it to.
        Object[][] fits = {{ImageFitType.IMAGE_FIT_NONE, ImageView.ScaleType.MATRIX}, {ImageFitType.IMAGE_FIT_CONTAIN, ImageView.ScaleType.FIT_CENTER},
                {ImageFitType.IMAGE_FIT_COVER, ImageView.ScaleType.CENTER_CROP}, {ImageFitType.IMAGE_FIT_FILL, ImageView.ScaleType.FIT_XY}};
        byte[] png = Files.readAllBytes(new File(dir, "a.png").toPath());
        for (Object[] fit : fits) {
            // Registering id 1 again rewrites the same folder and replaces the res entry, so every
            // pass buffers the same PNG with a new fit type.
            resource(1, Resource.Type.Image, png, FileContentResource.newBuilder().setImageOptions(ImageOptions.newBuilder().setFitType((ImageFitType) fit[0])));
            // Resource 1 from 0 to 10000 ms, with changedAt taken as now.
            player.buffer(new Item(1, 0, 10000));
            // The same ImageView is reused across passes; the wait only needs a bitmap to be
            // present before the scale type is read.
            assertTrue(host.until(() -> bitmap(fitted) != null, 5000));
            assertEquals(fit[1], fitted.getScaleType());
        }
    }

    @Test
    public void gifIsRoutedByItsHeaderToGifPlayer() throws Exception {
        // The file holds GIF image bytes, which the app must recognise in order to pick its GIF
        // player.
        Files.write(new File(dir, "a.gif").toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        // pl.droidsonroids.gif decodes through its Android-only native library, which cannot load on the JVM: playing stops there.
        Throwable e = assertThrows(Throwable.class, () -> {
            // idle(1000) runs the main looper long enough for the player to start decoding, which
            // is where the expected Throwable surfaces.
            play(3600);
            host.idle(1000);
        });
        // Although decoding fails, the GifImageView has already been added to the schedule's view.
        assertNotNull(await(GifImageView.class, v -> true));
        // Checks that the failure came from constructing a GifDrawable and not from an earlier
        // step.
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(GifDrawable.class.getName()) && f.getMethodName().equals("<init>")));
    }

    @Test
    public void videoPlaysItsClipsInOnePlaylistWithSoundOnlyAsTheEntrysAudio() throws Exception {
        // data loads clip.mp4 from the classpath, relative to this class's package.
        byte[] mp4 = data("clip.mp4");
        Files.write(new File(dir, "a.mp4").toPath(), mp4);
        play(1);
        // Matches the log of any VideoPlayer instance. In ExoPlayer's onPlayerStateChanged, true
        // is play-when-ready and 3 is Player.STATE_READY.
        assertTrue(host.until(() -> logged(VideoPlayer.class, "onPlayerStateChanged true 3"), 10000));

        // VIDEO_FIT_FILL is checked at the end against the frame's resize mode.
        resource(1, Resource.Type.VideoFile, mp4, FileContentResource.newBuilder().setVideoOptions(VideoOptions.newBuilder().setFitType(VideoFitType.VIDEO_FIT_FILL)));
        VideoPlayer player = new VideoPlayer(host.top());
        // Robolectric gives a TextureView no surface, so one is handed over before the player
        // needs it.
        surface(find(player.view(), TextureView.class, v -> true));
        // Both items play resource 1 over 0 to 1000 ms.
        Item first = new Item(1, 0, 1000), second = new Item(1, 0, 1000);
        // Moving first's changedAt 400 ms into the past leaves 1000 - 400 = 600 ms to play, which
        // the duration check below expects within 100 ms.
        first.at -= 400;
        // second changes at the moment first's full 1000 ms would end.
        second.at = first.at + 1000;
        // Only the second item has sound, so the volume is expected to go from 0 to 1 when
        // playback moves to it.
        second.sound = true;
        player.buffer(first);
        player.play();
        // Reads the private ExoPlayer by reflection to check its state, volume and playlist.
        SimpleExoPlayer exo = field(player, "_player");
        assertTrue(host.until(() -> exo.getPlaybackState() == Player.STATE_READY && exo.getVolume() == 0f, 5000));
        assertEquals(600, exo.getDuration(), 100);
        player.buffer(second);
        // Buffering a second item appends to the same playlist instead of replacing it, so the
        // timeline grows to two windows.
        assertTrue(host.until(() -> exo.getCurrentTimeline().getWindowCount() == 2, 5000));
        player.play();
        // The second play call must advance to window 1, and that item's sound flag raises the
        // volume to 1.
        assertTrue(host.until(() -> exo.getCurrentWindowIndex() == 1 && exo.getVolume() == 1f, 5000));
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, find(player.view(), AspectRatioFrameLayout.class, v -> true).getResizeMode());
        // 4 is Player.STATE_ENDED. The tag includes this instance's identity hash, so only this
        // player's lines match.
        assertTrue(host.until(() -> logged(player, "onPlayerStateChanged true 4"), 5000));
    }

    @Test
    public void audioFilePlaysAndAStreamRestartsAfterItStops() throws Exception {
        // An m4a clip is published first as a plain audio file.
        Files.write(new File(dir, "a.m4a").toPath(), data("clip.m4a"));
        play(1);
        // Readiness is read from AudioPlayerNew's log, as for video.
        assertTrue(host.until(() -> logged(AudioPlayerNew.class, "onPlayerStateChanged true 3"), 10000));

        // Remembers the current TextureView, so that the wait below can tell the next schedule's
        // view apart from it.
        TextureView first = await(TextureView.class, v -> true);
        File streams = Files.createTempDirectory("stream").toFile();
        // The second publish needs the template that play wrote, copied into a fresh folder.
        Files.copy(new File(dir, "template.json").toPath(), new File(streams, "template.json").toPath());
        // The .stream file holds the URL to play, here the stub's /content/1.
        Files.writeString(new File(streams, "b.stream").toPath(), stub.url("/content/1"));
        // The value returned here is used as the starting index for stub.count, so earlier
        // requests are not counted.
        int from = host.command(stub, "publish " + streams + " 3600");
        surface(await(TextureView.class, v -> v != first));
        // Two successful GETs of the stream URL show that it was requested again after the first
        // run stopped.
        assertTrue(host.until(() -> stub.count("http GET /content/1 -> 200", from) >= 2, 10000));
    }

    @Test
    public void htmlPageFromItsArchiveServesThePlayerApi() throws Exception {
        // zip takes alternating entry names and contents; this archive holds a single index.html.
        zip(new File(dir, "page.zip"), "index.html", "<p>page</p>");
        play(3600);
        WebView view = await(WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null);
        String url = shadowOf(view).getLastLoadedUrl();
        File page = new File(url.substring(7)).getParentFile();
        assertTrue(url, url.startsWith("file://") && new File(page, "index.html").isFile());
        // The Js object is registered on the page under the name PlayerAPI.
        WebView.Js api = (WebView.Js) shadowOf(view).getJavascriptInterface("PlayerAPI");
        // A name command from the stub must reach the page through its API.
        stub.send("name Lobby");
        assertTrue(host.until(() -> "Lobby".equals(api.name()), 5000));
        assertEquals("6e2f0c1d9a7b3c45", api.deviceSerial());
        // Stub log size before the download, so the count below only sees this request.
        int from = stub.lines.size();
        // Arguments are the file name, the URL and the callback: the file is stored under the
        // page's __files folder, and the page is called back through the named JavaScript
        // function.
        api.downloadFile("a", stub.url("/content/1"), "got");
        // Both must hold: the file exists, and the last evaluated script starts with the callback
        // name.
        assertTrue(host.until(() -> new File(page, "__files/a").isFile() && String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("got("), 5000));
        // Exactly one GET of the URL since from, so the download is not repeated.
        assertEquals(1, stub.count("http GET /content/1 ", from));
        api.listFiles("list");
        assertTrue(host.until(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("list("), 5000));
        // The listing reaches the page as a JSON string with escaped inner quotes, hence the
        // backslashes around the name field.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\\\"name\\\":\\\"a\\\""));
        api.removeFile("a");
        // Checked with no wait, so removeFile must delete the file before it returns.
        assertFalse(new File(page, "__files/a").exists());

        // Resource 5 is an empty HTML document and 6 is its JSON data, both registered for an
        // HtmlPlayer built outside the schedule.
        resource(5, Resource.Type.HtmlDocument, new byte[0], FileContentResource.newBuilder());
        resource(6, Resource.Type.HtmlData, "{\"x\":1}".getBytes(), FileContentResource.newBuilder());
        HtmlPlayer player = new HtmlPlayer(host.top(), host.device());
        // The trailing 6L becomes secondaryResourceIds, naming the data resource for document 5.
        player.buffer(new Item(5, 0, 10000, 6L));
        WebView html = find(player.view(), WebView.class, v -> true);
        // A request for data.json inside resource 5's folder is intercepted and answered with
        // resource 6's bytes.
        WebResourceResponse data = shadowOf(html).getWebViewClient().shouldInterceptRequest(html, request(Uri.fromFile(new File(res.get(5L).path(), "data.json"))));
        assertEquals("{\"x\":1}", new String(data.getData().readAllBytes()));
        // The same data is also handed to the page through PlayerAPI.data.
        assertEquals("{\"x\":1}", ((WebView.Js) shadowOf(html).getJavascriptInterface("PlayerAPI")).data());
        // The page reads its data.json as a file URL; other origins stay closed to it.
        assertTrue(html.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(html.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void bannerSetUpByAPageShowsOverThePausedPlayer() throws Exception {
        // This archive adds banner.html beside index.html.
        zip(new File(dir, "page.zip"), "index.html", "<p>page</p>", "banner.html", "<p>banner</p>");
        // Lets the app draw overlays, which a TYPE_APPLICATION_OVERLAY window needs.
        ShadowSettings.setCanDrawOverlays(true);
        play(3600);
        WebView page = await(WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null);
        ((WebView.Js) shadowOf(page).getJavascriptInterface("PlayerAPI")).setupBanner("banner.html", 300, 100);
        // The Robolectric window manager shadow lists the views that were added as windows.
        ShadowWindowManagerImpl windows = Shadow.extract(host.app.getSystemService(WindowManager.class));
        host.main.pause();
        // Pausing the main activity must add the banner as a WebView window.
        View banner = windows.getViews().stream().filter(v -> v instanceof WebView).findFirst().orElseThrow();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) banner.getLayoutParams()).type);
        // The banner loads banner.html from the same unpacked folder as the page.
        assertEquals(shadowOf(page).getLastLoadedUrl().replace("index.html", "banner.html"), shadowOf((WebView) banner).getLastLoadedUrl());
        host.main.resume();
        // Resuming the activity removes the banner window again.
        assertFalse(windows.getViews().contains(banner));
    }

    @Test
    public void youTubePagePlaysTheVideoIdOfItsData() throws Exception {
        // A .youtube file is JSON holding a video id and a mute flag.
        Files.writeString(new File(dir, "a.youtube").toPath(), "{\"id\":\"M7lc1UVf-VE\",\"mute\":false}");
        play(3600);
        // Waits for the player to call playItem in the page.
        WebView view = await(WebView.class, v -> String.valueOf(shadowOf(v).getLastEvaluatedJavascript()).startsWith("playItem("));
        // Requesting the loaded URL through the WebViewClient must serve the app's own index.html
        // asset.
        WebResourceResponse page = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(Uri.parse(shadowOf(view).getLastLoadedUrl())));
        assertArrayEquals(host.app.getAssets().open("index.html").readAllBytes(), page.getData().readAllBytes());
        // Expects the id, a decimal number, the 3600 published seconds as 3600.0, and a boolean.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), shadowOf(view).getLastEvaluatedJavascript().matches("playItem\\(\"M7lc1UVf-VE\",\\d+\\.\\d+,3600\\.0,(true|false)\\)"));
    }

    @Test
    public void instagramAlbumStepsFromImageToVideoAndShowsTheAuthorsQr() throws Exception {
        // A 400x300 image and a clip make up the album's two contents.
        png(new File(dir, "b.png"), 400, 300);
        Files.write(new File(dir, "c.mp4").toPath(), data("clip.mp4"));
        // The album descriptor sets a 4000 duration, display options including showAuthor and the
        // author, and two contents: the image for 3000 and the video for 2000.
        Files.writeString(new File(dir, "a.instagram").toPath(), "{\"type\":\"Instagram.Album\",\"duration\":4000,\"options\":{\"location\":\"\",\"fontSize\":40,\"theme\":\"black\","
                + "\"showAuthor\":true,\"extraContent\":2,\"caption\":\"hi\",\"publishDate\":\"2026-05-01T10:00:00\",\"author\":\"dsgo.pro\"},"
                + "\"contents\":[{\"file\":\"b.png\",\"type\":\"image\",\"duration\":3000},{\"file\":\"c.mp4\",\"type\":\"video\",\"duration\":2000}]}");
        play(4);
        // The album's image is found by its id, a raised Z of 20 and a present bitmap.
        ImageView image = await(ImageView.class, v -> v.getId() == R.id.imageView && bitmap(v) != null && v.getZ() == 20);
        // The QR view sits in the same layout, two parents up from the image.
        ImageView qr = ((View) image.getParent().getParent()).findViewById(R.id.qr);
        // A width of 400 means the image kept its own size.
        assertEquals(400, bitmap(image).getWidth());
        // The QR drawable is drawn into a 300x300 bitmap so that ZXing can read its pixels.
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        qr.getDrawable().setBounds(0, 0, 300, 300);
        qr.getDrawable().draw(new Canvas(code));
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // The decoded text must be the profile link built from the descriptor's author.
        assertEquals("https://instagram.com/dsgo.pro/", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)))).getText());
        // After the image, the album's video view must appear at the same Z of 20.
        assertNotNull(await(TextureView.class, v -> v.getId() == R.id.videoView && v.getZ() == 20));
    }

    /**
     * A minimal GET request for a URL, enough to call shouldInterceptRequest directly. It reports
     * itself as not main-frame, not a redirect and without a gesture.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private static void zip(File file, String... entries) throws Exception {
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(file))) {
            // Expects an even count of alternating names and contents; with three entries, i
            // reaches 2 and entries[3] is out of range.
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry(entries[i]));
                z.write(entries[i + 1].getBytes());
            }
        }
    }

    /** Whether a player (an instance, or any of a class) logged the text, as the app's Logger tags it. */
    private static boolean logged(Object who, String text) {
        // For a class, the prefix is its name plus "(", matching any instance. For an object, the
        // identity hash inside the parentheses restricts matches to that one instance.
        String tag = who instanceof Class ? ((Class<?>) who).getName() + "(" : who.getClass().getName() + "(" + System.identityHashCode(who) + ")";
        return ShadowLog.getLogs().stream().anyMatch(l -> l.tag.startsWith(tag) && l.msg.equals(text));
    }

    private byte[] data(String name) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(name)) {
            // The name resolves relative to this class's package; a missing resource gives a null
            // stream and fails here.
            return in.readAllBytes();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** Lays out a template with one full-screen zone, pairs, publishes the folder's files for the given seconds each and gives the schedule's video surface. */
    private void play(int seconds) throws Exception {
        // A 1920x1080 template with one zone covering all of it; the zone id 3 is what
        // Item.visualAreaId reports.
        Files.writeString(new File(dir, "template.json").toPath(),
                "{\"id\":7,\"width\":1920,\"height\":1080,\"zones\":[{\"id\":3,\"name\":\"main\",\"x\":0,\"y\":0,\"width\":1920,\"height\":1080,\"zOrder\":0}]}");
        // Commands run in this order: token, authorize, ready, then publish with the folder and
        // the seconds.
        for (String command : new String[]{"token 4821", "authorize", "ready", "publish " + dir + " " + seconds}) host.command(stub, command);
        // The new schedule's TextureView needs a surface before any video can play.
        surface(await(TextureView.class, v -> true));
    }

    /** Runs the player until the schedule's view holds a view that passes the test. */
    private <T extends View> T await(Class<T> type, Predicate<T> test) {
        // Searches from the top activity's decor view, so the ScheduleView is found wherever the
        // layout places it.
        View root = host.top().getWindow().getDecorView();
        // The wait's result is ignored; on timeout the find below returns null to the caller.
        host.until(() -> find(find(root, ScheduleView.class, v -> true), type, test) != null, 10000);
        return find(find(root, ScheduleView.class, v -> true), type, test);
    }

    /** Robolectric draws no hardware layers: the host hands the TextureView its surface as Android's renderer would. */
    private static void surface(TextureView view) {
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        // Calls the listener the player installed, as the platform would once the surface exists;
        // a TextureView with no listener fails here.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
    }

    private static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        // Depth-first, parent before children; the first match in child order wins.
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, test);
                if (t != null) return t;
            }
        return null;
    }

    private static Bitmap bitmap(ImageView v) {
        // Null for any other drawable, or when there is none.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    private static void png(File file, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A resource laid out as DataUpdater stores it, <id>_<edited>/file, outside the folder the app cleans. */
    private void resource(long id, Resource.Type type, byte[] data, FileContentResource.Builder options) throws Exception {
        // The folder is named <id>_1, so registering an id again writes into the same folder and
        // replaces its file.
        File d = new File(host.app.getCacheDir(), id + "_1");
        d.mkdirs();
        Files.write(new File(d, "file").toPath(), data);
        // buildPartial skips protobuf's check for required fields; the id is set from this call.
        res.put(id, new Resource(type, d.getPath(), new ResourceOptions(options.setId(id).buildPartial())));
    }

    /** One schedule item as ScheduleView hands it to a player: changed now, in the 960x540 zone "main", without sound. */
    private class Item implements IPlayer.IPlayingItem, IVisualContent, IPlaybackOccurrence {
        final long id, start, end;
        final List<Long> more;
        /**
         * changedAt defaults to the schedule clock's current time at construction; tests may shift
         * it.
         */
        long at = ScheduleTimeService.instance().timestamp();
        boolean sound;

        Item(long id, long start, long end, Long... more) {
            this.id = id;
            this.start = start;
            this.end = end;
            // With no extra ids, the list is empty.
            this.more = Arrays.asList(more);
        }

        /**
         * The Item is its own content, so one object fills all three roles.
         */
        public Item content() { return this; }
        public Resource resource(long id) { return res.get(id); }
        public int zoneWidth() { return 960; }
        public int zoneHeight() { return 540; }
        public boolean hasSound() { return sound; }
        public String zoneName() { return "main"; }
        public long visualAreaId() { return 3; }
        public long changedAt() { return at; }
        public long resourceId() { return id; }
        public List<Long> secondaryResourceIds() { return more; }
        public String transition() { return null; }
        public Long startFromMillis() { return start; }
        public Long endAtMillis() { return end; }
    }
}
