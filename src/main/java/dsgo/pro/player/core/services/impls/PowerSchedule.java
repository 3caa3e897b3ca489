/*
 * Keeps a weekly on/off schedule of screen power and drives a watchable power state from it.
 * updateSchedule takes a zip holding a protobuf message, parses and sorts its entries, stores the
 * raw bytes as Base64 and applies the schedule after 500 ms; load restores a stored schedule
 * asynchronously, falling back to the last saved power state. applyState finds the entry in force
 * at the current UTC weekday and time, sets the state, may schedule a reboot ahead of the next
 * power-on, and re-runs itself within five minutes. All delayed work shares the single pending
 * task in _scheduled, and time changes restart applyState. A manual state from setStateManual
 * holds until the schedule's action differs from the state before it.
 */
package dsgo.pro.player.core.services.impls;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import dsgo.pro.player.core.services.IKeyValueStorage;
import dsgo.pro.player.core.services.IPowerSchedule;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.protobuf.server.PowerScheduleActionProto;
import dsgo.pro.player.protobuf.server.PowerScheduleMessageProto;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.WatchableValue;
import dsgo.pro.player.utils.logging.Logger;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * расписание, запуск и останов экрана по расписанию
 */
public class PowerSchedule implements IPowerSchedule {
    private static final String KEY_POWERSCHEDULE = "KEY_POWERSCHEDULE";
    private static final String KEY_POWERSTATE = "KEY_POWERSTATE";
    private static final String KEY_REBOOTONWAKE = "KEY_REBOOTONWAKE";
    /**
     * The same flags must be used for encoding in updateSchedule and decoding in loadFromStorage,
     * or stored schedules cannot be read back.
     */
    private static final int BASE64_FLAGS = Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE;
    /**
     * Milliseconds in one day (24 * 60 * 60 * 1000); a week is 604800000, which still fits in an
     * int.
     */
    private static final int DAY_MS = 86400000;
    private final Logger logger = Logger.getForCurrentInstance(this);

    private final ITimeService _timeService;
    private IKeyValueStorage _storage;
    private final RebootService _rebootService;
    /**
     * Starts as on; the constructor's subscription writes every change to KEY_POWERSTATE.
     */
    private WatchableValue<Boolean> _powerState = new WatchableValue<>(true);
    /**
     * Set by setStateManual and cleared by load, or by applyState once the schedule takes over
     * again.
     */
    private boolean _isManual = false;
    /**
     * The power state just before the manual change; applyState compares the schedule's action
     * with it.
     */
    private boolean _isOnBeforeManual = false;
    private Event<Void> _scheduleChanged = new Event<>();
    /**
     * Sorted by weekday, then time of day; null until a schedule has been applied.
     */
    private List<PowerScheduleEntry> _schedule = null;
    private boolean _rebootOnWake = false;
    /**
     * The only pending delayed task for applying or re-applying state; replace it only through
     * setScheduled so that the old task is cancelled.
     */
    private ITask<Void> _scheduled = null;
    /**
     * Once set it is never cleared, and every later applyState returns at once.
     */
    private boolean _stoped = false;

    public PowerSchedule(final IKeyValueStorage storage, ITimeService timeService, RebootService rebootService) {
        _timeService = timeService;
        _storage = storage;
        _rebootService = rebootService;

        //save powerState
        _powerState
                .getEvent()
                .NextAsync(new TaskRunnable<TaskResult<Boolean>, Void>() {
                    @Override
                    protected Void run(final TaskResult<Boolean> argument) throws Exception {
                        // Saving the state lets load restore it when no schedule is stored.
                        storage.setBoolean(KEY_POWERSTATE, argument.getResult());
                        return null;
                    }
                });

        timeService
                .timeChangedEvent()
                .NextAsync(new TaskRunnable<TaskResult<Long>, Void>() {
                    @Override
                    protected Void run(TaskResult<Long> argument) throws Exception {
                        if (argument.getResult() == null || argument.getResult() < 500) {
                            return null;
                        }

                        if (_schedule == null) {
                            return null;
                        }

                        // The pending task is cancelled first so it cannot fire while the state is
                        // being recomputed; applyState then schedules a new one.
                        if (_scheduled != null) {
                            _scheduled.cancel();
                            _scheduled = null;
                        }
                        applyState();
                        return null;
                    }
                });
    }

    @Override
    public boolean isManualChanged() {
        return _isManual;
    }

    @Override
    public void load() {
        TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void argument) throws Exception {
                logger.debug("try load powerSchedule");
                // Loading starts a fresh run, so any earlier manual override is dropped.
                _isManual = false;
                if (!loadFromStorage()) {
                    logger.debug("load powerSchedule failed");
                    // If no schedule is stored or it cannot be parsed, the last saved power state
                    // is restored, and a missing value counts as on.
                    _powerState.setValue(_storage.getBoolean(KEY_POWERSTATE, true));
                }
                return null;
            }
        });
    }

    @Override
    public void reset() {
        // Only the stored copy is removed, so the next load finds no schedule; the in-memory
        // schedule is left as it is.
        _storage.setString(KEY_POWERSCHEDULE, null);
        _powerState.setValue(true);
    }

    @Override
    public void stop() {
        _stoped = true;
        // A local copy is taken so the null check and the cancel use the same task.
        ITask<Void> scheduled = _scheduled;
        if (scheduled != null) {
            scheduled.cancel();
        }
    }

    @Override
    public boolean updateSchedule(byte[] data, final boolean rebootOnWake) {
        // Returns false if the data is not a zip with a file entry or cannot be parsed, and true
        // once the schedule is stored and its apply is queued.
        ZipInputStream zip = null;
        try {
            zip = new ZipInputStream(new ByteArrayInputStream(data));
            ZipEntry ze;
            while (true) {
                ze = zip.getNextEntry();
                if (ze == null)
                    throw new RuntimeException("No entry in zip");
                if (!ze.isDirectory())
                    break;
            }
            //unzip
            final ByteString byteString = ByteString.readFrom(zip);
            final List<PowerScheduleEntry> schedule = load(byteString);
            if (schedule == null) {
                logger.error("updateSchedule error parse null");
                return false;
            }

            // Stores the unzipped protobuf bytes, not the zip, so loadFromStorage can parse them
            // directly.
            _storage.setString(KEY_POWERSCHEDULE, Base64.encodeToString(byteString.toByteArray(), BASE64_FLAGS));
            _storage.setBoolean(KEY_REBOOTONWAKE, rebootOnWake);
            // The apply runs 500 ms later as the pending task, replacing any earlier one.
            setScheduled(
                    TaskFactory.runDelayed(
                            500,
                            new TaskRunnable<Void, Void>() {
                                @Override
                                protected Void run(Void argument) throws Exception {
                                    applySchedule(schedule, rebootOnWake);
                                    return null;
                                }
                            }));

        } catch (Exception ex) {
            logger.error(ex, "updateSchedule error");
            return false;
        } finally {
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (Exception e) {
                logger.error(e, "updateSchedule close zip error");
            }
        }
        return true;
    }

    @Override
    public void setStateManual(boolean value) {
        _isManual = true;
        // Records the state before the override; applyState restores the schedule only when its
        // current action differs from this value.
        _isOnBeforeManual = _powerState.getValue();
        _powerState.setValue(value);
    }

    @Override
    public WatchableValue.IReader<Boolean> powerState() {
        return _powerState.getReader();
    }

    @Override
    public ITask<Void> powerScheduleChanged() {
        return _scheduleChanged;
    }

    /**
     * Because the list is sorted, this is the time of day of the first power-on in the week,
     * counted from weekday 0; it returns null if there is none.
     */
    @Override
    public Integer firstOnTimer() {
        if (_schedule == null || _schedule.isEmpty()) {
            return null;
        }

        for (PowerScheduleEntry e : _schedule) {
            if (e.isOn){
                return e.timeOfDay;
            }
        }
        return null;
    }

    private boolean loadFromStorage() {
        String data = _storage.getString(KEY_POWERSCHEDULE, null);
        if (data == null) {
            logger.debug("loadFromStorage does not exists");
            return false;
        }

        // A value that decodes to no bytes is treated the same as a missing schedule.
        ByteString byteString = ByteString.copyFrom(Base64.decode(data, BASE64_FLAGS));
        if (byteString.isEmpty()) {
            logger.debug("loadFromStorage is empty");
            return false;
        }

        List<PowerScheduleEntry> schedule = load(byteString);
        if (schedule == null) {
            logger.debug("loadFromStorage can`t load");
            return false;
        }

        applySchedule(schedule, _storage.getBoolean(KEY_REBOOTONWAKE, false));
        return true;
    }

    /**
     * Returns null only when the message cannot be parsed. An empty message gives an empty list,
     * which applyState skips.
     */
    private List<PowerScheduleEntry> load(ByteString schedule) {
        try {
            PowerScheduleMessageProto.PowerScheduleMessage msg = PowerScheduleMessageProto.PowerScheduleMessage.parseFrom(schedule);
            List<PowerScheduleEntry> list = new ArrayList<>(msg.getScheduleCount());
            for (int i = 0; i < msg.getScheduleCount(); ++i) {
                list.add(new PowerScheduleEntry(msg.getSchedule(i)));
            }
            Collections.sort(list);
            return list;
        } catch (InvalidProtocolBufferException e) {
            logger.error(e, "load from ByteString  error");
        }
        return null;
    }

    private void applySchedule(final List<PowerScheduleEntry> schedule, final boolean rebootOnWake) {
        _schedule = schedule;
        _rebootOnWake = rebootOnWake;
        // Listeners hear of the new schedule before it is applied to the power state.
        _scheduleChanged.raise(null);
        applyState();
    }

    private void applyState() {
        if (_stoped) {
            logger.debug("applyState stopped");
            return;
        }

        if (_schedule == null || _schedule.isEmpty()) {
            logger.debug("applyState schedule is empty");
            return;
        }

        try {
            final long now = _timeService.timestamp();
            // Uses UTC. After the weekday is read, the date is moved to 1970-01-01, so the
            // millisecond value becomes the time since midnight; for example, Wednesday 13:30 UTC
            // gives day 2 and time 48600000.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(now);
            int currentDayOfWeek = dayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
            calendar.set(Calendar.YEAR, 1970);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int currentTime = (int) calendar.getTimeInMillis();
            logger.debug("current dayOfWeek: %d time: %d (%tT %3$tZ)", currentDayOfWeek, currentTime, new Date(currentTime));
            PowerScheduleEntry current = _schedule.get(0);
            PowerScheduleEntry next = _schedule.get(_schedule.size() - 1);

            // If now comes before the first entry of the week, the entry in force is the last one,
            // carried over from the previous week. Otherwise the loop keeps the latest entry
            // strictly before now. For example, with Mon 08:00 on and Mon 20:00 off, Sunday 10:00
            // picks Mon 20:00 off.
            if (currentDayOfWeek < current.dayOfWeek ||
                    (currentDayOfWeek == current.dayOfWeek && currentTime < current.timeOfDay)) {
                //select last
            } else {
                next = null;
                for (PowerScheduleEntry c : _schedule) {
                    if (c.dayOfWeek < currentDayOfWeek) {
                        next = c;
                        continue;
                    }
                    if (c.dayOfWeek == currentDayOfWeek && c.timeOfDay < currentTime) {
                        next = c;
                        continue;
                    }
                    break;
                }
            }

            // next stays null only when the first entry starts exactly now; that entry is then
            // used.
            if (next != null)
                current = next;

            logger.debug("CurrentItem dayOfWeek: %d time: %d (%tT %3$tZ) action: %b", current.dayOfWeek, current.timeOfDay, new Date(current.timeOfDay), current.isOn);
            // The following entry wraps to index 0 after the last one; indexOf finds the same
            // object, because entries do not override equals.
            next = _schedule.get((_schedule.indexOf(current) + 1) % _schedule.size());
            logger.debug("NextItem dayOfWeek: %d time: %d (%tT %3$tZ) action: %b", next.dayOfWeek, next.timeOfDay, new Date(next.timeOfDay), next.isOn);

            // When the next entry is less than 61 s after the current one, the current entry is
            // skipped and the next one is used. A schedule with a single entry gives a full week
            // here, so it is never skipped.
            if (offset(current.dayOfWeek, current.timeOfDay, next.dayOfWeek, next.timeOfDay) < 61000) {
                logger.debug("CurrentItem ignored by time, applying next");
                current = next;
                next = _schedule.get((_schedule.indexOf(current) + 1) % _schedule.size());
                logger.debug("NextItem dayOfWeek: %d time: %d (%tT %3$tZ) action: %b", next.dayOfWeek, next.timeOfDay, new Date(next.timeOfDay), next.isOn);
            }

            // Any pending reboot is cancelled on every pass; the block below may schedule it
            // again.
            _rebootService.resetReboot();

            // Outside manual mode the schedule always applies. In manual mode it applies only once
            // its action differs from the state before the override, and then manual mode ends.
            if (!_isManual || _isOnBeforeManual != current.isOn) {
                _isManual = false;
                _powerState.setValue(current.isOn);
                logger.debug("CurrentItem applied");
            }
            // The delay runs from now, not from the current entry, to the start of the next entry.
            int offset = offset(currentDayOfWeek, currentTime, next.dayOfWeek, next.timeOfDay);
            logger.debug("NextItem schedule offset %d (%tT %2$tZ)", offset, new Date(next.timeOfDay));

            // If the next entry is off, the one after it is checked. A power-on more than 60 s
            // away gets a reboot one minute early (30 min away gives 1740000 ms), one 30–60 s away
            // gets a reboot after 1 s, and a nearer one gets none.
            if (_rebootOnWake && !_isManual) {
                if (!next.isOn) {
                    next = _schedule.get((_schedule.indexOf(next) + 1) % _schedule.size());
                }
                if (next.isOn) {
                    int rebootOffset = offset(currentDayOfWeek, currentTime, next.dayOfWeek, next.timeOfDay);
                    if (rebootOffset > 30000) {
                        if (rebootOffset > 60000) {
                            logger.debug("Reboot scheduled %d min early", 1);
                            _rebootService.scheduleReboot(rebootOffset - 60000);
                        } else {
                            _rebootService.scheduleReboot(1000);
                        }
                    } else {
                        logger.debug("Reboot ignored offset < 30sec");
                    }
                }
            }

            // The delay is kept between 1 ms and 5 minutes, so the state is checked at least every
            // 5 minutes and again when the next entry starts, if that comes sooner.
            setScheduled(TaskFactory.runDelayed(
                    Math.min(300000, Math.max(1, offset)),
                    new TaskRunnable<Void, Void>() {
                        @Override
                        protected Void run(Void argument) throws Exception {
                            applyState();
                            return null;
                        }
                    }));

        } catch (Exception ex) {
            logger.error(ex, "applyState");
            setScheduled(TaskFactory.runDelayed(
                    800,
                    new TaskRunnable<Void, Void>() {
                        @Override
                        protected Void run(Void argument) throws Exception {
                            logger.debug("Re_applyState by error");
                            applyState();
                            return null;
                        }
                    }));
        }
    }

    /**
     * The finally block stores the new task even if cancelling the old one throws.
     */
    private void setScheduled(ITask<Void> task) {
        try {
            if (_scheduled != null) {
                _scheduled.cancel();
                _scheduled = null;
            }
        } finally {
            _scheduled = task;
        }
    }

    /**
     * Maps Calendar weekdays to 0 for Monday through 6 for Sunday; any other value throws, and
     * applyState catches it.
     */
    private static int dayOfWeek(int day) {
        switch (day) {
            case Calendar.MONDAY:
                return 0;
            case Calendar.TUESDAY:
                return 1;
            case Calendar.WEDNESDAY:
                return 2;
            case Calendar.THURSDAY:
                return 3;
            case Calendar.FRIDAY:
                return 4;
            case Calendar.SATURDAY:
                return 5;
            case Calendar.SUNDAY:
                return 6;
        }
        throw new RuntimeException("Unknown day of week");
    }

    /**
     * Milliseconds going forward from one week position to the next, wrapping around the week;
     * equal positions give a full week. For example, Fri(4) 22:00 to Mon(0) 06:00 gives 3-1=2 days
     * plus 8 h, which is 56 h.
     */
    private int offset(int fromDayOfWeek, int fromTimeOfDay, int toDayOfWeek, int toTimeOfDay) {
        int dayOfWeek;
        if (toDayOfWeek > fromDayOfWeek || (toDayOfWeek == fromDayOfWeek && toTimeOfDay > fromTimeOfDay))
            dayOfWeek = toDayOfWeek - fromDayOfWeek;
        else
            dayOfWeek = toDayOfWeek + (7 - fromDayOfWeek);
        // A time of day at or before the start wraps past midnight below, which counts one day.
        if (toTimeOfDay <= fromTimeOfDay)
            dayOfWeek--;

        // The part within the day, wrapping past midnight when the target time is not later.
        int time;
        if (toTimeOfDay > fromTimeOfDay)
            time = toTimeOfDay - fromTimeOfDay;
        else
            time = toTimeOfDay + (DAY_MS - fromTimeOfDay);

        return time + dayOfWeek * DAY_MS;
    }

    /**
     * Entries are ordered by weekday, then time of day. isOn is true only for POWER_ON, so every
     * other action counts as off. dayOfWeek is the number of the protobuf enum.
     */
    static class PowerScheduleEntry implements Comparable<PowerScheduleEntry> {
        public final boolean isOn;
        public final int dayOfWeek;
        public final int timeOfDay;

        public PowerScheduleEntry(PowerScheduleMessageProto.PowerScheduleMessage.PowerScheduleEntry v) {
            isOn = v.getAction() == PowerScheduleActionProto.PowerScheduleAction.POWER_ON;
            dayOfWeek = v.getDayOfWeek().getNumber();
            timeOfDay = v.getTimeOfDay();
        }

        @Override
        public int compareTo(PowerScheduleEntry other) {
            if (dayOfWeek != other.dayOfWeek)
                return dayOfWeek - other.dayOfWeek;

            return timeOfDay - other.timeOfDay;
        }
    }
}
