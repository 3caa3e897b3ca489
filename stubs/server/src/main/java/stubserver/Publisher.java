// Stand-in for the management server: builds the schedule archive the player downloads from the files of a folder.
package stubserver;

import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Publisher {
    record Content(String path, long size) {
    }

    private static final long DAY = 86400000L;
    private static final int CHUNK = 500;
    private static final Map<String, ContentType> TYPES = new HashMap<>();

    static {
        for (String e : "jpg jpeg png gif bmp webp".split(" ")) TYPES.put(e, ContentType.IMAGE);
        for (String e : "mp4 m4v mkv webm 3gp mov ts avi".split(" ")) TYPES.put(e, ContentType.VIDEO_FILE);
        for (String e : "mp3 m4a aac ogg oga wav flac".split(" ")) TYPES.put(e, ContentType.AUDIO_FILE);
        TYPES.put("zip", ContentType.ARCHIVED_HTML_DOCUMENT);
        TYPES.put("url", ContentType.VIDEO_STREAM);
    }

    private final Map<String, Object> served = new ConcurrentHashMap<>();
    private final Map<Long, Content> contents = new ConcurrentHashMap<>();
    private final Map<Path, Long> ids = new HashMap<>();
    private volatile String templates = "[]";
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

    /**
     * One zone timeline from local midnight to the next, cycling the folder's items (sorted by name), each lasting
     * the given seconds, with an optional transition; the player replays the last day once past it. Audio items go to
     * the audio slot. Without arguments the last publication is sent again.
     */
    synchronized void publish(ServerMessageContainer.Builder b, String arg) throws IOException {
        if (arg.isEmpty() && last != null) {
            b.setType(ServerMessageType.DATA_UPDATE).setDataUpdateMessage(last);
            return;
        }
        String[] a = arg.split("\\s+");
        Path dir = Path.of(a[0]).toAbsolutePath();
        long dur = a.length > 1 ? Long.parseLong(a[1]) * 1000 : 10000;
        String transition = a.length > 2 ? a[2] : null;
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            files = s.filter(Files::isRegularFile).sorted().toList();
        }
        ScheduleHeader.Builder header = ScheduleHeader.newBuilder();
        List<Long> items = new ArrayList<>();
        Set<Long> audio = new HashSet<>();
        long templateId = -1, zoneId = -1;
        for (Path f : files) {
            String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
            ContentType type = n.equals("template.json") ? ContentType.LAYOUT_TEMPLATE : TYPES.get(n.substring(n.lastIndexOf('.') + 1));
            if (type == null) {
                StubServer.log("   skipped " + f.getFileName() + " (unknown extension)");
                continue;
            }
            long id = ids.computeIfAbsent(f, k -> ids.size() + 1L);
            header.addFileResource(FileContentResource.newBuilder().setId(id).setContentType(type)
                    .setLastEdited(ts(Files.getLastModifiedTime(f).toMillis())).setSize(Files.size(f)));
            String where;
            if (type == ContentType.VIDEO_STREAM) {
                where = Files.readString(f).trim();
                header.addUriResource(UriContentResource.newBuilder().setId(id).setUri(where));
            } else {
                where = "/content/" + id;
                served.put(where, f);
                contents.put(id, new Content(where, Files.size(f)));
            }
            if (type == ContentType.LAYOUT_TEMPLATE) {
                header.addTemplateResource(TemplateResource.newBuilder().setId(id));
                JsonObject t = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                templateId = t.get("id").getAsLong();
                zoneId = t.getAsJsonArray("zones").get(0).getAsJsonObject().get("id").getAsLong();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(templateId));
                entry.addProperty("name", t.has("name") ? t.get("name").getAsString() : dir.getFileName().toString());
                JsonArray list = new JsonArray();
                list.add(entry);
                templates = list.toString();
            } else {
                items.add(id);
                if (type == ContentType.AUDIO_FILE) audio.add(id);
            }
            StubServer.log("   #" + id + " " + type + " " + f.getFileName() + " -> " + where);
        }
        if (templateId < 0) throw new IllegalArgumentException("publish needs a template.json with zones in " + dir);
        if (items.isEmpty()) throw new IllegalArgumentException("no playable files in " + dir);

        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Schedule.ScheduleEntry> entries = new ArrayList<>();
        boolean prevAudio = false;
        for (long t = start, i = 0; t < start + DAY; t += dur, i++) {
            long id = items.get((int) (i % items.size()));
            ContentItemPlaybackOccurence.Builder occ = ContentItemPlaybackOccurence.newBuilder().setResourceId(id)
                    .setStartFromMillis(0).setEndAtMillis(Math.min(dur, start + DAY - t));
            if (transition != null) occ.setTransitionType(transition);
            Schedule.ScheduleEntry.Builder e = Schedule.ScheduleEntry.newBuilder().setTimestamp(ts(t))
                    .setTemplate(TemplateContent.newBuilder().setTemplateId(templateId));
            if (audio.contains(id)) e.setAudioContent(AudioContent.newBuilder().setContentItem(occ));
            else {
                e.addVisualContent(VisualContent.newBuilder().setVisualAreaId(zoneId).setContentItem(occ));
                if (prevAudio) e.setAudioContent(AudioContent.getDefaultInstance());
            }
            prevAudio = audio.contains(id);
            entries.add(e.build());
        }

        String name = "s" + System.currentTimeMillis();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ScheduleChunkIndex.Builder index = ScheduleChunkIndex.newBuilder();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("schedule/data/header"));
            z.write(header.build().toByteArray());
            for (int c = 0; c * CHUNK < entries.size(); c++) {
                List<Schedule.ScheduleEntry> part = entries.subList(c * CHUNK, Math.min(entries.size(), (c + 1) * CHUNK));
                index.addEntries(ScheduleChunkIndex.Entry.newBuilder().setTimestamp(part.get(0).getTimestamp()).setName("chunk" + c));
                z.putNextEntry(new ZipEntry("schedule/data/chunk" + c));
                z.write(Schedule.newBuilder().setState(part.get(0)).addAllScheduleEntry(part).build().toByteArray());
            }
            z.putNextEntry(new ZipEntry("schedule/data/index"));
            z.write(index.build().toByteArray());
        }
        String path = "/schedules/" + name;
        served.put(path, zip.toByteArray());
        StubServer.log("   schedule " + name + ": template " + templateId + ", zone " + zoneId + ", " + items.size() + " items of "
                + dur / 1000 + " s, " + entries.size() + " entries in " + index.getEntriesCount() + " chunks from "
                + new Date(start) + ", archive " + path + " (" + zip.size() + " bytes)");
        last = DataUpdateMessage.newBuilder().setDataDownloadPath(path).setVersion(name).build();
        b.setType(ServerMessageType.DATA_UPDATE).setDataUpdateMessage(last);
    }
}
