/*
 * Adds up offline time in key-value storage and turns power off through the schedule's manual
 * state once a week is reached. stateChanged starts or ends an offline span, and a periodic ticker
 * adds each span's time to the stored total.
 */
package dsgo.pro.player.core.services;

import android.os.SystemClock;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskRunnable;

public class OfflineCounter {
    private final IPowerSchedule _powerSchedule;
    private final IKeyValueStorage _storage;
    private final ITask<Void> _ticker;

    private static final String StorageKey = "OfflineCounter";
    private Boolean _prevOnline;
    /**
     * Zero means not offline; otherwise this is the elapsedRealtime mark from which the next tick
     * counts.
     */
    private long _startOffline;

    public OfflineCounter(IPowerSchedule powerSchedule, IKeyValueStorage storage) {
        _prevOnline = null;
        _startOffline = 0;

        _powerSchedule = powerSchedule;
        _storage = storage;
        _ticker = new IntervalTask<>(1000, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void arg) throws Exception {
                tick();
                return null;
            }
        });
    }

    public void stateChanged(boolean online) {
        // Acts only on the first report or a change. Going online clears the total and restores
        // power only if it was switched manually.
        if (_prevOnline == null || _prevOnline != online) {
            if (online) {
                _startOffline = 0;
                resetCounter();
                powerOn();
            } else {
                _startOffline = SystemClock.elapsedRealtime();
            }
        }

        _prevOnline = online;
    }

    private void powerOff() {
        _powerSchedule.setStateManual(false);
    }

    private void powerOn() {
        if (_powerSchedule.isManualChanged()) {
            _powerSchedule.setStateManual(true);
        }
    }

    private void resetCounter() {
        _storage.setLong(StorageKey, 0);
    }

    private void tick() {
        if (_startOffline > 0) {
            // Adds the time since the mark to the stored total, then moves the mark to now so no
            // time is counted twice; e.g. stored 1000 plus 1500 since the mark stores 2500.
            long elapsedTime = SystemClock.elapsedRealtime() - _startOffline + _storage.getLong(StorageKey, 0);

            _storage.setLong(StorageKey, elapsedTime);

            _startOffline = SystemClock.elapsedRealtime();

            // The limit is 604800000 ms, which fits in an int.
            if (elapsedTime >= 1000 * 60 * 60 * 24 * 7) // Week
                powerOff();
        }
    }

    public void stop() {
        if (_ticker != null) _ticker.cancel();
    }
}
