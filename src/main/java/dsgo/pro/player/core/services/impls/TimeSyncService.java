/*
 * Fetches the server clock and timezone over HTTP and publishes them as watchable offsets. The
 * time loop takes up to eleven samples per round and publishes the very first sample at once,
 * waking firstTimeRequestWait. After a full round it publishes the sample with the shortest round
 * trip. Both loops reschedule themselves from their finally blocks, every 5 min on success or 10 s
 * after a failure, until stop sets _stoped.
 */
package dsgo.pro.player.core.services.impls;

import android.os.SystemClock;

import dsgo.pro.player.core.ServerConnectionSettings;
import dsgo.pro.player.core.net.IConnectionSettings;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.core.services.ITimeSyncService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.WatchableValue;
import dsgo.pro.player.utils.logging.Logger;

import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TimeSyncService implements ITimeSyncService
{
    private static final Logger logger = Logger.getForCurrentClass();

    private final IConnectionSettings _settings;
    private final String _uuid;

    /**
     * elapsedRealtime minus server time in ms; null until the first successful sample.
     */
    private final WatchableValue<Long> _offset = new WatchableValue<>(null);
    /**
     * Server timezone shift in ms; null until the first successful timezone request.
     */
    private final WatchableValue<Long> _timezoneOffset = new WatchableValue<>(null);
    /**
     * Monitor that firstTimeRequestWait waits on and syncTime notifies after its first sample.
     */
    private final Object _firstTimeRequest = new Object();
    /**
     * Set once and never cleared, so only the first sample in the service's life is published
     * early.
     */
    private boolean _firstTimeRequestComplete = false;
    /**
     * Volatile because syncTime reads it between requests without holding the lock that stop uses.
     */
    private volatile boolean _stoped = false;

    /**
     * Intervals in ms: 300 000 (5 min) after success and 10 000 after a failure.
     */
    private static final long TimezoneSyncInterval = 1000 * 60 * 5;
    private static final long TimeSyncInterval = 1000 * 60 * 5;
    private static final long TimeSyncIntervalWhenFailed = 1000 * 10;
    /**
     * Samples per round; one failed sample ends the round.
     */
    private static final int TimeSyncRequestCount = 11;

    private ITask<Void> _scheduledTimeSync = null;
    private ITask<Void> _scheduledTimezoneSync = null;

    private final OkHttpClient _client;

    private final TaskRunnable<Void, Void> _timeRunner = new TaskRunnable<Void, Void>()
    {
        @Override
        protected Void run(Void input) throws Exception
        {
            syncTime();
            return null;
        }
    };

    private final TaskRunnable<Void, Void> _timezoneRunner = new TaskRunnable<Void, Void>()
    {
        @Override
        protected Void run(Void input) throws Exception
        {
            syncTimezone();
            return null;
        }
    };

    public TimeSyncService(ServerConnectionSettings connectionSettings, ITimeService timeService, String uuid)
    {
        _client = new OkHttpClient.Builder().build();
        _settings = connectionSettings;
        _uuid = uuid;

        // With no servers nothing is ever scheduled, so offset() and timezoneOffset() stay null.
        if (!connectionSettings.hasServers())
            return;

        TaskFactory.RunAsync(_timeRunner);
        TaskFactory.RunAsync(_timezoneRunner);
    }

    @Override
    public WatchableValue.IReader<Long> offset()
    {
        return _offset.getReader();
    }

    @Override
    public WatchableValue.IReader<Long> timezoneOffset()
    {
        return _timezoneOffset.getReader();
    }

    @Override
    public ITask<Void> firstTimeRequestWait()
    {
        return TaskFactory.RunAsync(new TaskRunnable<Void, Void>()
        {
            @Override
            protected Void run(Void input) throws Exception
            {
                // Waits at most 500 ms; a notify sent before this wait begins is not remembered,
                // so the task then runs the full 500 ms.
                synchronized (_firstTimeRequest)
                {
                    _firstTimeRequest.wait(500);
                }
                return null;
            }
        });
    }

    @Override
    public synchronized void stop()
    {
        // stop and both schedule methods share this object's lock. A sync either schedules before
        // stop and is cancelled here, or sees _stoped and schedules nothing.
        _stoped = true;
        if (_scheduledTimeSync != null)
        {
            _scheduledTimeSync.cancel();
            _scheduledTimeSync = null;
        }
        if (_scheduledTimezoneSync != null)
        {
            _scheduledTimezoneSync.cancel();
            _scheduledTimezoneSync = null;
        }
    }

    private synchronized void scheduleTimeSync(boolean failed)
    {
        if (_stoped)
            return;
        _scheduledTimeSync = TaskFactory.runDelayed(failed ? TimeSyncIntervalWhenFailed : TimeSyncInterval, _timeRunner);
    }

    private void syncTime()
    {
        logger.debug("syncTime begin");

        // Stays true on every early return, so finally retries after 10 s; a return on _stoped
        // also reaches finally, where scheduleTimeSync does nothing.
        boolean failed = true;

        try
        {
            long bestInflight = Long.MAX_VALUE;
            long bestDelta = 0;

            int count = 0;

            do
            {
                if (_stoped)
                    return;

                count++;

                try
                {

                    Request request = new Request.Builder().url(_settings.makeHttpUrl("/services/device/v1/time")).build();

                    // elapsedRealtime brackets the call so the round trip is measured on a clock
                    // that wall-clock changes do not move.
                    long startTime = SystemClock.elapsedRealtime();
                    Response response = _client.newCall(request).execute();
                    long endTime = SystemClock.elapsedRealtime();

                    if (HttpURLConnection.HTTP_OK != response.code())
                    {
                        logger.error("syncTime Response code %d", response.code());
                        response.close();
                        return;
                    }

                    ResponseBody responseBody = response.body();

                    if (responseBody == null)
                    {
                        logger.error("syncTime Response body null");
                        return;
                    }

                    String resultString = responseBody.string();

                    if (resultString == null || resultString.isEmpty())
                    {
                        logger.error("syncTime Response string body empty");
                        return;
                    }

                    // The body is read as a decimal count of ms with newlines stripped; a parse
                    // error lands in the catch and ends the round as failed.
                    long serverTime = Long.parseLong(resultString.replace("\n", ""));


                    // Half the round trip stands in for the one-way delay. Start 1 000, end 1 200
                    // and server 50 000 give inflight 100 and delta 1 200 - 50 100 = -48 900, so
                    // timestamp() then reads 50 100 at elapsed 1 200.
                    long inflight = (endTime - startTime) / 2;
                    long delta = endTime - (serverTime + inflight);

                    logger.debug("syncTime Server time %d at request %d delta %d inFlight %d", serverTime, count, delta, inflight);

                    // The first sample is published right away and the firstTimeRequestWait task
                    // is woken, before the rest of the round runs.
                    if (!_firstTimeRequestComplete)
                    {
                        logger.debug("syncTime First time request offset %d", delta);
                        _firstTimeRequestComplete = true;
                        _offset.setValue(delta);
                        synchronized (_firstTimeRequest)
                        {
                            _firstTimeRequest.notify();
                        }
                    }

                    // Keeps the sample with the smallest round trip, since its delay estimate
                    // carries the least error; ties keep the earlier sample.
                    if (inflight < bestInflight)
                    {
                        bestInflight = inflight;
                        bestDelta = delta;
                    }
                }
                catch (Exception ex)
                {
                    logger.error(ex, "syncTime step");
                    return;
                }
            }
            while (count < TimeSyncRequestCount);

            logger.debug("syncTime offset %d", bestDelta);
            // Only a full round of 11 successful samples reaches here; failed is cleared before
            // publishing, so an exception from setValue still schedules the 5 min interval.
            failed = false;
            _offset.setValue(bestDelta);
            return;

        }
        catch (Exception ex)
        {
            logger.error(ex, "syncTime");
        }
        finally
        {
            scheduleTimeSync(failed);
        }
    }

    private synchronized void scheduleTimezoneSync(boolean failed)
    {
        if (_stoped)
            return;
        _scheduledTimezoneSync = TaskFactory.runDelayed(failed ? TimeSyncIntervalWhenFailed : TimezoneSyncInterval, _timezoneRunner);
    }

    private void syncTimezone()
    {
        logger.debug("syncTimezone begin");

        boolean failed = true;

        try
        {
            Request request = new Request.Builder().url(_settings.makeHttpUrl("/services/device/v1/timezone?uid=" + _uuid)).build();
            Response response = _client.newCall(request).execute();

            if (HttpURLConnection.HTTP_OK != response.code())
            {
                logger.error("syncTimezone Response code %d", response.code());
                response.close();
                return;
            }

            ResponseBody responseBody = response.body();

            if (responseBody == null)
            {
                logger.error("syncTimezone Response body null");
                return;
            }

            String resultString = responseBody.string();

            if (resultString == null || resultString.isEmpty())
            {
                logger.error("syncTimezone Response string body empty");
                return;
            }

            // The body is in seconds; e.g. 3600 becomes 3 600 000 ms.
            long timezoneOffset = Long.parseLong(resultString.replace("\n", "")) * 1000;

            logger.debug("syncTimezone offset %d", timezoneOffset);

            failed = false;
            // Cleared before publishing, as in syncTime, so an exception from setValue still leads
            // to the 5 min interval.
            _timezoneOffset.setValue(timezoneOffset);

        }
        catch (Exception ex)
        {
            logger.error(ex, "syncTimezone");
        }
        finally
        {
            scheduleTimezoneSync(failed);
        }
    }
}
