// Stand-in for the management server: speaks the player's WebSocket protocol and HTTP routes, driven by typed commands.
package stubserver;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.TextFormat;
import dsgo.pro.player.protobuf.InfoWindowStateMessageProto.InfoWindowStateMessage;
import dsgo.pro.player.protobuf.OrientationProto.Orientation;
import dsgo.pro.player.protobuf.VolumeMessageProto.VolumeMessage;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto.ClientMessageContainer;
import dsgo.pro.player.protobuf.client.DeviceNameMessageProto.DeviceNameMessage;
import dsgo.pro.player.protobuf.server.AuthorizationMessageProto.AuthorizationMessage;
import dsgo.pro.player.protobuf.server.AuthorizationTokenMessageProto.AuthorizationTokenMessage;
import dsgo.pro.player.protobuf.server.DayOfWeekProto.DayOfWeek;
import dsgo.pro.player.protobuf.server.HardwareStatisticsRequestMessageProto.HardwareStatisticsRequestMessage;
import dsgo.pro.player.protobuf.server.OrientationMessageProto.OrientationMessage;
import dsgo.pro.player.protobuf.server.PowerScheduleActionProto.PowerScheduleAction;
import dsgo.pro.player.protobuf.server.PowerScheduleMessageBytesProto.PowerScheduleBytesMessage;
import dsgo.pro.player.protobuf.server.PowerScheduleMessageProto.PowerScheduleMessage;
import dsgo.pro.player.protobuf.server.PowerStateMessageProto.PowerStateMessage;
import dsgo.pro.player.protobuf.server.RebootMessageProto.RebootMessage;
import dsgo.pro.player.protobuf.server.RebootTypeProto.RebootType;
import dsgo.pro.player.protobuf.server.ReportIntervalMessageProto.ReportIntervalMessage;
import dsgo.pro.player.protobuf.server.ScreenshotRequestMessageProto.ScreenshotRequestMessage;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType;
import dsgo.pro.player.protobuf.server.URLMessageProto.URLMessage;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the management server: each line typed on standard input becomes one
 * ServerMessageContainer, which is sent to every open WebSocket session, and the player's own
 * WebSocket messages and HTTP requests are answered here as well. Web calls wsOpen and wsClose to
 * keep the sessions set current, wsMessage for each incoming message, and http for each request.
 * The command loop and the serving side share the sessions set, the clock shift and the update
 * offer. Publisher holds the published content: publish fills a container, and content, served and
 * templatesJson answer the player's requests for it.
 */
public class StubServer implements Web.Routes {
    /**
     * Serves both as the WebSocket path and as the prefix of the time, timezone, authorize and
     * templates routes in http.
     */
    static final String WS_PATH = "/services/device/v1";
    /**
     * An entry's index is passed to DayOfWeek.forNumber, so this order must match that enum's
     * numbering: "mon" gives 0 and "sun" gives 6.
     */
    private static final List<String> DAYS = List.of("mon", "tue", "wed", "thu", "fri", "sat", "sun");
    /**
     * Matched against a lowercased entry such as "off@monday 8:05". Group 1 is the action, group 2
     * the first three letters of the day (\w* lets full day names through), and groups 3 and 4 are
     * the hour and minute.
     */
    private static final Pattern POWER_ENTRY = Pattern.compile("(on|off)@(\\w{3})\\w*\\s+(\\d{1,2}):(\\d{2})");

    /**
     * Folder that uploaded screenshots, hardware statistics and log reports are written into.
     */
    private final Path uploads;
    private final Set<Web.Ws> sessions = ConcurrentHashMap.newKeySet();
    private final Publisher publisher = new Publisher();
    /**
     * Offset in milliseconds added to the clock by the time route; set by the time-shift command.
     */
    private volatile long shiftMs;
    /**
     * The update offer is unset until the update command runs. These fields are written by the
     * standard-input loop and read while requests are being served.
     */
    private volatile Path apk;
    private volatile String apkVersion;
    private volatile Long checkInterval;

    private StubServer(Path uploads) {
        this.uploads = uploads;
    }

    static void log(String s) {
        System.out.println(s);
    }

    public static void main(String[] args) throws Exception {
        // Exits with status 2 unless both a port and an uploads folder are given.
        if (args.length < 2) {
            System.err.println("usage: java -jar stub-server-1.0.jar <port> <uploads-folder>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        // createDirectories does not fail when the folder already exists.
        StubServer server = new StubServer(Files.createDirectories(Path.of(args[1])));
        Web.serve(port, server);
        log("stub server on http://127.0.0.1:" + port + " (WebSocket " + WS_PATH + "), uploads in " + server.uploads.toAbsolutePath());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) System.exit(0);
            // A failing command is only logged, so one typo does not end the loop.
            try {
                server.command(line);
            } catch (Exception e) {
                log("error: " + e);
            }
        }
        log("standard input closed; serving until killed");
        // Joining the current thread never returns, so the server keeps running after input ends.
        Thread.currentThread().join();
    }

    /**
     * Only the exact lowercase words are accepted: "ON" throws.
     */
    private static boolean onOff(String s) {
        if (s.equals("on")) return true;
        if (s.equals("off")) return false;
        throw new IllegalArgumentException("expected on|off, got '" + s + "'");
    }

    /**
     * Splits the first word from the rest; arg is empty when no rest is given. Cases that return
     * early (time-shift, update and the help text) only change local state and send nothing. Every
     * other case fills b, which is then broadcast. For example, "volume 40" sends a VOLUME message
     * with volume 40, and an empty arg there makes parseInt throw, which main logs.
     */
    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1].trim() : "";
        ServerMessageContainer.Builder b = ServerMessageContainer.newBuilder();
        switch (w[0]) {
            case "token" -> b.setType(ServerMessageType.AUTHORIZATION_TOKEN)
                    .setAuthorizationTokenMessage(AuthorizationTokenMessage.newBuilder().setAuthorizationToken(arg));
            // Any argument other than exactly "false", including none, authorizes.
            case "authorize" -> b.setType(ServerMessageType.AUTHORIZATION_STATUS)
                    .setAuthorizationMessage(AuthorizationMessage.newBuilder().setIsAuthorized(!arg.equals("false")));
            case "deauthorize" -> b.setType(ServerMessageType.DEAUTHORIZE);
            case "ready" -> b.setType(ServerMessageType.READY);
            case "cancel" -> b.setType(ServerMessageType.CANCEL);
            case "name" -> b.setType(ServerMessageType.DEVICE_NAME).setDeviceNameMessage(DeviceNameMessage.newBuilder().setDeviceName(arg));
            case "volume" -> b.setType(ServerMessageType.VOLUME).setVolumeMessage(VolumeMessage.newBuilder().setVolume(Integer.parseInt(arg)));
            // Converts "reverse-landscape" to REVERSE_LANDSCAPE; an unknown name makes valueOf
            // throw.
            case "orientation" -> b.setType(ServerMessageType.ORIENTATION).setOrientationMessage(OrientationMessage.newBuilder()
                    .setOrientation(Orientation.valueOf(arg.toUpperCase(Locale.ROOT).replace('-', '_'))));
            case "power" -> b.setType(ServerMessageType.POWER_CONTROL).setPowerStateMessage(PowerStateMessage.newBuilder().setIsOn(onOff(arg)));
            case "power-schedule" -> powerSchedule(b, arg);
            case "info-window" -> b.setType(ServerMessageType.INFO_WINDOW)
                    .setInfoWindowStateMessage(InfoWindowStateMessage.newBuilder().setIsShown(onOff(arg)));
            case "report-interval" -> b.setType(ServerMessageType.REPORT_INTERVAL)
                    .setReportIntervalMessage(ReportIntervalMessage.newBuilder().setIntervalSeconds(Integer.parseInt(arg)));
            case "request" -> {
                switch (arg) {
                    case "info" -> b.setType(ServerMessageType.REQUEST_DEVICE_INFO);
                    case "state" -> b.setType(ServerMessageType.REQUEST_DEVICE_STATE);
                    case "stored-events" -> b.setType(ServerMessageType.REQUEST_STORED_EVENTS);
                    // The player is told to upload to /upload/hardware-<millis>, which the upload
                    // route in http saves under that name plus an extension taken from the content
                    // type.
                    case "hardware" -> b.setType(ServerMessageType.REQUEST_HARDWARE_STATISTICS).setHardwareStatisticsRequestMessage(
                            HardwareStatisticsRequestMessage.newBuilder().setHardwareStatisticsUrl("/upload/hardware-" + System.currentTimeMillis()));
                    default -> throw new IllegalArgumentException("request info|state|stored-events|hardware");
                }
            }
            case "screenshot" -> b.setType(ServerMessageType.REQUEST_SCREENSHOT).setScreenshotRequestMessage(
                    ScreenshotRequestMessage.newBuilder().setScreenshotUrl("/upload/screenshot-" + System.currentTimeMillis()));
            // "soft" gives SOFT; a missing or unknown type makes valueOf throw.
            case "reboot" -> b.setType(ServerMessageType.REBOOT)
                    .setRebootMessage(RebootMessage.newBuilder().setRebootType(RebootType.valueOf(arg.toUpperCase(Locale.ROOT))));
            case "publish" -> publisher.publish(b, arg);
            // Seconds are turned into milliseconds: "time-shift -3600" stores -3600000, so the
            // time route answers one hour behind this machine.
            case "time-shift" -> {
                shiftMs = Long.parseLong(arg) * 1000;
                log("time route now answers machine time " + (shiftMs >= 0 ? "+" : "") + arg + " s");
                return;
            }
            case "update" -> {
                String[] a = arg.split("\\s+");
                // The file must exist when the command runs. The interval is optional, and no
                // message is sent: players see the offer only through the /update route.
                if (a.length < 2 || !Files.isRegularFile(Path.of(a[0]))) throw new IllegalArgumentException("update <apkfile> <version> [checkIntervalMs]");
                apk = Path.of(a[0]);
                apkVersion = a[1];
                checkInterval = a.length > 2 ? Long.valueOf(a[2]) : null;
                log("update check now offers " + apkVersion + " from " + apk);
                return;
            }
            default -> {
                log("commands: token <code> | authorize [false] | deauthorize | ready | name <text> | volume <n> | orientation "
                        + "portrait|landscape|reverse-landscape|reverse-portrait | power on|off | power-schedule off@Mon 08:00, on@Mon 18:00 [reboot] | "
                        + "info-window on|off | report-interval <s> | request info|state|stored-events|hardware | screenshot | reboot soft|hard | "
                        + "cancel | publish [<folder> [seconds-per-item] [transition]] | time-shift <s> | update <apkfile> <version> [checkIntervalMs] | quit");
                return;
            }
        }
        broadcast(b.build());
    }

    /** Entries "on|off@Day HH:MM" (UTC time of day, as on the wire), comma separated; a trailing "reboot" sets rebootOnWake. */
    private void powerSchedule(ServerMessageContainer.Builder b, String arg) throws IOException {
        // Strips the six letters of a trailing "reboot" before the entries are parsed.
        boolean reboot = arg.endsWith("reboot");
        if (reboot) arg = arg.substring(0, arg.length() - 6).trim();
        PowerScheduleMessage.Builder ps = PowerScheduleMessage.newBuilder();
        for (String e : arg.split(",")) {
            if (e.isBlank()) continue;
            Matcher m = POWER_ENTRY.matcher(e.trim().toLowerCase(Locale.ROOT));
            // day stays -1 both when the entry does not match and when its three letters name no
            // day, so one check covers both.
            int day = m.matches() ? DAYS.indexOf(m.group(2)) : -1;
            if (day < 0) throw new IllegalArgumentException("bad entry '" + e.trim() + "', expected on|off@Mon..Sun HH:MM");
            // Time of day is in milliseconds since midnight: "off@Mon 08:00" gives (8 * 60 + 0) *
            // 60000 = 28800000.
            ps.addSchedule(PowerScheduleMessage.PowerScheduleEntry.newBuilder()
                    .setAction(m.group(1).equals("on") ? PowerScheduleAction.POWER_ON : PowerScheduleAction.POWER_OFF)
                    .setDayOfWeek(DayOfWeek.forNumber(day))
                    .setTimeOfDay((Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4))) * 60000));
        }
        log("   power schedule: " + TextFormat.shortDebugString(ps));
        // The serialized schedule is sent inside a zip archive holding a single entry named
        // "powerschedule".
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("powerschedule"));
            z.write(ps.build().toByteArray());
            z.closeEntry();
        }
        b.setType(ServerMessageType.POWER_SCHEDULE).setPowerScheduleBytesMessage(PowerScheduleBytesMessage.newBuilder()
                .setPowerScheduleBytes(ByteString.copyFrom(zip.toByteArray())).setRebootOnWake(reboot));
    }

    private void broadcast(ServerMessageContainer m) {
        // With no session open the message is only logged and dropped.
        if (sessions.isEmpty()) log("(no player connected; not sent) " + TextFormat.shortDebugString(m));
        for (Web.Ws ws : sessions) send(ws, m);
    }

    private void send(Web.Ws ws, ServerMessageContainer m) {
        log("-> " + TextFormat.shortDebugString(m));
        try {
            // 2 is the WebSocket binary-frame opcode; a failed send is logged, and broadcast still
            // goes on to the other sessions.
            ws.send(2, m.toByteArray());
        } catch (IOException e) {
            log("send failed: " + e);
        }
    }

    /**
     * Builds a reply that carries only its type, with no payload.
     */
    private static ServerMessageContainer typeOnly(ServerMessageType t) {
        return ServerMessageContainer.newBuilder().setType(t).build();
    }

    @Override
    public void wsOpen(Web.Ws ws) {
        // Only sessions added here, and not yet removed by wsClose, receive broadcasts.
        sessions.add(ws);
        log("player connected from " + ws.socket.getRemoteSocketAddress());
    }

    @Override
    public void wsClose(Web.Ws ws) {
        sessions.remove(ws);
        log("player disconnected " + ws.socket.getRemoteSocketAddress());
    }

    @Override
    public void wsMessage(Web.Ws ws, byte[] data) {
        ClientMessageContainer m;
        try {
            m = ClientMessageContainer.parseFrom(data);
        } catch (IOException e) {
            // A message that cannot be parsed gets no reply.
            log("<- unparseable message of " + data.length + " bytes: " + e.getMessage());
            return;
        }
        log("<- " + TextFormat.shortDebugString(m));
        switch (m.getType()) {
            case HEARTBEAT -> send(ws, typeOnly(ServerMessageType.HEARTBEAT_ACKNOWLEDGED));
            // Acknowledgements from the player get no reply.
            case ACKNOWLEGED, NOT_ACKNOWLEGED -> {
            }
            // An unknown media id is answered with NOT_ACKNOWLEGED alone. A known one is answered
            // with ACKNOWLEGED, followed by a URL message giving the file's path and size.
            case CONTENT_REQUEST -> {
                Publisher.Content c = publisher.content(m.getContentRequestMessage().getMediaItemId());
                if (c == null) {
                    log("   no published file has id " + m.getContentRequestMessage().getMediaItemId());
                    send(ws, typeOnly(ServerMessageType.NOT_ACKNOWLEGED));
                    return;
                }
                send(ws, typeOnly(ServerMessageType.ACKNOWLEGED));
                send(ws, ServerMessageContainer.newBuilder().setType(ServerMessageType.URL)
                        .setUrlMessage(URLMessage.newBuilder().setUrl(c.path()).setFileSizeBytes(c.size())).build());
            }
            // Every other message type is answered with ACKNOWLEGED.
            default -> send(ws, typeOnly(ServerMessageType.ACKNOWLEGED));
        }
    }

    @Override
    public Web.Resp http(Web.Req r) throws Exception {
        // Routes are checked in order and the first match wins. POST and PUT both count as
        // uploads.
        String p = r.path;
        boolean post = r.method.equals("POST") || r.method.equals("PUT");
        if (p.equals(WS_PATH + "/time")) return Web.text(200, String.valueOf(System.currentTimeMillis() + shiftMs));
        if (p.equals(WS_PATH + "/timezone"))
            return Web.text(200, String.valueOf(ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds()));
        if (post && p.startsWith(WS_PATH + "/authorize/")) {
            // Adding 11 skips "/authorize/", so the rest of the path is the pairing code. The
            // request body is only logged.
            log("   pairing request for code " + p.substring(WS_PATH.length() + 11) + ": " + new String(r.body, StandardCharsets.UTF_8));
            return Web.text(200, "");
        }
        // Every path under /templates/ gets the same JSON.
        if (p.startsWith(WS_PATH + "/templates/")) return Web.json(publisher.templatesJson());
        // Only a single path segment after "/upload/" is accepted, since no further slash may
        // follow index 8. The subtype of the content type becomes the extension: POST
        // /upload/screenshot-5 with "image/png; q=1" is saved as screenshot-5.png, and a missing
        // header gives ".octet-stream".
        if (post && p.startsWith("/upload/") && p.indexOf('/', 8) < 0) {
            String type = r.headers.getOrDefault("content-type", "application/octet-stream").split(";")[0];
            return save(p.substring(8) + "." + type.substring(type.indexOf('/') + 1), r.body);
        }
        // The log report body is saved as received, under a name built from the current
        // milliseconds.
        if (post && p.equals("/logging/report")) return save("log-" + System.currentTimeMillis() + ".multipart", r.body);
        if (p.equals("/update")) {
            if (apk == null) return Web.text(404, "no update offered");
            // Answers {"latest": v, "checkInterval": n, "versions": {v: {"url": ...}}}, where
            // checkInterval is left out when none was given.
            JsonObject j = new JsonObject(), versions = new JsonObject(), v = new JsonObject();
            j.addProperty("latest", apkVersion);
            if (checkInterval != null) j.addProperty("checkInterval", checkInterval);
            // The download URL is built from the request's Host header, so it points back at
            // whatever address the player used.
            v.addProperty("url", "http://" + r.headers.get("host") + "/update/" + apk.getFileName());
            versions.add(apkVersion, v);
            j.add("versions", versions);
            log("   update check uid=" + r.param("uid") + " pn=" + r.param("pn") + " v=" + r.param("v"));
            return Web.json(j.toString());
        }
        if (apk != null && p.equals("/update/" + apk.getFileName())) return Web.ranged(r, apk);
        // Whatever the publisher maps this path to is served through Web.ranged; any other path
        // gets a 404.
        Object served = publisher.served(p);
        return served != null ? Web.ranged(r, served) : Web.text(404, "not found");
    }

    private Web.Resp save(String name, byte[] body) throws IOException {
        Path f = uploads.resolve(name);
        // Files.write replaces any existing file of the same name inside the uploads folder.
        Files.write(f, body);
        log("   saved " + body.length + " bytes to " + f.toAbsolutePath());
        return Web.text(200, "");
    }
}
