/*
 * Holds one parsed schedule chunk: its initial state seeds a merger, and its entries wait in file
 * order. create finds the schedule folder through the file service and parses the chunk file under
 * it on a background task. The task fails with FileNotFoundException when the folder or the file
 * is missing. next() consumes one entry and returns the merged state, and isEnded() reports when
 * all entries are used.
 */
package dsgo.pro.player.core.schedule.impl;

import dsgo.pro.player.core.schedule.IEntry;
import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.protobuf.server.ScheduleProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.Queue;

public class ScheduleChunk {
    private static final String CHUNK_PATH_FORMAT = "schedule/data/%s";

    private final int _index;
    private final EntryMerger _merger;
    private final Queue<ScheduleProto.Schedule.ScheduleEntry> _queue;

    private ScheduleChunk(int index, ScheduleProto.Schedule schedule) {
        _index = index;
        // The chunk's state is applied before any entry but is never returned as an entry itself.
        _merger = new EntryMerger(schedule.getState());
        _queue = new LinkedList<ScheduleProto.Schedule.ScheduleEntry>(schedule.getScheduleEntryList());
    }

    public static ITask<ScheduleChunk> create(final int index,
                                           final String name,
                                           final String resource,
                                           final IFileService fileService) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, ScheduleChunk>() {
            @Override
            protected ScheduleChunk run(Void unused) throws Exception {
                String folder = fileService.getResource(resource);
                if (folder == null) {
                    throw new FileNotFoundException("Schedule dir not found");
                }

                File folderFile = new File(folder);
                if (!folderFile.exists()) {
                    throw new FileNotFoundException("Schedule dir not exists");
                }

                // The chunk file sits at schedule/data/<name> inside the schedule folder.
                String chunkName = String.format(CHUNK_PATH_FORMAT, name);
                File chunkFile = new File(folderFile, chunkName);
                if (!chunkFile.exists()) {
                    throw new FileNotFoundException("Chunk not exists");
                }

                // The stream is closed whether or not parsing succeeds; a parse error fails the
                // task.
                try (FileInputStream stream = new FileInputStream(chunkFile)) {
                    return new ScheduleChunk(index, ScheduleProto.Schedule.parseFrom(stream));
                }
            }
        });
    }

    public boolean isEnded() { return _queue.isEmpty(); }
    public int index() { return _index; }

    /**
     * Callers check isEnded first, as ChunkedEntriesQueue does, since each call consumes one
     * queued entry.
     */
    public IEntry next() {
        return _merger.merged(_queue.poll());
    }
}
