/*
 * Starts the stub server in a separate JVM on a free port with a temporary uploads folder. Every
 * line the server prints, and each command typed, is gathered into the shared lines list, which
 * tests search with count. Commands go to the process's standard input. The constructor waits up
 * to 10 s for the first output line before returning, and close kills the process.
 */
package dsgo.pro.player.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs the stand-in server (stubs/server) as its own process, typing commands and reading what it prints. */
public class Stub implements AutoCloseable {
    public final int port;
    public final File uploads;
    /**
     * Thread-safe list: the reader thread appends to it while tests read from it and send appends
     * too.
     */
    public final List<String> lines = new CopyOnWriteArrayList<>();
    private final Process process;
    private final PrintWriter in;

    public Stub() throws Exception {
        // Binding port 0 picks a free port, which is released before the child process binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        uploads = Files.createTempDirectory("uploads").toFile();
        // Needs the stub.classpath system property; error output is merged into the same stream.
        process = new ProcessBuilder("java", "-cp", System.getProperty("stub.classpath"), "stubserver.StubServer",
                String.valueOf(port), uploads.getPath()).redirectErrorStream(true).start();
        in = new PrintWriter(process.getOutputStream(), true);
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Thread reader = new Thread(() -> {
            try {
                // Reads until the process ends; any read error just ends the thread.
                for (String line; (line = out.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
        });
        // Daemon, so the reader never keeps the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Waits up to 10 s for any output, and returns even if none came.
        long end = System.currentTimeMillis() + 10000;
        while (lines.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    public String address() {
        return "127.0.0.1:" + port;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /** Types one command, e.g. "token 4821". */
    public void send(String command) {
        // Each command is recorded with a "> " prefix so it sits in order among the replies.
        lines.add("> " + command);
        in.println(command);
    }

    /** Lines printed since index from that contain text. */
    public long count(String text, int from) {
        // from is the number of lines to skip, so noting lines.size() before an action limits the
        // count to what came after it.
        return lines.stream().skip(from).filter(l -> l.contains(text)).count();
    }

    @Override
    public void close() {
        process.destroyForcibly();
    }
}
