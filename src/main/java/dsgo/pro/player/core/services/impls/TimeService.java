/*
 * Supplies the player's current time: the device wall clock until a sync service reports an
 * offset, then elapsedRealtime minus that offset, with an optional timezone shift for zoned time.
 * setTimeSyncService swaps the sync source, applies its current values at once and then follows
 * its events. System time broadcasts and offset changes become a time-changed event that carries
 * the size of the jump in ms, raised only when it is nonzero.
 */
package dsgo.pro.player.core.services.impls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.core.services.ITimeSyncService;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Date;

public class TimeService implements ITimeService
{
    private static final Logger logger = Logger.getForCurrentClass();

    private final Context _context;
    private ITimeSyncService _timeSyncService;
    private final Event<Long> _timeChanged = new Event<>();

    private Long _offset = null;
    private Long _timezoneOffset = null;
    private long _lastSystemTimeDiff = 0;
    private BroadcastReceiver _receiver = null;

    private ITask<Void> _offsetChanged, _timezoneOffsetChanged;

    /**
     * The most recently constructed instance, set in the constructor; null before any
     * construction.
     */
    private static TimeService _instance;

    public static TimeService instance()
    {
        return _instance;
    }

    public TimeService(Context context)
    {
        _instance = this;
        _context = context;

        logger.debug("initial time %d (%tc) ", timestamp(), new Date(timestamp()));
        // Seeds _lastSystemTimeDiff so the first broadcast can report a real jump instead of 0.
        updateSystemTimeDiff();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        _receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                raiseSystemTimeChanged();
            }
        };

        _context.registerReceiver(_receiver, intentFilter);
    }

    @Override
    public void stop()
    {
        // Detaching first cancels both subscriptions; the last offset stays in use afterwards.
        setTimeSyncService(null);
        if (_receiver != null)
        {
            _context.unregisterReceiver(_receiver);
            _receiver = null;
        }
    }

    @Override
    public void setTimeSyncService(ITimeSyncService timeSyncService)
    {
        if (_offsetChanged != null)
        {
            _offsetChanged.cancel();
            _offsetChanged = null;
        }

        if (_timezoneOffsetChanged != null)
        {
            _timezoneOffsetChanged.cancel();
            _timezoneOffsetChanged = null;
        }

        // Passing null only drops the subscriptions; _offset and _timezoneOffset keep their last
        // values.
        _timeSyncService = timeSyncService;
        if (_timeSyncService != null)
        {
            // Current values are applied synchronously so timestamp() is right before the first
            // async event arrives.
            if (_timeSyncService.offset().getValue() != null)
                offsetChanged(_timeSyncService.offset().getValue());

            _offsetChanged = _timeSyncService.offset().getEvent().NextAsync(new TaskRunnable<TaskResult<Long>, Void>()
            {
                @Override
                protected Void run(TaskResult<Long> input) throws Exception
                {
                    logger.debug("offsetChanged fired");
                    if (input.getResult() != null)
                        offsetChanged(input.getResult());
                    return null;
                }
            });

            if (_timeSyncService.timezoneOffset().getValue() != null)
                timezoneOffsetChanged(_timeSyncService.timezoneOffset().getValue());

            _timezoneOffsetChanged = _timeSyncService.timezoneOffset().getEvent().NextAsync(new TaskRunnable<TaskResult<Long>, Void>()
            {
                @Override
                protected Void run(TaskResult<Long> input) throws Exception
                {
                    if (input.getResult() != null)
                    {
                        logger.debug("timezoneOffsetChanged fired");
                        timezoneOffsetChanged(input.getResult());
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public ITask<Long> timeChangedEvent()
    {
        return _timeChanged;
    }

    @Override
    public long timestamp()
    {
        // Without a sync offset the device clock is used, so a user clock change shifts this
        // result.
        if (_offset == null)
            return System.currentTimeMillis(); //System time

        // E.g. offset -48 900 at elapsedRealtime 1 200 gives 50 100.
        return SystemClock.elapsedRealtime() - _offset;
    }

    @Override
    public long timestampZoned()
    {
        if (_timezoneOffset == null)
            return timestamp();

        return timestamp() + _timezoneOffset;
    }

    private void raiseSystemTimeChanged()
    {
        long diff = updateSystemTimeDiff();
        logger.debug("System Time changed %d", diff);

        // With a sync offset set, timestamp() does not read the wall clock, so a system time
        // change is not reported.
        if (_offset == null)
            raiseTimeChanged(diff);
    }

    /**
     * Tracks wall clock minus elapsedRealtime. Moving the clock 60 s forward changes it from, say,
     * 1 000 000 to 1 060 000 and returns 60 000. The first call, or any call after a stored diff
     * of exactly 0, returns 0.
     */
    private long updateSystemTimeDiff()
    {
        long time = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();
        long diff = systemTime - time;

        long lastDiff = _lastSystemTimeDiff;
        _lastSystemTimeDiff = diff;

        if (0 != lastDiff)
            return Math.abs(lastDiff - diff);

        return 0;
    }

    private void offsetChanged(long offset)
    {
        // Measured before and after the swap so listeners learn how far timestamp() jumped, e.g.
        // about 3 000 if the device clock was 3 s ahead of the server.
        long prevTime = timestamp();

        _offset = offset;

        long diff = Math.abs(timestamp() - prevTime);

        logger.debug("Offset changed to time %d (%tc) diff %d", timestamp(), new Date(timestamp()), diff);

        raiseTimeChanged(diff);

    }

    private void timezoneOffsetChanged(long offset)
    {
        // offset is a primitive, so the stored Long is unboxed and compared by value, and an equal
        // value is ignored. Timezone changes raise no time-changed event.
        if (_timezoneOffset != null && offset == _timezoneOffset)
            return;

        _timezoneOffset = offset;
        logger.debug("timezoneOffset changed to %d time %d (%tc) ", offset, timestampZoned(), new Date(timestampZoned()));
    }

    private void raiseTimeChanged(long diff)
    {
        // A zero jump is never announced, including the 0 returned by the first
        // updateSystemTimeDiff call.
        if (diff == 0)
            return;

        logger.debug("Raise time diff %d", diff);
        _timeChanged.raise(diff);
    }


}
