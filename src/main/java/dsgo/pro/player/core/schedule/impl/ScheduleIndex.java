/*
 * Reads a schedule chunk index protobuf from a schedule directory and finds which chunk covers a
 * given time. create resolves the directory through the file service and parses the index on a
 * background task. find then scans the entries in order and loads the chosen chunk through
 * ScheduleChunk.create, passing on the same resource and file service.
 */
package dsgo.pro.player.core.schedule.impl;

import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.protobuf.server.ScheduleChunkIndexProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ScheduleIndex {
    private static final String INDEX_PATH = "schedule/data/index";
    private final ScheduleChunkIndexProto.ScheduleChunkIndex _index;
    private final IFileService _fileService;
    private final String _resource;

    private ScheduleIndex(ScheduleChunkIndexProto.ScheduleChunkIndex index, IFileService service, String resource) {
        _resource = resource;
        _index = index;
        _fileService = service;
    }

    public static ITask<ScheduleIndex> create(String resource, IFileService fileService) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, ScheduleIndex>() {
            @Override
            protected ScheduleIndex run(Void arg) throws Exception {
                String scheduleDirName = fileService.getResource(resource);
                if (scheduleDirName == null)
                    throw new FileNotFoundException("Schedule dir not found");

                File scheduleDir = new File(scheduleDirName);
                if (!scheduleDir.exists())
                    throw new FileNotFoundException("Schedule dir not exists");

                File indexFile = new File(scheduleDir, INDEX_PATH);
                if (!indexFile.exists())
                    throw new FileNotFoundException("Schedule header not exists");

                try (FileInputStream in = new FileInputStream(indexFile)) {
                    ScheduleChunkIndexProto.ScheduleChunkIndex index = ScheduleChunkIndexProto.ScheduleChunkIndex.parseFrom(in);
                    return new ScheduleIndex(index, fileService, resource);
                }
            }
        });
    }

    public boolean isEmpty() {
        return _index.getEntriesCount() == 0;
    }

    // Find chunk relatively prev
    public ITask<ScheduleChunk> find(long timeMs, ScheduleChunk prev) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, ScheduleChunk>() {
            @Override
            protected ScheduleChunk run(Void arg) throws Exception {
                // Scanning starts just after prev, so a search never returns prev or an earlier
                // chunk; with no prev it starts at entry 0.
                int index = prev == null ? 0 : prev.index() + 1;

                int firstRightIndex = -1;
                ScheduleChunkIndexProto.ScheduleChunkIndex.Entry prevEntry = null;
                while (index < _index.getEntriesCount()) {
                    ScheduleChunkIndexProto.ScheduleChunkIndex.Entry entry = _index.getEntries(index);

                    // The first entry with a timestamp after timeMs ends the scan. The chosen
                    // chunk is the entry before it, the last one at or before timeMs, unless no
                    // entry was scanned before it; then that later entry is used. E.g. timestamps
                    // 100, 200, 300 with timeMs 250 pick index 1, and timeMs 50 picks index 0.
                    if (entry.getTimestamp().getMillisSince01Jan1970() > timeMs) {
                        firstRightIndex = index;

                        if (prevEntry == null)
                            setResultFromTask(ScheduleChunk.create(firstRightIndex, entry.getName(), _resource, _fileService));
                        else
                            setResultFromTask(ScheduleChunk.create(firstRightIndex - 1, prevEntry.getName(), _resource, _fileService));

                        return null;
                    }

                    prevEntry = entry;
                    index++;
                }

                // Reached when every scanned entry is at or before timeMs, which gives the last
                // entry (timeMs 400 above picks index 2). If the scan range was empty, no chunk is
                // set and run just returns null.
                if (prevEntry != null)
                    setResultFromTask(ScheduleChunk.create(index - 1, prevEntry.getName(), _resource, _fileService));

                return null;
            }
        });
    }
}
