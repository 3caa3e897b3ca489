/*
 * Hands out schedule entries one at a time from a sequence of chunks that the index loads
 * asynchronously. It keeps one chunk in use and starts loading the following chunk as soon as the
 * pending one is promoted. The constructor starts the first load, and next() moves through chunks
 * in order. reset() drops both chunks and starts over from a fresh lookup. Each lookup reads the
 * timestamp source when it is made, so a clock change applies to the next load.
 */
package dsgo.pro.player.core.schedule.impl;

import dsgo.pro.player.core.schedule.IEntry;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;

public class ChunkedEntriesQueue {
    public interface ITimestampSource {
        long timestamp();
    }

    private ITask<ScheduleChunk> _current;
    private ITask<ScheduleChunk> _next;
    private final ScheduleIndex _index;
    private final ITimestampSource _timestampSource;

    public static ITask<ChunkedEntriesQueue> create(final ScheduleIndex index, final ITimestampSource timestampSource) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, ChunkedEntriesQueue>() {
            @Override
            protected ChunkedEntriesQueue run(Void unused) throws Exception {
                return new ChunkedEntriesQueue(index, timestampSource);
            }
        });
    }

    private ChunkedEntriesQueue(ScheduleIndex index, final ITimestampSource timestampSource)
    {
        _index = index;
        _timestampSource = timestampSource;
        // The first chunk starts loading here with no previous chunk, so the index picks it by
        // timestamp alone.
        _next = load(null);
    }

    public IEntry next() {
        if (_current == null) {
            if (_next == null) {
                return null;
            }

            _current = _next;
            // The follow-up waits for the chunk just promoted. It ends the chain with null if that
            // chunk is null; otherwise it forwards the index lookup that continues from that
            // chunk.
            _next = _current.NextAsync(new TaskRunnable<TaskResult<ScheduleChunk>, ScheduleChunk>() {
                @Override
                protected ScheduleChunk run(TaskResult<ScheduleChunk> prevChunk) throws Exception {
                    if (prevChunk.getResult() == null) {
                        return null;
                    }

                    setResultFromTask(load(prevChunk.getResult()));

                    return null;
                }
            });
        }

        ScheduleChunk chunk = null;
        try {
            // A failed load is swallowed and treated like a missing chunk, so next() then returns
            // null.
            chunk = _current.getResult().getResult();
        } catch (Exception ignored) { }

        if (chunk == null) {
            return null;
        }

        if (chunk.isEnded()) {
            // Dropping the exhausted chunk and recursing promotes the pending chunk, repeating
            // until a chunk with entries is found or none is left.
            _current = null;
            return next();
        }
        else {
            return chunk.next();
        }
    }

    public void reset() {
        _current = null;
        // The pending chunk is replaced by a fresh lookup at the current source time.
        _next = load(null);
    }

    public boolean isEmpty() {
        return _index.isEmpty();
    }

    private ITask<ScheduleChunk> load(final ScheduleChunk prevChunk) {
        return _index.find(_timestampSource.timestamp(), prevChunk);
    }
}
