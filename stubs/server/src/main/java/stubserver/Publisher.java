// Stand-in for the management server: builds the schedule archive the player downloads from the files of a folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dsgo.pro.player.protobuf.TimestampProto.Timestamp;
import dsgo.pro.player.protobuf.server.AudioContentProto.AudioContent;
import dsgo.pro.player.protobuf.server.ContentItemPlaybackOccurenceProto.ContentItemPlaybackOccurence;
import dsgo.pro.player.protobuf.server.ContentTypeProto.ContentType;
import dsgo.pro.player.protobuf.server.DataUpdateMessageProto.DataUpdateMessage;
import dsgo.pro.player.protobuf.server.FileContentResourceProto.FileContentResource;
import dsgo.pro.player.protobuf.server.ScheduleChunkIndexProto.ScheduleChunkIndex;
import dsgo.pro.player.protobuf.server.ScheduleHeaderProto.ScheduleHeader;
import dsgo.pro.player.protobuf.server.ScheduleProto.Schedule;
import dsgo.pro.player.protobuf.server.ScheduleProto.TemplateContent;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto.ServerMessageContainer;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto.ServerMessageType;
import dsgo.pro.player.protobuf.server.TemplateResourceProto.TemplateResource;
import dsgo.pro.player.protobuf.server.UriContentResourceProto.UriContentResource;
import dsgo.pro.player.protobuf.server.VisualContentProto.VisualContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Turns the files of a folder into a day-long schedule archive and the DATA_UPDATE message that
 * points to it. publish registers each resource under a numeric id, builds a header of resources
 * and a list of timed entries, and zips the header, chunks of at most 500 entries and an index
 * into bytes. Those bytes are kept in memory under a /schedules path. The maps served and contents
 * are the lookup tables that served() and content() read, and they only grow. ids keeps one number
 * per path key across publications, and last lets an empty argument resend the previous message.
 */
final class Publisher {
    /**
     * path is the /content/<id> key in served; size is the byte count also written into the
     * header.
     */
    record Content(String path, long size) {
    }

    private static final long DAY = 86400000L;
    /**
     * With the default 10 s per item a day has 8640 entries, which make chunks 0 to 17, the last
     * holding 140.
     */
    private static final int CHUNK = 500;
    /**
     * Keys are lowercase because ext() lowercases the file name; an extension missing here sends a
     * folder file to the skip branch.
     */
    private static final Map<String, ContentType> TYPES = new HashMap<>();

    static {
        for (String e : "jpg jpeg png gif bmp webp".split(" ")) TYPES.put(e, ContentType.IMAGE);
        for (String e : "mp4 m4v mkv webm 3gp mov ts avi".split(" ")) TYPES.put(e, ContentType.VIDEO_FILE);
        for (String e : "mp3 m4a aac ogg oga wav flac".split(" ")) TYPES.put(e, ContentType.AUDIO_FILE);
        TYPES.put("zip", ContentType.ARCHIVED_HTML_DOCUMENT);
    }

    /**
     * Values are either a Path, whose file is read from disk, or a byte[] such as an archive or
     * rewritten data. Nothing is removed, so archives and content from earlier publications stay
     * reachable.
     */
    private final Map<String, Object> served = new ConcurrentHashMap<>();
    private final Map<Long, Content> contents = new ConcurrentHashMap<>();
    /**
     * A plain HashMap, reached only through id() inside the synchronized publish.
     */
    private final Map<Path, Long> ids = new HashMap<>();
    /**
     * Volatile so templatesJson() sees each replacement without taking the publish lock.
     */
    private volatile String templates = "[]";
    /**
     * Null until the first publish completes.
     */
    private DataUpdateMessage last;

    Object served(String path) {
        return served.get(path);
    }

    Content content(long id) {
        return contents.get(id);
    }

    String templatesJson() {
        return templates;
    }

    private static Timestamp ts(long ms) {
        return Timestamp.newBuilder().setMillisSince01Jan1970(ms).build();
    }

    private long id(Path key) {
        // Numbers keys 1, 2, 3… in first-seen order; because no key is removed, size()+1 is never
        // reused, and a path seen again keeps its number.
        return ids.computeIfAbsent(key, k -> ids.size() + 1L);
    }

    /** A file resource the player downloads from /content/<id>: a file, or bytes. */
    private long file(ScheduleHeader.Builder header, Path key, ContentType type, Object data, long edited) throws IOException {
        // Any data other than a Path or a byte[] fails the cast with a ClassCastException.
        long id = id(key), size = data instanceof Path f ? Files.size(f) : ((byte[]) data).length;
        header.addFileResource(FileContentResource.newBuilder().setId(id).setContentType(type).setLastEdited(ts(edited)).setSize(size));
        served.put("/content/" + id, data);
        contents.put(id, new Content("/content/" + id, size));
        return id;
    }

    /** A resource the player plays from its URI. */
    private long uri(ScheduleHeader.Builder header, Path key, ContentType type, String uri, long edited) {
        long id = id(key);
        // The URI item gets a FileContentResource without a size, plus a UriResource with the same
        // id that carries the address.
        header.addFileResource(FileContentResource.newBuilder().setId(id).setContentType(type).setLastEdited(ts(edited)));
        header.addUriResource(UriContentResource.newBuilder().setId(id).setUri(uri));
        return id;
    }

    private static String ext(Path f) {
        String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
        // "Clip.MP4" gives "mp4"; a name without a dot gives the whole lowercased name, since
        // lastIndexOf returns -1.
        return n.substring(n.lastIndexOf('.') + 1);
    }

    private static long edited(Path f) throws IOException {
        return Files.getLastModifiedTime(f).toMillis();
    }

    /**
     * A timeline from local midnight to the next, cycling the folder's items (sorted by name), each lasting the given
     * seconds, with an optional transition; the player replays the last day once past it. Every zone of the template
     * is filled, zone k showing item (i + k) mod n; audio items go to the audio slot. Besides media and zipped pages:
     * X.json beside X.zip is that page's data; X.youtube ({"id": …, "mute": …}) a YouTube video; X.stream (a URL) an
     * audio stream; X.instagram an Instagram post (its data, with each content's "file" of this folder in place of its
     * "id"). Without arguments the last publication is sent again.
     */
    synchronized void publish(ServerMessageContainer.Builder b, String arg) throws IOException {
        // With no earlier publication an empty argument falls through: "".split gives [""], and
        // Path.of("") resolves to the working directory.
        if (arg.isEmpty() && last != null) {
            b.setType(ServerMessageType.DATA_UPDATE).setDataUpdateMessage(last);
            return;
        }
        String[] a = arg.split("\\s+");
        Path dir = Path.of(a[0]).toAbsolutePath();
        // "media 15 fade" gives 15000 ms and transition "fade"; a non-numeric second word throws
        // NumberFormatException.
        long dur = a.length > 1 ? Long.parseLong(a[1]) * 1000 : 10000;
        String transition = a.length > 2 ? a[2] : null;
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            // Path order within one folder is name order, and it fixes both the item order and
            // which files get ids first.
            files = s.filter(Files::isRegularFile).sorted().toList();
        }
        // files that belong to another item: a page's data, a post's media
        Set<Path> parts = new HashSet<>();
        // Maps every X.zip to the X.json path whether or not that file exists; existence is
        // checked only when the zip is added.
        Map<Path, Path> pageData = new HashMap<>();
        for (Path f : files) {
            String n = f.getFileName().toString();
            // Strips the four characters of ".zip" in whatever case they were written.
            if (ext(f).equals("zip")) pageData.put(f, f.resolveSibling(n.substring(0, n.length() - 4) + ".json"));
            if (ext(f).equals("instagram"))
                for (JsonElement c : JsonParser.parseString(Files.readString(f)).getAsJsonObject().getAsJsonArray("contents"))
                    parts.add(f.resolveSibling(c.getAsJsonObject().get("file").getAsString()));
        }
        parts.addAll(pageData.values());
        ScheduleHeader.Builder header = ScheduleHeader.newBuilder();
        List<Long> items = new ArrayList<>(), zones = new ArrayList<>();
        Set<Long> audio = new HashSet<>();
        Map<Long, List<Long>> more = new HashMap<>();
        long templateId = -1;
        for (Path f : files) {
            if (parts.contains(f)) continue;
            String n = f.getFileName().toString().toLowerCase(Locale.ROOT), ext = ext(f);
            long id;
            List<Long> secondary = new ArrayList<>();
            if (n.equals("template.json")) {
                id = file(header, f, ContentType.LAYOUT_TEMPLATE, f, edited(f));
                header.addTemplateResource(TemplateResource.newBuilder().setId(id));
                JsonObject t = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                // The template's own id from its JSON, distinct from the resource id that file()
                // assigned.
                templateId = t.get("id").getAsLong();
                for (JsonElement z : t.getAsJsonArray("zones")) zones.add(z.getAsJsonObject().get("id").getAsLong());
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(templateId));
                entry.addProperty("name", t.has("name") ? t.get("name").getAsString() : dir.getFileName().toString());
                JsonArray list = new JsonArray();
                list.add(entry);
                // The list is replaced, not extended, so only the latest template is offered.
                templates = list.toString();
                StubServer.log("   #" + id + " LAYOUT_TEMPLATE " + f.getFileName() + ", zones " + zones);
                continue;
            } else if (ext.equals("youtube")) {
                String video = JsonParser.parseString(Files.readString(f)).getAsJsonObject().get("id").getAsString();
                // The "#video" key gives the YouTube URI an id of its own, separate from the
                // .youtube file, which goes along as page data.
                id = uri(header, Path.of(f + "#video"), ContentType.VIDEO_STREAM, "https://www.youtube.com/watch?v=" + video, edited(f));
                secondary.add(file(header, f, ContentType.HTML_DOCUMENT_DATA, f, edited(f)));
            } else if (ext.equals("stream")) {
                id = uri(header, f, ContentType.AUDIO_STREAM, Files.readString(f).trim(), edited(f));
                audio.add(id);
            } else if (ext.equals("instagram")) {
                JsonObject data = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                List<Long> media = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("contents")) {
                    JsonObject c = e.getAsJsonObject();
                    Path m = f.resolveSibling(c.remove("file").getAsString());
                    // A media file whose extension is not in TYPES yields a null type, which the
                    // protobuf setter rejects with a NullPointerException.
                    media.add(file(header, m, TYPES.get(ext(m)), m, edited(m)));
                    // The id just added replaces the removed "file" name in the data that is
                    // served.
                    c.addProperty("id", media.get(media.size() - 1));
                }
                id = file(header, f, ContentType.INSTAGRAM, f, edited(f));
                // The "#data" key keeps the rewritten JSON's id apart from the .instagram file's
                // own id.
                secondary.add(file(header, Path.of(f + "#data"), ContentType.HTML_DOCUMENT_DATA, data.toString().getBytes(StandardCharsets.UTF_8), edited(f)));
                secondary.addAll(media);
            } else if (TYPES.containsKey(ext)) {
                id = file(header, f, TYPES.get(ext), f, edited(f));
                Path json = pageData.get(f);
                if (json != null && Files.isRegularFile(json)) secondary.add(file(header, json, ContentType.HTML_DOCUMENT_DATA, json, edited(json)));
                if (TYPES.get(ext) == ContentType.AUDIO_FILE) audio.add(id);
            } else {
                // Other .json files land here too, unless they are template.json or page data.
                StubServer.log("   skipped " + f.getFileName() + " (unknown extension)");
                continue;
            }
            items.add(id);
            more.put(id, secondary);
            StubServer.log("   #" + id + " " + f.getFileName() + (secondary.isEmpty() ? "" : " with " + secondary) + " -> "
                    + (contents.containsKey(id) ? contents.get(id).path() : header.getUriResource(header.getUriResourceCount() - 1).getUri()));
        }
        // The template is checked first, so a folder with media but no template.json reports the
        // template.
        if (templateId < 0) throw new IllegalArgumentException("publish needs a template.json with zones in " + dir);
        if (items.isEmpty()) throw new IllegalArgumentException("no playable files in " + dir);

        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Schedule.ScheduleEntry> entries = new ArrayList<>();
        boolean prevAudio = false;
        for (long t = start, i = 0; t < start + DAY; t += dur, i++) {
            long id = items.get((int) (i % items.size()));
            // If the duration does not divide the day, the last entry is clipped: at 7 s the
            // 12343rd entry starts at 86394000 and ends after 6000 ms.
            ContentItemPlaybackOccurence.Builder occ = ContentItemPlaybackOccurence.newBuilder().setStartFromMillis(0).setEndAtMillis(Math.min(dur, start + DAY - t));
            if (transition != null) occ.setTransitionType(transition);
            Schedule.ScheduleEntry.Builder e = Schedule.ScheduleEntry.newBuilder().setTimestamp(ts(t))
                    .setTemplate(TemplateContent.newBuilder().setTemplateId(templateId));
            // Each resource gets a clone because occ is the shared template for the audio slot and
            // every zone; setting the id on occ itself would change them all.
            if (audio.contains(id)) e.setAudioContent(AudioContent.newBuilder().setContentItem(occ.clone().setResourceId(id).addAllSecondaryResourceIds(more.get(id))));
            else if (prevAudio) e.setAudioContent(AudioContent.getDefaultInstance());
            for (int k = 0; k < zones.size(); k++) {
                long z = items.get((int) ((i + k) % items.size()));
                // An audio item that falls on a zone leaves that zone empty: with items [A audio,
                // B, C] and two zones, entry 0 plays A as audio, and only zone 1 shows B.
                if (!audio.contains(z))
                    e.addVisualContent(VisualContent.newBuilder().setVisualAreaId(zones.get(k)).setContentItem(occ.clone().setResourceId(z).addAllSecondaryResourceIds(more.get(z))));
            }
            prevAudio = audio.contains(id);
            entries.add(e.build());
        }

        String name = "s" + System.currentTimeMillis();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ScheduleChunkIndex.Builder index = ScheduleChunkIndex.newBuilder();
        // The bytes are read only after try-with-resources closes the stream, because closing
        // writes the zip's central directory.
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("schedule/data/header"));
            z.write(header.build().toByteArray());
            for (int c = 0; c * CHUNK < entries.size(); c++) {
                List<Schedule.ScheduleEntry> part = entries.subList(c * CHUNK, Math.min(entries.size(), (c + 1) * CHUNK));
                // Each index entry pairs a chunk's name with its first timestamp; each chunk's
                // state is also that first entry.
                index.addEntries(ScheduleChunkIndex.Entry.newBuilder().setTimestamp(part.get(0).getTimestamp()).setName("chunk" + c));
                z.putNextEntry(new ZipEntry("schedule/data/chunk" + c));
                z.write(Schedule.newBuilder().setState(part.get(0)).addAllScheduleEntry(part).build().toByteArray());
            }
            z.putNextEntry(new ZipEntry("schedule/data/index"));
            z.write(index.build().toByteArray());
        }
        String path = "/schedules/" + name;
        served.put(path, zip.toByteArray());
        StubServer.log("   schedule " + name + ": template " + templateId + ", zones " + zones + ", " + items.size() + " items of "
                + dur / 1000 + " s, " + entries.size() + " entries in " + index.getEntriesCount() + " chunks from "
                + new Date(start) + ", archive " + path + " (" + zip.size() + " bytes)");
        // The archive name serves as both the download path's last segment and the version.
        last = DataUpdateMessage.newBuilder().setDataDownloadPath(path).setVersion(name).build();
        b.setType(ServerMessageType.DATA_UPDATE).setDataUpdateMessage(last);
    }
}
