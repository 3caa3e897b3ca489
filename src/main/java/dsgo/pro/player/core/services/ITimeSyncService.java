/*
 * Declares clock syncing: a first-request wait task, watchable clock and timezone offsets, and
 * stop.
 */
package dsgo.pro.player.core.services;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.WatchableValue;

public interface ITimeSyncService {
    ITask<Void> firstTimeRequestWait();

    WatchableValue.IReader<Long> offset();

    WatchableValue.IReader<Long> timezoneOffset();

    void stop();
}
