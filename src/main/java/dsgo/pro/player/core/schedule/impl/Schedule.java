/*
 * Plays a schedule by stepping through entries from the chunked queue on timers, publishing the
 * current and upcoming entry as a watchable item. Construction builds the resource map and the
 * template set from the header. create chains header load, index load, queue creation,
 * construction and prepare, and fails with the first step's error. After start, onNext pulls
 * entries until the lookahead lies in the future, publishes the pair, and schedules itself just
 * before the lookahead. When the queue runs dry, the first pass computes a day offset so the
 * timeline replays inside the schedule's range, resets the queue and continues; the queue reads
 * time through this schedule, so the offset affects which chunk it loads.
 */
package dsgo.pro.player.core.schedule.impl;

import android.util.LongSparseArray;

import dsgo.pro.player.core.schedule.FileResource;
import dsgo.pro.player.core.schedule.IEntry;
import dsgo.pro.player.core.schedule.ISchedule;
import dsgo.pro.player.core.schedule.Resource;
import dsgo.pro.player.core.schedule.ResourceOptions;
import dsgo.pro.player.core.schedule.Template;
import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.protobuf.server.FileContentResourceProto;
import dsgo.pro.player.protobuf.server.TemplateResourceProto;
import dsgo.pro.player.protobuf.server.UriContentResourceProto;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.WatchableValue;
import dsgo.pro.player.utils.DateUtils;
import dsgo.pro.player.utils.logging.Logger;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Schedule implements ISchedule {
    /**
     * One day in milliseconds, used to shift the replay offset.
     */
    private static final long DAY = 86400000L;

    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Handle of the pending timer; stop cancels it.
     */
    private ITask<Void> _nextItem = null;
    /**
     * Once set, onNext returns at once; nothing in this class clears it.
     */
    private boolean _stoped = false;

    private final Event<ISchedule> _scheduleEnded = new Event<>();
    private final WatchableValue<IItem> _item = new WatchableValue<>(null);

    /**
     * Added to the time service's clock to give schedule time; it changes only when the queue runs
     * out.
     */
    private long _timestampOffset = 0;
    /**
     * Set when the queue runs out and never cleared here.
     */
    private boolean _isEnded = false;

    private final LongSparseArray<Resource> _resources;
    private final Set<Template> _templates;

    private final ITimeService _timeService;
    private final IFileService _fileService;

    private final ScheduleHeader _header;
    private final ChunkedEntriesQueue _queue;
    /**
     * Lookahead entry, which becomes the current entry on the next onNext.
     */
    private IEntry _next;
    private final String _resource;

    protected Schedule(final String resource,
                    final IFileService fileService,
                    final ITimeService timeService,
                    final ScheduleHeader header,
                    final ChunkedEntriesQueue queue) {
        _resource = resource;
        _fileService = fileService;
        _timeService = timeService;

        _header = header;
        _queue = queue;

        _resources = new LongSparseArray<>();
        // Each file resource that is not a template becomes a Resource. It uses the URI when a URI
        // resource shares its id, and otherwise the local path resolved by the file service.
        for(int i = 0; i < _header.fileResources().size(); i++) {
            FileContentResourceProto.FileContentResource fileResource = _header.fileResources().valueAt(i);
            UriContentResourceProto.UriContentResource uriResource = _header.uriResources().get(fileResource.getId());
            // Template files are parsed separately by loadTemplates and are not exposed as
            // resources.
            if (_header.templateResources().get(fileResource.getId()) != null) {
                continue;
            }

            if (uriResource != null) {
                _resources.put(fileResource.getId(),
                        new Resource(Resource.Type.from(fileResource.getContentType()), uriResource.getUri(), new ResourceOptions(fileResource))
                );
            }
            else {
                _resources.put(fileResource.getId(),
                        new Resource(Resource.Type.from(fileResource.getContentType()), _fileService.getResource(FileResource.name(fileResource)), new ResourceOptions(fileResource))
                );
            }
        }

        _templates = loadTemplates();
    }

    public static ITask<Schedule> create(final String resource,
                                         final IFileService fileService,
                                         final ITimeService timeService) {

        // Every stage checks completion and copies the error on failure. Results are forwarded
        // with setResultFromTask, so the returned task completes only when the innermost stage
        // does.
        return ScheduleHeader.create(resource, fileService).Next(new TaskRunnable<TaskResult<ScheduleHeader>, Schedule>() {
            @Override
            protected Schedule run(final TaskResult<ScheduleHeader> scheduleHeaderTaskResult) throws Exception {
                if (!scheduleHeaderTaskResult.isComplete()) {
                    setErrorFromTaskResult(scheduleHeaderTaskResult);
                    return null;
                }

                setResultFromTask(ScheduleIndex.create(resource, fileService).Next(new TaskRunnable<TaskResult<ScheduleIndex>, Schedule>() {
                    @Override
                    protected Schedule run(TaskResult<ScheduleIndex> scheduleIndexTaskResult) throws Exception {
                        if (!scheduleIndexTaskResult.isComplete()) {
                            setErrorFromTaskResult(scheduleIndexTaskResult);
                            return null;
                        }

                        // NOTE: on init timestamp equals to timeService.timestamp()
                        ScheduleTimestampSource timestampSource = new ScheduleTimestampSource(timeService);
                        setResultFromTask(ChunkedEntriesQueue.create(scheduleIndexTaskResult.getResult(), timestampSource).Next(new TaskRunnable<TaskResult<ChunkedEntriesQueue>, Schedule>() {
                            @Override
                            protected Schedule run(final TaskResult<ChunkedEntriesQueue> chunkedEntriesQueueTaskResult) throws Exception {
                                if (!chunkedEntriesQueueTaskResult.isComplete()) {
                                    setErrorFromTaskResult(chunkedEntriesQueueTaskResult);
                                    return null;
                                }

                                // The queue has already begun loading its first chunk with raw
                                // service time; after setSchedule below it reads offset schedule
                                // time.
                                Schedule schedule = new Schedule(
                                        resource,
                                        fileService,
                                        timeService,
                                        scheduleHeaderTaskResult.getResult(),
                                        chunkedEntriesQueueTaskResult.getResult()
                                );

                                // Update timestamp source
                                timestampSource.setSchedule(schedule);

                                // The schedule is delivered only after prepare completes.
                                setResultFromTask(schedule.prepare().Next(new TaskRunnable<TaskResult<Void>, Schedule>() {
                                    @Override
                                    protected Schedule run(TaskResult<Void> voidTaskResult) throws Exception {
                                        if (!voidTaskResult.isComplete()) {
                                            setErrorFromTaskResult(voidTaskResult);
                                            return null;
                                        }

                                        return schedule;
                                    }
                                }));

                                return null;
                            }
                        }));

                        return null;
                    }
                }));

                return null;
            }
        });
    }

    @Override
    public ITask<ISchedule> onScheduleEnded() {
        return _scheduleEnded;
    }

    @Override
    public Resource resource(long resourceId) {
        return _resources.get(resourceId);
    }

    @Override
    public Set<Template> templates() {
        return _templates;
    }

    public String resource() {
        return _resource;
    }

    public List<FileResource> usedResources() { return _header.usedFiles(); }

    public ITask<Void> start() {
        return internalStart();
    }

    public void stop() {
        // The flag is set before cancelling, so a timer already running returns without scheduling
        // another.
        _stoped = true;
        if (_nextItem != null) {
            _nextItem.cancel();
            _nextItem = null;
        }
    }

    private ITask<Void> prepare() {
        return TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void unused) throws Exception {
                return null;
            }
        });
    }

    private ITask<Void> internalStart() {
        return TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void unused) throws Exception {
                onTimer();
                return null;
            }
        });
    }

    public long timestampOffset() {
        return _timestampOffset;
    }
    /**
     * Schedule time: service time shifted by the current offset.
     */
    private long timestamp() {
        return _timeService.timestamp() + _timestampOffset;
    }

    private void onTimer() {
        onNext(true);
    }

    /**
     * checkingOffset is true from the timer and false on the replay call, so the offset is
     * computed at most once per run-out. If the queue is empty again after reset, the event is
     * raised and scheduling stops instead of recursing.
     */
    private void onNext(boolean checkingOffset) {
        if (_stoped) {
            return;
        }

        // Get the most approaching entry
        IEntry next = null;
        // Example: at time 500 with entries at 100, 200 and 900, the loop ends with current 200
        // and lookahead 900. Skipped entries still pass through the merger, so their changes are
        // part of the state.
        do {
            next = _next;
            _next = _queue.next();
            logger.debug("%d\tCurrent(%d)\tNext(%d)", timestamp(), next != null ? next.timestamp() : 0, _next != null ? _next.timestamp() : 0);
        } while((_next != null && _next.timestamp() <= timestamp()) && _next != null);

        // Published even when current or next is null, so readers see the run-out too.
        _item.setValue(new Item(next, _next));

        if (_next == null) {
            // Looped into beginning of the schedule

            _isEnded = true;

            // Calculate timestamp offset in order to
            // make timeline continuous
            if (checkingOffset && next != null) {
                logger.debug("latest %d (%tc %2$tZ)", next.timestamp(), new Date(next.timestamp()));
                // Both values are truncated to day starts, so the offset is a whole number of days
                // (barring clock-shift days). Example: last entry on day 10 while today is day 12
                // gives an offset of minus two days.
                long latest = DateUtils.startOfDay(next.timestamp());
                logger.debug("last day %d (%tc %2$tZ)", latest, new Date(latest));
                long current = DateUtils.startOfDay(_timeService.timestamp());
                logger.debug("currentDay %d (%tc %2$tZ)", current, new Date(current));

                _timestampOffset = latest - current;
                // If the last entry falls on the current day, the offset is under a day, and it is
                // moved back one more day so replay starts the day before.
                if (Math.abs(_timestampOffset) < DAY) {
                    // Time skipped to tomorrow, so we need to use yesterday
                    logger.debug("offset is small %d (%tc %2$tZ)", _timestampOffset, new Date(_timestampOffset));
                    long lastDay = latest - DAY;
                    logger.debug("lastDay the day before %d (%tc %2$tZ)", lastDay, new Date(lastDay));
                    _timestampOffset = lastDay - current;
                }

                logger.debug("offset %d (%tc %2$tZ)", _timestampOffset, new Date(_timestampOffset));

                long now = _timeService.timestamp() + _timestampOffset;
                logger.debug("now %d (%tc %2$tZ)", now, new Date(now));
                _scheduleEnded.raise(this);
                // Listeners hear of the end before the queue restarts. The reset load reads time
                // through the timestamp source, so it already sees the new offset.
                _queue.reset();
                onNext(false);
                return;
            }
            else {
                // Without an offset pass, or with no entry ever taken, playback stops here and no
                // timer is set.
                _scheduleEnded.raise(this);
                return;
            }
        }

        // Fire slightly ahead of the next entry's timestamp
        long delay = Math.max(1, _next.timestamp() - timestamp() - 10);
        logger.debug("onTimer scheduled %d", delay);
        _nextItem = TaskFactory.runDelayed(delay, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void unused) throws Exception {
                onTimer();
                return null;
            }
        });
    }

    @Override
    public boolean isEmpty() {
        return _queue.isEmpty();
    }

    public boolean isEnd() {
        return _isEnded;
    }

    @Override
    public WatchableValue.IReader<IItem> item() {
        return _item.getReader();
    }

    /**
     * Immutable pair of the entry now playing and the one after it.
     */
    private static class Item implements IItem {
        private final IEntry _current;
        private final IEntry _next;

        public Item(IEntry current, IEntry next) {
            _current = current;
            _next = next;
        }

        @Override
        public IEntry current() {
            return _current;
        }

        @Override
        public IEntry next() {
            return _next;
        }
    }

    /**
     * Builds templates from JSON files named by the header, in header order. A template whose file
     * resource is missing or unreadable is logged and skipped, and so is one lacking any required
     * field (id, width, height, zones, or a zone's id, x, y, width, height or zOrder).
     */
    private Set<Template> loadTemplates() {
        LinkedHashSet<Template> templates = new LinkedHashSet<>();
        for(int i = 0; i < _header.templateResources().size(); i++) {
            TemplateResourceProto.TemplateResource templateResource = _header.templateResources().valueAt(i);
            FileContentResourceProto.FileContentResource fileResource = _header.fileResources().get(templateResource.getId());
            if (fileResource == null) {
                logger.error("loadTemplates %d file resource not found", templateResource.getId());
                continue;
            }

            String content = _fileService.readResourceFile(FileResource.name(fileResource));
            if (content == null) {
                logger.error("loadTemplates %d read file error", templateResource.getId());
                continue;
            }

            try {
                JSONObject object = new JSONObject(content);

                JSONArray zones = object.getJSONArray("zones");
                LinkedHashSet<Template.Zone> zoneList = new LinkedHashSet<>();
                for(int z = 0; z < zones.length(); z++) {
                    JSONObject zoneObject = zones.getJSONObject(z);
                    zoneList.add(new Template.Zone(
                            zoneObject.getLong("id"),
                            // NOTE: name can't be null
                            zoneObject.optString("name", ""),
                            zoneObject.getInt("x"),
                            zoneObject.getInt("y"),
                            zoneObject.getInt("width"),
                            zoneObject.getInt("height"),
                            zoneObject.getInt("zOrder"))
                    );
                }

                templates.add(new Template(object.getLong("id"),
                        object.getInt("width"),
                        object.getInt("height"),
                        zoneList));

            } catch (JSONException e) {
                logger.error(e, "loadTemplates %d parse error", templateResource.getId());
            }

        }

        return templates;
    }

    /**
     * Gives the queue raw service time until setSchedule is called, then the schedule's offset
     * time.
     */
    private static class ScheduleTimestampSource implements ChunkedEntriesQueue.ITimestampSource {
        private final ITimeService _timeService;
        private Schedule _schedule;

        public ScheduleTimestampSource(ITimeService timeService) {
            _timeService = timeService;
        }

        public void setSchedule(Schedule schedule) {
            _schedule = schedule;
        }

        @Override
        public long timestamp() {
            if (_schedule != null) {
                return _schedule.timestamp();
            }

            return _timeService.timestamp();
        }
    }
}
