/*
 * Declares a clock: an attachable sync service, a time-change task, and plain and zoned
 * timestamps.
 */
package dsgo.pro.player.core.services;

import dsgo.pro.player.tasks.ITask;

public interface ITimeService {
    void setTimeSyncService(ITimeSyncService syncService);

    ITask<Long> timeChangedEvent();

    void stop();

    long timestamp();

    long timestampZoned();
}
