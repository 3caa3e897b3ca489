/*
 * Wraps another time service and shifts both of its timestamps by the offset of the current
 * Schedule, or passes them through unchanged when no Schedule is set. The most recently built
 * instance is reachable through instance(). timeChangedEvent returns null, and the sync and stop
 * methods do nothing.
 */
package dsgo.pro.player.core.services.impls;

import dsgo.pro.player.core.schedule.impl.Schedule;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.core.services.ITimeSyncService;
import dsgo.pro.player.tasks.ITask;

public class ScheduleTimeService implements ITimeService {
    private static ScheduleTimeService _instance;

    private Schedule _schedule;
    private final ITimeService _timeService;

    public static ScheduleTimeService instance() {
        return _instance;
    }

    public ScheduleTimeService(ITimeService timeService) {
        // Each construction overwrites the static instance; instance() returns null until the
        // first one is built.
        _instance = this;
        _timeService = timeService;
    }

    public void setSchedule(Schedule schedule) {
        _schedule = schedule;
    }

    @Override
    public ITask<Long> timeChangedEvent() {
        return null;
    }

    @Override
    public long timestamp() {
        if (_schedule != null) {
            // The same schedule offset is added to the plain and the zoned timestamp.
            return _timeService.timestamp() + _schedule.timestampOffset();
        }

        return _timeService.timestamp();
    }

    @Override
    public long timestampZoned() {
        if (_schedule != null) {
            return _timeService.timestampZoned() + _schedule.timestampOffset();
        }

        return _timeService.timestampZoned();
    }

    @Override
    public void setTimeSyncService(ITimeSyncService service) {
    }

    @Override
    public void stop() {
    }
}
