// Stand-in for the management server: a small HTTP/1.1 server with WebSocket upgrade on one port.
package stubserver;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;

final class Web {
    interface Routes {
        Resp http(Req r) throws Exception;
        void wsOpen(Ws ws);
        void wsMessage(Ws ws, byte[] data);
        void wsClose(Ws ws);
    }

    static final class Req {
        String method, path, query = "";
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];

        String param(String name) {
            for (String kv : query.split("&"))
                if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), StandardCharsets.UTF_8);
            return null;
        }
    }

    static final class Resp {
        int code = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body = new byte[0];
        Path file;
        long off, len;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    static Resp text(int code, String s) {
        Resp p = new Resp();
        p.code = code;
        p.body = s.getBytes(StandardCharsets.UTF_8);
        p.len = p.body.length;
        return p;
    }

    static Resp json(String s) {
        Resp p = text(200, s);
        p.type = "application/json";
        return p;
    }

    /** Serves a Path or a byte[] honouring a single "Range: bytes=S-E" / "S-" / "-N". */
    static Resp ranged(Req r, Object src) throws IOException {
        Resp p = new Resp();
        p.type = "application/octet-stream";
        if (src instanceof Path f) p.file = f; else p.body = (byte[]) src;
        long total = p.file != null ? Files.size(p.file) : p.body.length, s = 0, e = total - 1;
        String h = r.headers.get("range");
        p.headers.put("Accept-Ranges", "bytes");
        if (h != null && h.startsWith("bytes=") && !h.contains(",") && total > 0) {
            String[] se = h.substring(6).trim().split("-", 2);
            if (se[0].isEmpty()) s = Math.max(0, total - Long.parseLong(se[1]));
            else {
                s = Long.parseLong(se[0]);
                if (!se[1].isEmpty()) e = Math.min(e, Long.parseLong(se[1]));
            }
            if (s >= total || e < s) {
                Resp bad = text(416, "");
                bad.headers.put("Content-Range", "bytes */" + total);
                return bad;
            }
            p.code = 206;
            p.headers.put("Content-Range", "bytes " + s + "-" + e + "/" + total);
        }
        p.off = s;
        p.len = e - s + 1;
        return p;
    }

    static void serve(int port, Routes routes) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    new Thread(() -> connection(s, routes)).start();
                } catch (IOException ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static void connection(Socket s, Routes routes) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            Req r;
            while ((r = read(in)) != null) {
                if ("websocket".equalsIgnoreCase(r.headers.get("upgrade"))) {
                    if (!StubServer.WS_PATH.equals(r.path)) {
                        write(out, r, text(404, "no WebSocket here"));
                        return;
                    }
                    // The upgrade is answered without checking that the request carries a
                    // Sec-WebSocket-Key or a Sec-WebSocket-Version of 13, whereas RFC 6455 has a
                    // server refuse a handshake that lacks either of them or has a wrong one.
                    String key = r.headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
                    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.ISO_8859_1)));
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                            + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    new Ws(s, in, out).run(routes);
                    return;
                }
                Resp p;
                try {
                    p = routes.http(r);
                } catch (Exception ex) {
                    p = text(500, ex.toString());
                }
                String range = r.headers.get("range");
                StubServer.log("http " + r.method + " " + r.path + (r.query.isEmpty() ? "" : "?" + r.query)
                        + (range != null ? " [" + range + "]" : "") + (r.body.length > 0 ? " (" + r.body.length + " bytes in)" : "")
                        + " -> " + p.code + " (" + p.len + " bytes)");
                write(out, r, p);
                if ("close".equalsIgnoreCase(r.headers.get("connection"))) return;
            }
        } catch (Exception ignored) {
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                if (b.size() == 0) return null;
                break;
            }
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static Req read(InputStream in) throws IOException {
        String first = line(in);
        if (first == null || first.isEmpty()) return null;
        String[] parts = first.split(" ");
        Req r = new Req();
        r.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        r.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
        if (q >= 0) r.query = target.substring(q + 1);
        for (String h; (h = line(in)) != null && !h.isEmpty(); ) {
            int c = h.indexOf(':');
            if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
        }
        if ("chunked".equalsIgnoreCase(r.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) b.write(in.readNBytes(n));
            while (!line(in).isEmpty()) ;
            r.body = b.toByteArray();
        } else if (r.headers.containsKey("content-length")) {
            r.body = in.readNBytes(Integer.parseInt(r.headers.get("content-length")));
        }
        return r;
    }

    private static void write(OutputStream out, Req r, Resp p) throws IOException {
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(p.code).append(p.code < 300 ? " OK" : " Error").append("\r\n")
                .append("Content-Type: ").append(p.type).append("\r\nContent-Length: ").append(p.len).append("\r\n");
        p.headers.forEach((k, v) -> h.append(k).append(": ").append(v).append("\r\n"));
        out.write(h.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(r.method)) {
            if (p.file == null) out.write(p.body, (int) p.off, (int) p.len);
            else try (RandomAccessFile f = new RandomAccessFile(p.file.toFile(), "r")) {
                f.seek(p.off);
                byte[] buf = new byte[65536];
                for (long left = p.len; left > 0; ) {
                    int n = f.read(buf, 0, (int) Math.min(buf.length, left));
                    if (n < 0) break;
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
        }
        out.flush();
    }

    static final class Ws {
        final Socket socket;
        private final InputStream in;
        private final OutputStream out;

        Ws(Socket socket, InputStream in, OutputStream out) {
            this.socket = socket;
            this.in = in;
            this.out = out;
        }

        synchronized void send(int opcode, byte[] data) throws IOException {
            out.write(0x80 | opcode);
            if (data.length < 126) out.write(data.length);
            else if (data.length < 65536) {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 255);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 255);
            }
            out.write(data);
            out.flush();
        }

        void run(Routes routes) {
            routes.wsOpen(this);
            try {
                ByteArrayOutputStream msg = new ByteArrayOutputStream();
                int msgOp = 0;
                while (true) {
                    int b0 = in.read(), b1 = in.read();
                    if (b0 < 0 || b1 < 0) break;
                    int op = b0 & 15;
                    long len = b1 & 127;
                    if (len == 126) len = (in.read() << 8) | in.read();
                    else if (len == 127) {
                        len = 0;
                        for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                    }
                    // Frames from the player are accepted whether or not they are masked, whereas
                    // RFC 6455 has a server close the connection when a client sends a frame that
                    // is not masked.
                    byte[] mask = (b1 & 128) != 0 ? in.readNBytes(4) : null;
                    byte[] p = in.readNBytes((int) len);
                    if (p.length < len) break;
                    if (mask != null) for (int i = 0; i < p.length; i++) p[i] ^= mask[i & 3];
                    if (op == 8) {
                        send(8, Arrays.copyOf(p, Math.min(2, p.length)));
                        break;
                    }
                    if (op == 9) send(10, p);
                    if (op >= 8) continue;
                    if (op != 0) {
                        msgOp = op;
                        msg.reset();
                    }
                    msg.write(p);
                    // Only finished binary messages (opcode 2) reach wsMessage, and finished text
                    // messages are dropped without a word, while a standard WebSocket endpoint
                    // hands text messages to the application as well.
                    if ((b0 & 128) != 0 && msgOp == 2) routes.wsMessage(this, msg.toByteArray());
                }
            } catch (IOException ignored) {
            } finally {
                routes.wsClose(this);
            }
        }
    }
}
