/*
 * Checks that a published update makes the player fetch the schedule archive and then each content
 * item over HTTP, show and report progress, and end with DATA_UPDATED, or end with an ERROR naming
 * the reason. The helpers prepare the pieces: folder writes two PNGs and a one-zone template into
 * a temp directory, and join launches a Host against a Stub and pairs it. send types one Stub
 * command and waits for its answer, and published also returns the version named in the player's
 * DATA_UPDATE. Each test opens its own Stub, and the @After method destroys the BackgroundService
 * of whichever Host the test stored. The last test drives FileService directly against a local
 * HttpServer.
 */
package dsgo.pro.player.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import dsgo.pro.player.R;
import dsgo.pro.player.core.services.impls.FileService;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

/** DATA_UPDATE downloads the schedule archive and every file it names, or reports why it could not. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
    /**
     * A zone rectangle at the origin with the template's own 1600x900 size, spliced into
     * template.json by folder.
     */
    static final String FULL = "\"x\":0,\"y\":0,\"width\":1600,\"height\":900";

    /** a.png (tiny), b.png (big: more than one 1 MiB Range chunk), template.json with one zone (ids 1, 2, 3). */
    static File folder(int big, String zone) throws Exception {
        File dir = Files.createTempDirectory("pub").toFile();
        png(new File(dir, "a.png"), 4);
        png(new File(dir, "b.png"), big);
        // The zone argument is inserted between "name" and "zOrder", so it must be bare JSON
        // members without braces, such as FULL.
        Files.writeString(new File(dir, "template.json").toPath(),
                "{\"id\":7,\"width\":1600,\"height\":900,\"zones\":[{\"id\":3,\"name\":\"main\"," + zone + ",\"zOrder\":0}]}");
        return dir;
    }

    private static void png(File f, int size) throws Exception {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // Seeding with size makes the same bytes for a given size on every run. Random pixels
        // barely compress, so size 610 gives about 610*610*3 = 1,116,300 bytes, which is more than
        // the 1,048,576 bytes of one Range chunk.
        Random r = new Random(size);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, r.nextInt());
        ImageIO.write(img, "png", f);
    }

    /** Launches the player and pairs it; without READY its queued messages (CONTENT_REQUEST, events) wait. */
    static Host join(Stub stub, boolean ready) {
        Host host = new Host(stub.address());
        host.launch();
        // Pairing commands are only sent once the player has announced itself to the Stub.
        assertTrue(host.until(() -> stub.count("<- type: DEVICE_ANNOUNCE", 0) > 0, 10000));
        send(host, stub, "token 4821");
        send(host, stub, "authorize");
        if (ready) { // READY with no schedule stored: PLAYLIST_ENDED after 500 ms
            send(host, stub, "ready");
            // The wait is for exactly one PLAYLIST_ENDED event.
            assertTrue(host.until(() -> stub.count("eventType: PLAYLIST_ENDED", 0) == 1, 3000));
        }
        return host;
    }

    /** Types a command and waits for the player's answer: it handles messages on a pool, so unanswered ones may overtake. */
    static void send(Host host, Stub stub, String command) {
        // Only lines logged after this point count, so an acknowledgement of an earlier command
        // cannot end the wait.
        int from = stub.lines.size();
        stub.send(command);
        // A NOT_ACKNOWLEGED reply also counts as answered, so the wait does not check whether the
        // player accepted the command.
        assertTrue(host.until(() -> stub.count("<- type: ACKNOWLEGED", from) + stub.count("<- type: NOT_ACKNOWLEGED", from) > 0, 5000));
    }

    static String published(Host host, Stub stub, String command) {
        int from = stub.lines.size();
        send(host, stub, command);
        // get() throws NoSuchElementException, failing the test, when no outgoing DATA_UPDATE line
        // follows the command.
        String line = stub.lines.stream().skip(from).filter(l -> l.startsWith("-> type: DATA_UPDATE")).findFirst().get();
        // Keeps only the quoted word after version:, so a line holding version: "v42" yields v42.
        // A line that does not match comes back unchanged.
        return line.replaceAll(".*version: \"(\\w+)\".*", "$1");
    }

    private Host host;

    @After
    public void stop() {
        // The third test never launches a Host, so host is null there and nothing is destroyed.
        if (host != null) host.services.get(BackgroundService.class).onDestroy();
    }

    @Test
    public void publicationDownloadsEveryFileWithProgress() throws Exception {
        try (Stub stub = new Stub()) {
            File dir = folder(610, FULL);
            // Not READY yet, so the archive is fetched but the item downloads are held back.
            host = join(stub, false);
            String name = published(host, stub, "publish " + dir);
            // The archive is fetched and unpacked at once; the first CONTENT_REQUEST waits for READY.
            assertTrue(host.until(() -> host.device().fileService().getResource("_" + name) != null, 5000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a progress tick: the archive's 5 % share
            TextView percent = host.main.get().findViewById(R.id.publication_percent);
            assertTrue(host.until(() -> host.device().publicationProgress().getValue() > 0
                    && percent.getText().toString().equals(host.device().publicationProgress().getValue() + " %"), 2000));
            View overlay = host.main.get().findViewById(R.id.publication);
            assertEquals(View.VISIBLE, overlay.getVisibility());

            send(host, stub, "publish"); // the same version again: the running update goes on
            send(host, stub, "ready");
            assertTrue(host.until(() -> stub.count("eventType: DATA_UPDATED", 0) > 0, 30000));

            // Exactly one Range request reaches the archive, for its first 1 MiB (bytes 0 to
            // 2^20-1), and it is answered 206. The next assertion shows that the repeated publish
            // did not fetch the archive again.
            assertEquals(1, stub.count("http GET /schedules/" + name + " [bytes=0-1048575] -> 206", 0));
            assertEquals(1, stub.count("http GET /schedules/", 0));
            assertTrue(stub.count("<- type: PROGRESS progressMessage { progress: ", 0) > 0);
            // Each of the three items is requested exactly once.
            for (int id = 1; id <= 3; id++) assertEquals(1, stub.count("contentRequestMessage { mediaItemId: " + id + " }", 0));
            // The second 1 MiB chunk of item 2 (b.png) is fetched, which proves the 610-pixel
            // image was downloaded in chunks.
            assertEquals(1, stub.count("http GET /content/2 [bytes=1048576-2097151] -> 206", 0));
            String[] files = {"a.png", "b.png", "template.json"};
            for (int id = 1; id <= 3; id++) {
                File src = new File(dir, files[id - 1]);
                // A stored item is looked up by its id, "_" and its source file's lastModified,
                // and its bytes sit in a file named "file".
                File stored = new File(host.device().fileService().getResource(id + "_" + src.lastModified()), "file");
                assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(stored.toPath()));
            }
            // The published version becomes the stored schedule only after the update has
            // finished.
            assertEquals(name, host.app.getSharedPreferences("SharedPrefencesKeyValueStorage", Context.MODE_PRIVATE).getString("KEY_SCHEDULE", null));
            assertTrue(host.until(() -> overlay.getVisibility() == View.GONE, 2000));
        }
    }

    @Test
    public void failedUpdatesReportTheReason() throws Exception {
        try (Stub stub = new Stub()) {
            // With size 4, b.png fits in a single chunk, so this test exercises only the failure
            // path.
            File dir = folder(4, FULL);
            host = join(stub, false);
            published(host, stub, "publish " + dir);
            assertTrue(new File(dir, "b.png").delete()); // gone before the player asks for it
            send(host, stub, "ready");
            assertTrue(host.until(() -> stub.count("eventType: ERROR", 0) > 0, 20000));
            // The missing file makes the Stub answer 500, and that status appears in the reported
            // error text.
            assertEquals(1, stub.count("error: \"Resources error Server return error code:500\"", 0));
            // Exactly 30 requests for item 2 reach the server before the update gives up.
            assertEquals(30, stub.count("http GET /content/2 ", 0));
            // A failed update clears the progress value, which hides the overlay.
            assertFalse(host.device().publicationProgress().hasValue());

            send(host, stub, "token 4821"); // not READY again: the next update waits at its first CONTENT_REQUEST
            published(host, stub, "publish " + dir);
            // The second publish brings a second archive fetch, two in total.
            assertTrue(host.until(() -> stub.count("http GET /schedules/", 0) == 2, 5000));
            send(host, stub, "cancel");
            assertTrue(host.until(() -> !host.device().publicationProgress().hasValue(), 5000));
            send(host, stub, "ready");
            // The cancelled update is reported as a second ERROR when READY lets it continue, and
            // no update ever succeeds.
            assertTrue(host.until(() -> stub.count("eventType: ERROR", 0) == 2, 5000));
            assertEquals(1, stub.count("error: \"Canceled\"", 0));
            assertEquals(0, stub.count("DATA_UPDATED", 0));
        }
    }

    @Test
    public void wholeFileReplyIsWrittenAsItArrives() throws Exception {
        // A server that ignores Range: one 200 reply, its second half held back until the first is on disk.
        byte[] data = new byte[3 << 20];
        // A fixed seed gives 3 MiB of data that is the same on every run, which is three times the
        // 1 MiB chunk size.
        new Random(3).nextBytes(data);
        FileService files = new FileService(RuntimeEnvironment.getApplication());
        // A one-element array lets the handler, which runs on the server's thread, set a flag that
        // the test reads afterwards.
        boolean[] halfOnDisk = {false};
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big", x -> {
            // A full 200 reply with a fixed length: this server ignores any Range header.
            x.sendResponseHeaders(200, data.length);
            try (OutputStream body = x.getResponseBody()) {
                body.write(data, 0, data.length / 2);
                body.flush();
                // Polls up to 100 times with a 50 ms sleep, about 5 s, for FileService to report
                // at least half of the data under "big". If it never does, the rest is still sent,
                // but the assertion on halfOnDisk then fails.
                for (int i = 0; i < 100 && !halfOnDisk[0]; i++) {
                    Long size = files.getResourceSize("big");
                    halfOnDisk[0] = size != null && size >= data.length / 2;
                    Thread.sleep(50);
                }
                // data.length - data.length / 2 covers an odd length, so every byte is sent.
                body.write(data, data.length / 2, data.length - data.length / 2);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupted sleep is wrapped in
                // one.
                throw new IOException(e);
            }
        });
        server.start();
        try {
            // The resource is named "big", the same name the handler polls. The nested getResult
            // calls yield the directory that holds the stored file.
            String dir = files.downloadResource("http://127.0.0.1:" + server.getAddress().getPort() + "/big", "big", null).getResult().getResult();
            assertTrue(halfOnDisk[0]);
            assertArrayEquals(data, Files.readAllBytes(new File(dir, FileService.FILE).toPath()));
        } finally {
            // stop(0) closes at once. It runs in finally, so the port is freed even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
