/*
 * Keeps a clock offset available when no time sync has happened yet, by estimating one from the
 * last saved timestamp and the power schedule's first on-time. The offset reader prefers the
 * wrapped sync service's value and otherwise falls back to that estimate. A 10 s task saves the
 * current timestamp once a real offset has been seen, and that saved timestamp supplies the
 * estimate's date. The _synced flag, once set, enables saving and stops power-schedule changes
 * from producing estimates.
 */
package dsgo.pro.player.core.services.impls;

import android.os.SystemClock;

import dsgo.pro.player.core.services.IKeyValueStorage;
import dsgo.pro.player.core.services.IPowerSchedule;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.core.services.ITimeSyncService;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.WatchableValue;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeRecoveryService implements ITimeSyncService
{
    private static final Logger logger = Logger.getForCurrentClass();

    private final ITimeService _timeService;
    private final ITimeSyncService _timeSyncService;
    private final IPowerSchedule _powerSchedule;

    private final IKeyValueStorage _storage;
    /**
     * Event returned by offset().getEvent(); raised with the wrapped service's offsets and with
     * estimates after power-schedule changes, which can be null.
     */
    private final Event<Long> _offset;

    private ITask<Void> _saveTimer, _offsetEvent, _powerScheduleEvent;
    /**
     * Becomes true on the first real offset and is never cleared; until then nothing is saved and
     * each power-schedule change triggers an estimate.
     */
    private boolean _synced = false;

    /**
     * Storage key for the last saved timestamp; a stored 0 is read as nothing saved.
     */
    private static final String LastKnownTime = "LastKnownTime";

    public TimeRecoveryService(ITimeService timeService, ITimeSyncService timeSyncService, IPowerSchedule powerSchedule, IKeyValueStorage storage)
    {
        _timeService = timeService;
        _timeSyncService = timeSyncService;
        _powerSchedule = powerSchedule;
        _storage = storage;
        _offset = new Event<>();

        // Saves the timestamp every 10 000 ms; each run does nothing until a real offset has been
        // seen.
        _saveTimer = new IntervalTask<Void, Void>(1000 * 10 /*10 sec*/, new TaskRunnable<Void, Void>()
        {
            @Override
            protected Void run(Void input) throws Exception
            {
                saveKnownTime();
                return null;
            }
        });

        _offsetEvent = timeSyncService.offset().getEvent().Next(new TaskRunnable<TaskResult<Long>, Void>()
        {
            @Override
            protected Void run(TaskResult<Long> input) throws Exception
            {
                logger.debug("sync changed");

                // Set before raising, so a later power-schedule change no longer replaces the real
                // offset with an estimate.
                _synced = true;
                _offset.raise(input.getResult());
                return null;
            }
        });

        _powerScheduleEvent = powerSchedule.powerScheduleChanged().Next(new TaskRunnable<TaskResult<Void>, Void>()
        {
            @Override
            protected Void run(TaskResult<Void> input) throws Exception
            {
                logger.debug("powerschedule changed");

                if(!_synced)
                {
                    logger.debug("powerschedule changed in not sync");

                    // Can be null when no estimate can be built, and that null is still raised to
                    // listeners.
                    Long result = tryLoadTime();
                    _offset.raise(result);
                }

                return null;
            }
        });
    }

    @Override
    public WatchableValue.IReader<Long> offset()
    {
        return new WatchableValue.IReader<Long>()
        {
            @Override
            public Long getValue()
            {
                // A real offset wins, and reading one here also marks the service synced, so the
                // save timer starts saving.
                Long offset = _timeSyncService.offset().getValue();
                if(offset != null)
                {
                    _synced = true;
                    return offset;
                }

                //try load
                return tryLoadTime();
            }

            @Override
            public ITask<Long> getEvent()
            {
                return _offset;
            }

            @Override
            public boolean hasValue()
            {
                // Goes through getValue, so a check can read storage or set _synced as a side
                // effect.
                return getValue() != null;
            }
        };
    }

    @Override
    public WatchableValue.IReader<Long> timezoneOffset()
    {
        return _timeSyncService.timezoneOffset();
    }

    @Override
    public ITask<Void> firstTimeRequestWait()
    {
        return _timeSyncService.firstTimeRequestWait();
    }

    @Override
    public void stop()
    {

        if (_saveTimer != null)
        {
            _saveTimer.cancel();
            _saveTimer = null;
        }

        if(_offsetEvent != null)
        {
            _offsetEvent.cancel();
            _offsetEvent = null;
        }

        if(_powerScheduleEvent != null)
        {
            _powerScheduleEvent.cancel();
            _powerScheduleEvent = null;
        }
    }

    private void saveKnownTime()
    {
        logger.debug("saveKnownTime try");
        // Only a synced clock is saved, so an estimate is never built from an unsynced local time.
        if (!_synced)
            return;

        logger.debug("saveKnownTime save %d",_timeService.timestamp());
        _storage.setLong(LastKnownTime, _timeService.timestamp());
    }

    /**
     * Returns null unless a timestamp was saved, the current clock is behind it, and the power
     * schedule has a first on-time. In that case it keeps the saved day, replaces hour, minute and
     * second in UTC with the on-time's, and turns that moment into an offset.
     */
    private Long tryLoadTime()
    {
        logger.debug("tryLoadTime try");
        long knownTimestamp = _storage.getLong(LastKnownTime, 0);
        if(0 != knownTimestamp)
        {
            logger.debug("tryLoadTime known %d", knownTimestamp);
            if(_timeService.timestamp() < knownTimestamp)
            {
                logger.debug("tryLoadTime try power");

                Integer timer = _powerSchedule.firstOnTimer();
                if (timer != null)
                {
                    logger.debug("tryLoadTime power %d", timer.intValue());

                    Calendar knownTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    knownTime.setTimeInMillis(knownTimestamp);

                    Calendar powerTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // The on-time is read as milliseconds in UTC, so only its time of day matters:
                    // 28 800 000 gives 08:00:00.
                    powerTime.setTimeInMillis(timer.intValue());

                    logger.debug("tryLoadTime setup %d %d %d",powerTime.get(Calendar.HOUR_OF_DAY),powerTime.get(Calendar.MINUTE),powerTime.get(Calendar.SECOND));

                    // The saved milliseconds field is kept, so a saved 22:15:30.250 with on-time
                    // 08:00:00 becomes 08:00:00.250 on the same UTC day.
                    knownTime.set(Calendar.HOUR_OF_DAY, powerTime.get(Calendar.HOUR_OF_DAY));
                    knownTime.set(Calendar.MINUTE, powerTime.get(Calendar.MINUTE));
                    knownTime.set(Calendar.SECOND, powerTime.get(Calendar.SECOND));

                    logger.debug("tryLoadTime result timestamp %d", knownTime.getTimeInMillis());

                    // Same sign as a sync offset: TimeService computes now as elapsedRealtime
                    // minus this value, so right after this it reads the estimated moment.
                    Long offset = SystemClock.elapsedRealtime() - knownTime.getTimeInMillis();

                    logger.debug("tryLoadTime result offset %d", offset);

                    return offset;
                }
                else
                {
                    logger.debug("tryLoadTime power NULL");
                }
            }
            else
            {
                logger.debug("tryLoadTime known is less then current");
            }
        }
        else
        {
            logger.debug("tryLoadTime known NULL");
        }

        return null;
    }
}
