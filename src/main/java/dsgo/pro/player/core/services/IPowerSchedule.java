/*
 * Declares a power schedule: lifecycle calls, replacing the schedule from raw bytes, a change
 * task, a watchable power state and a manual override.
 */
package dsgo.pro.player.core.services;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.WatchableValue;

public interface IPowerSchedule {
    void load();

    void stop();

    void reset();

    boolean updateSchedule(byte[] schedule, boolean loadResources);

    ITask<Void> powerScheduleChanged();

    WatchableValue.IReader<Boolean> powerState();

    boolean isManualChanged();

    void setStateManual(boolean on);

    Integer firstOnTimer();
}
