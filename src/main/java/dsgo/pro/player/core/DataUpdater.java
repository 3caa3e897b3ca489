/*
 * Downloads a schedule archive, unpacks it under a temporary name, reads its header to learn which
 * files it uses, then fetches each missing file one at a time and finally renames the unpacked
 * schedule into place. The constructor starts the whole chain on a background task, and each stage
 * is linked with Next and re-checks the shared volatile stop flag, so a cancel, failure or success
 * halts later stages. File URLs arrive asynchronously: resolveResource parks a TaskSource in
 * _resolvingTask and onContentUrl completes it. Progress goes to the Device every three seconds,
 * and the Device receives at most one completion or failure callback per instance.
 */
package dsgo.pro.player.core;

import android.net.Uri;
import android.os.OperationCanceledException;

import dsgo.pro.player.core.net.IConnectionSettings;
import dsgo.pro.player.core.schedule.FileResource;
import dsgo.pro.player.core.schedule.impl.Schedule;
import dsgo.pro.player.core.schedule.impl.ScheduleHeader;
import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.utils.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class DataUpdater {

    /**
     * Attempt limit for the schedule download; every failed attempt calls _settings.onError before
     * the next one starts.
     */
    private static final int DOWNLOAD_SCHEDULE_TRY_LIMIT = 3;

    private final Logger logger = Logger.getForCurrentInstance(this);

    private final IConnectionSettings _settings;
    private final IFileService _fileService;
    private final Device _device;
    private final String _path;
    private final String _version;
    private final String _scheduleResource;

    /**
     * Set once, under the instance lock, by whichever of failed or success runs first; read
     * without the lock by every chain stage, by the download controllers and by the cancel checks
     * given to trying.
     */
    private volatile boolean _stoped = false;
    /**
     * Written by the schedule download controller's onProgress; while the total is still zero,
     * reportProgress reports 0.
     */
    private long _scheduleComplete = 0;
    private long _scheduleTotal = 0;
    /**
     * Temporary names of the downloaded archive and of its unpacked folder, assigned in that order
     * by the schedule stages.
     */
    private String _downloadedSchedule = null;
    private String _unpackedSchedule = null;
    /**
     * Assigned only at the end of initDownload, so reportProgress and checkSpace see either null
     * or the finished list.
     */
    private List<DownloadResource> _downloads = null;
    /**
     * Pending URL request handed from resolveResource to onContentUrl; both sides touch it only
     * under the instance lock.
     */
    private TaskSource<ResourceInfo> _resolvingTask = null;

    private IntervalTask<Void, Void> _progressTimer;
    private ITask<Void> _worker;

    /**
     * Case-insensitive match against the version given at construction; a null stored version
     * never matches.
     */
    public boolean isSame(String version) {
        return _version != null && _version.equalsIgnoreCase(version);
    }

    /**
     * Stops the update through failed; with silent true the Device is not told, and if the update
     * has already stopped nothing changes. Returns the outer worker task.
     */
    public ITask<Void> cancel(boolean silent) {
        failed("Canceled", silent);
        return _worker;
    }

    /**
     * Takes and clears the pending request in one locked step, so a second URL, or one with no
     * request pending, returns false and only the first completes the waiting task.
     */
    public boolean onContentUrl(String url, long size) {
        TaskSource<ResourceInfo> resTask;
        synchronized (this) {
            resTask = _resolvingTask;
            _resolvingTask = null;
        }
        logger.debug("onContentUrl %s %s", resTask == null ? "Task is NULL" : "", url);
        if(resTask == null)
            return false;
        resTask.setResult(new ResourceInfo(url, size));
        return true;
    }

    /**
     * Called only inside the instance lock from failed or success, so the timer is cancelled once
     * and cannot be recreated afterwards by init.
     */
    private void cleanup() {
        if (_progressTimer != null) {
            _progressTimer.cancel();
            _progressTimer = null;
        }
    }

    /**
     * Folds the exception message into the text; this path always notifies the Device.
     */
    private void failed(String message, Exception error) {
        if (error != null) {
            failed(message + " " + error.getMessage(), false);
        } else {
            failed(message, false);
        }
    }

    /**
     * The first stop wins: a later failure, cancel or success finds _stoped set and returns before
     * cleanup or any Device callback.
     */
    private void failed(String err, boolean silent) {
        logger.debug("failed %s", err);
        synchronized (this) {
            if (_stoped)
                return;
            _stoped = true;
            cleanup();
        }
        if(!silent)
            _device.onDataUpdateFailed(err);
    }

    /**
     * Same guard as failed, so a success after a cancel is dropped and the Device gets exactly one
     * outcome.
     */
    private void success() {
        logger.debug("success");
        synchronized (this) {
            if (_stoped)
                return;
            _stoped = true;
            cleanup();
        }
        _device.onDataUpdateComplete(_scheduleResource);
    }

    /**
     * URL and size for one file, built by onContentUrl from the values the Device delivers.
     */
    private static class ResourceInfo {
        private final String _url;
        private final long _size;

        public String url() {
            return _url;
        }

        public long size() {
            return _size;
        }

        public ResourceInfo(String url, long size) {
            _url = url;
            _size = size;
        }
    }

    /**
     * One file that must be fetched. _complete starts at the size of an existing partial temporary
     * file and is then updated by the file service through onProgress; isCanceled ties the
     * download to the stop flag. _info stays null until the URL is resolved, which reportProgress
     * and checkSpace treat as an unknown size.
     */
    private class DownloadResource implements IFileService.IDownloadController {
        private final FileResource _resource;
        private ResourceInfo _info;
        private long _complete;

        public FileResource resource() {
            return _resource;
        }

        public long complete() {
            return _complete;
        }

        public ResourceInfo info() {
            return _info;
        }

        public void info(ResourceInfo info) {
            _info = info;
        }

        public DownloadResource(FileResource resource, long complete) {
            _resource = resource;
            _complete = complete;
        }

        @Override
        public void onProgress(long total, long complete) {
            _complete = complete;
        }

        @Override
        public boolean isCanceled() {
            return _stoped;
        }
    }

    /**
     * All fields are assigned before run is called, because the background work begins inside the
     * constructor. _scheduleResource is the last path segment of the schedule URL; for a URL
     * ending in /sched it is sched, giving temporary names _schedzip for the archive and _sched
     * for the unpacked folder.
     */
    public DataUpdater(String version, String path, IConnectionSettings settings, IFileService fileService, Device device) {
        _version = version;
        _path = path;
        _settings = settings;
        _fileService = fileService;
        _device = device;
        _scheduleResource = Uri.parse(settings.makeHttpUrl(path)).getLastPathSegment();

        run();
    }

    /**
     * Runs, in order, the schedule stages, initDownload, the sequential file downloads and the
     * final rename. The worker task takes its result from this chain.
     */
    private void run() {
        _worker = TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void aVoid) throws Exception {

                init();

                setResultFromTask(schedule()
                        .Next(new TaskRunnable<TaskResult<List<FileResource>>, Void>() {
                            @Override
                            protected Void run(TaskResult<List<FileResource>> listTaskResult) throws Exception {

                                // A cancel may arrive while the previous asynchronous stage runs,
                                // so each stage checks the flag first and returns null to end
                                // quietly without reporting a second outcome.
                                if (_stoped) {
                                    logger.debug("Already stopped after schedule");
                                    return null;
                                }

                                if (!listTaskResult.isComplete()) {
                                    failed("Schedule error", listTaskResult.getException());
                                } else {
                                    // The following stage treats a failed result from this stage,
                                    // such as the no-space exception thrown by initDownload, as an
                                    // init download error.
                                    initDownload(_unpackedSchedule, listTaskResult.getResult());
                                }
                                return null;
                            }
                        })
                        .Next(new TaskRunnable<TaskResult<Void>, Void>() {
                            @Override
                            protected Void run(TaskResult<Void> voidTaskResult) throws Exception {

                                if (_stoped) {
                                    logger.debug("Already stopped after initDownload");
                                    return null;
                                }

                                if (!voidTaskResult.isComplete()) {
                                    failed("Init download error", voidTaskResult.getException());
                                } else {
                                    setResultFromTask(downloadResources(_downloads));
                                }
                                return null;
                            }
                        })
                        .Next(new TaskRunnable<TaskResult<Void>, Void>() {
                            @Override
                            protected Void run(TaskResult<Void> voidTaskResult) throws Exception {

                                if(_stoped){
                                    logger.debug("Already stopped after downloadResources");
                                    return null;
                                }

                                if (!voidTaskResult.isComplete()) {
                                    failed("Resources error", voidTaskResult.getException());
                                } else {
                                    // The unpacked folder gets its final name only after every
                                    // file is in place. success runs before the temporary cleanup,
                                    // so the Device is told first.
                                    if (!_fileService.renameResource(_unpackedSchedule, _scheduleResource)) {
                                        failed("cant rename schedule folder", null);
                                    } else {
                                        success();
                                        _fileService.cleanTemporaryResources();
                                    }
                                }
                                return null;
                            }
                        })
                );
                return null;
            }
        });
    }

    /**
     * The check and timer creation share the lock with failed; a cancel that came first leaves no
     * timer, and one that comes later finds the timer and cancels it.
     */
    private void init() {
        logger.debug("init");

        synchronized (this) {
            if (_stoped)
                return;
            _progressTimer = new IntervalTask<Void, Void>(3 * 1000, new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void aVoid) throws Exception {
                    reportProgress();
                    return null;
                }
            });
        }
    }

    /**
     * Chains a retried download, the unpack and the header read; the resulting task yields the
     * list of files the new schedule uses.
     */
    private ITask<List<FileResource>> schedule() {
        logger.debug("schedule");

        return trying(new TaskRunnable<Void, String>() {
            @Override
            protected String run(Void aVoid) throws Exception {
                if(_stoped)
                    return null;

                setResultFromTask(downloadSchedule()
                        .Next(new TaskRunnable<TaskResult<String>, String>() {
                            @Override
                            protected String run(TaskResult<String> stringTaskResult) throws Exception {
                                if (!stringTaskResult.isComplete()) {
                                    // Each failed attempt notifies the connection settings before
                                    // trying decides whether to retry.
                                    _settings.onError();
                                }
                                // Passes the attempt's result or error through unchanged so trying
                                // can judge the attempt.
                                setResultFromTaskResult(stringTaskResult);
                                return null;
                            }
                        })
                );

                return null;
            }
        }, DOWNLOAD_SCHEDULE_TRY_LIMIT, () -> _stoped)
                .Next(new TaskRunnable<TaskResult<String>, String>() {
                    @Override
                    protected String run(TaskResult<String> stringTaskResult) throws Exception {
                        if(_stoped)
                            return null;

                        if (!stringTaskResult.isComplete()) {
                            setErrorFromTaskResult(stringTaskResult);
                        } else {
                            _downloadedSchedule = stringTaskResult.getResult();
                            setResultFromTask(unpackSchedule(_downloadedSchedule));
                        }
                        return null;
                    }
                })
                .Next(new TaskRunnable<TaskResult<String>, List<FileResource>>() {
                    @Override
                    protected List<FileResource> run(TaskResult<String> stringTaskResult) throws Exception {
                        if(_stoped)
                            return null;

                        if (!stringTaskResult.isComplete()) {
                            setErrorFromTaskResult(stringTaskResult);
                        } else {
                            _unpackedSchedule = stringTaskResult.getResult();
                            // The archive is no longer needed once unpacked; a failed delete is
                            // only logged inside removeDownloadedSchedule.
                            removeDownloadedSchedule(_downloadedSchedule);
                            setResultFromTask(loadHeader(_unpackedSchedule));
                        }
                        return null;
                    }
                })
                ;
    }

    /**
     * Any exception in the setup, including a stale temporary archive that cannot be deleted,
     * becomes a failed task, so callers always receive a task and never a throw.
     */
    private ITask<String> downloadSchedule() {
        logger.debug("downloadSchedule");

        try {
            String downloadedSchedule = makeTmpName(makeZipName(_scheduleResource));

            if (_fileService.getResource(downloadedSchedule) != null) {
                if (!_fileService.deleteResource(downloadedSchedule))
                    throw new RuntimeException("Cant delete tmp schedule file");
            }

            // Progress goes into the shared schedule counters, and the download stops when the
            // update is stopped.
            return _fileService.downloadResource(_settings.makeHttpUrl(_path), downloadedSchedule, new IFileService.IDownloadController() {
                @Override
                public boolean isCanceled() {
                    return _stoped;
                }

                @Override
                public void onProgress(long total, long complete) {
                    _scheduleTotal = total;
                    _scheduleComplete = complete;
                }
            })
                    .Next(new TaskRunnable<TaskResult<String>, String>() {
                        @Override
                        protected String run(TaskResult<String> stringTaskResult) throws Exception {
                            if (stringTaskResult.isComplete()) {
                                // The task resolves to the temporary archive name, not to the
                                // value returned by the file service.
                                return downloadedSchedule;
                            } else {
                                setErrorFromTaskResult(stringTaskResult);
                            }
                            return null;
                        }
                    });
        } catch (Exception error) {
            logger.error(error, "downloadSchedule");
            return TaskFactory.FailedTask(error);
        }
    }

    /**
     * Unpacks into _ plus the resource name; any earlier folder of that name is deleted first, and
     * the delete result is not checked.
     */
    private ITask<String> unpackSchedule(String downloadedSchedule) {
        logger.debug("unpackSchedule");

        try {
            String unpackedSchedule = makeTmpName(_scheduleResource);

            _fileService.deleteResource(unpackedSchedule);

            return _fileService.unpackResource(downloadedSchedule, unpackedSchedule)
                    .Next(new TaskRunnable<TaskResult<String>, String>() {
                        @Override
                        protected String run(TaskResult<String> stringTaskResult) throws Exception {
                            if (stringTaskResult.isComplete()) {
                                return unpackedSchedule;
                            } else {
                                setErrorFromTaskResult(stringTaskResult);
                            }
                            return null;
                        }
                    });
        } catch (Exception error) {
            logger.error(error, "unpackSchedule");
            return TaskFactory.FailedTask(error);
        }
    }

    /**
     * Errors are logged and swallowed, so a leftover archive never fails the update.
     */
    private void removeDownloadedSchedule(String path) {
        logger.debug("removeDownloadedSchedule");

        try {
            _fileService.deleteResource(path);
        } catch (Exception error) {
            logger.error(error, "removeDownloadedSchedule");
        }
    }

    /**
     * Yields the header's usedFiles list; creation or parse errors become a failed task.
     */
    private ITask<List<FileResource>> loadHeader(String unpackedSchedule) {
        logger.debug("loadHeader");

        try {
            return ScheduleHeader.create(unpackedSchedule, _fileService)
                    .Next(new TaskRunnable<TaskResult<ScheduleHeader>, List<FileResource>>() {
                        @Override
                        protected List<FileResource> run(TaskResult<ScheduleHeader> scheduleTaskResult) throws Exception {
                            if (scheduleTaskResult.isComplete()) {
                                return scheduleTaskResult.getResult().usedFiles();
                            } else {
                                setErrorFromTaskResult(scheduleTaskResult);
                            }
                            return null;
                        }
                    });
        } catch (Exception error) {
            logger.error(error, "loadHeader");
            return TaskFactory.FailedTask(error);
        }
    }

    /**
     * Builds two lists: names to keep (the unpacked schedule, each used file and each file's
     * temporary name) and the files still missing. A present file is skipped; a partial temporary
     * file's size becomes the resume offset and is subtracted from the space needed, so a 10 MB
     * file with 4 MB already fetched adds 6 MB to required.
     */
    private void initDownload(String unpackedSchedule, List<FileResource> usedFiles) {
        logger.debug("initDownload");

        List<DownloadResource> downloads = new ArrayList<>();
        List<String> usedResources = new ArrayList<>();

        long required = 0;
        boolean sizeOk = true;

        // Listed first so cleanup never removes the folder this update has just unpacked.
        usedResources.add(unpackedSchedule);

        for (FileResource resource : usedFiles) {
            usedResources.add(resource.name());

            usedResources.add(makeTmpName(resource.name()));

            String path = _fileService.getResource(resource.name());

            logger.debug("initDownload Resource %s size: %d exists: %s", resource.name(), resource.size(), path == null ? "need download" : "exists");

            if (path != null) {
                continue;
            }

            Long size = _fileService.getResourceSize(makeTmpName(resource.name()));

            if (size == null)
                size = 0L;

            if (resource.hasSize()) {
                required += (resource.size() - size);
            } else {
                // One file without a known size disables the whole space check, since the total
                // can no longer be computed.
                sizeOk = false;
            }

            downloads.add(new DownloadResource(resource, size));
        }

        // When space is short, counts the sizes of the current schedule's files that the new
        // schedule does not use. With 100 available, 150 required and 60 freeable, 160 covers the
        // need and the Device resets the schedule, keeping only usedResources; with 200 required
        // it throws.
        if (sizeOk) {
            long available = _fileService.getSpaceAvailable();
            if (available < required) {
                logger.debug("initDownload No space left, try free(Free: %d  Required: %d)", available, required);

                long canBeFree = 0;

                Schedule schedule = _device.schedule().getValue();
                if(schedule != null) {
                    logger.debug("initDownload No space left, try free, schedule exists");
                    for (FileResource resource : schedule.usedResources()) {
                        if (!usedResources.contains(resource.name())) {
                            canBeFree += resource.size();
                        }
                    }
                }

                logger.debug("initDownload No space left, try free, can be free %d", canBeFree);

                if (canBeFree + available < required) {
                    logger.debug("initDownload No space left, cant free");
                    throw new RuntimeException(String.format("No space left (Required: %f mb, Available: %f mb)", (double) required / 1024 / 1024, (double) available / 1024 / 1024));
                } else {
                    logger.debug("initDownload No space left, free schedule");
                    _device.resetSchedule(usedResources);
                }
            }
        } else {
            logger.warning("initDownload No sizes");
        }

        logger.debug("initDownload Space ok");

        try {
            // Cleanup failures are logged only and do not stop the update.
            _device.clean(usedResources);
        } catch (Exception error) {
            logger.error(error, "onNeedClean");
        }

        _downloads = downloads;
    }

    /**
     * Returns a TaskSource that nextDownloadResource completes after the last file or on the first
     * error.
     */
    private ITask<Void> downloadResources(List<DownloadResource> downloads) {
        logger.debug("downloadResources");

        TaskSource<Void> task = new TaskSource<>();
        nextDownloadResource(downloads.iterator(), task);
        return task;
    }

    /**
     * Recurses through Next callbacks, so only one file downloads at a time. The first error ends
     * the task with that error and the remaining files are skipped; a stop ends it successfully,
     * and the next stage in run then sees the flag and returns.
     */
    private void nextDownloadResource(Iterator<DownloadResource> downloads, TaskSource<Void> task) {
        logger.debug("nextDownloadResource");

        if(_stoped) {
            task.setResult(null);
            return;
        }

        if (!downloads.hasNext()) {
            task.setResult(null);
            return;
        }

        DownloadResource download = downloads.next();

        downloadResource(download)
                .Next(new TaskRunnable<TaskResult<Void>, Void>() {
                    @Override
                    protected Void run(TaskResult<Void> voidTaskResult) throws Exception {
                        if (!voidTaskResult.isComplete()) {
                            task.setError(voidTaskResult.getException());
                        } else {
                            nextDownloadResource(downloads, task);
                        }
                        return null;
                    }
                });
    }

    /**
     * Resolves the URL, records it, checks space with the now-known size, then downloads.
     */
    private ITask<Void> downloadResource(DownloadResource download) {
        logger.debug("downloadResource %d", download.resource().id());

        return resolveResource(download.resource().id())
                .Next(new TaskRunnable<TaskResult<ResourceInfo>, Void>() {
                    @Override
                    protected Void run(TaskResult<ResourceInfo> urlTaskResult) throws Exception {
                        if (!urlTaskResult.isComplete()) {
                            setErrorFromTaskResult(urlTaskResult);
                        } else {
                            download.info(urlTaskResult.getResult());
                            // Throws when the remaining bytes exceed free space, so this file's
                            // download never starts.
                            checkSpace();
                            setResultFromTask(_downloadResource(download));
                        }
                        return null;
                    }
                });
    }

    /**
     * Up to 30 attempts. Each attempt installs a fresh pending task and asks the Device to send a
     * URL request; a false reply is an error, and otherwise the attempt waits for onContentUrl or
     * a 30-second timeout error, which leads to a retry.
     */
    private ITask<ResourceInfo> resolveResource(long id) {
        logger.debug("resolveResource %d", id);

        return trying(new TaskRunnable<Void, ResourceInfo>() {
            @Override
            protected ResourceInfo run(Void aVoid) throws Exception {
                TaskSource<ResourceInfo> task = new TaskSource<>();

                synchronized (DataUpdater.this) {
                    _resolvingTask = task;
                }

                setResultFromTask(_device.onNeedResourceUrl(id)
                        .Next(new TaskRunnable<TaskResult<Boolean>, ResourceInfo>() {
                            @Override
                            protected ResourceInfo run(TaskResult<Boolean> booleanTaskResult) throws Exception {
                                if (!booleanTaskResult.isComplete()) {
                                    setErrorFromTaskResult(booleanTaskResult);
                                } else if (!booleanTaskResult.getResult()) {
                                    throw new RuntimeException("Cant send url request");
                                } else {
                                    TaskFactory.runDelayed(30 * 1000, new TaskRunnable<Void, Void>() {
                                        @Override
                                        protected Void run(Void unused) throws Exception {
                                            task.setError(new RuntimeException("Timeout"));
                                            return null;
                                        }
                                    });
                                    setResultFromTask(task);
                                }
                                return null;
                            }
                        }));

                return null;
            }
        }, 30, () -> _stoped);
    }

    /**
     * Up to 30 attempts. Archives download to _ plus the name plus zip and are unpacked to _ plus
     * the name; other files download straight to _ plus the name. The temporary result is then
     * renamed to the real name, and a failed rename deletes it and raises an error, so the next
     * attempt starts fresh.
     */
    private ITask<Void> _downloadResource(DownloadResource download) {
        logger.debug("_downloadResource %d", download.resource().id());

        return trying(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void aVoid) throws Exception {

                String tmpName = makeTmpName(download.resource().isArchive() ? makeZipName(download.resource().name()) : download.resource().name());

                // The DownloadResource serves as controller, so its byte count feeds progress and
                // the stop flag cancels the transfer.
                setResultFromTask(_fileService
                        .downloadResource(_settings.makeHttpUrl(download.info().url()), tmpName, download)
                        .Next(new TaskRunnable<TaskResult<String>, String>() {
                            @Override
                            protected String run(TaskResult<String> stringTaskResult) throws Exception {
                                logger.debug("downloadResource callback");
                                if (!stringTaskResult.isComplete()) {
                                    setErrorFromTaskResult(stringTaskResult);
                                } else if (download.resource().isArchive()) {
                                    setResultFromTask(unpackResource(tmpName, download));
                                } else {
                                    return tmpName;
                                }
                                return null;
                            }
                        })
                        .Next(new TaskRunnable<TaskResult<String>, Void>() {
                            @Override
                            protected Void run(TaskResult<String> stringTaskResult) throws Exception {
                                if (!stringTaskResult.isComplete()) {
                                    setErrorFromTaskResult(stringTaskResult);
                                } else if (!_fileService.renameResource(stringTaskResult.getResult(), download.resource().name())) {
                                    _fileService.deleteResource(stringTaskResult.getResult());
                                    throw new RuntimeException("Cant rename tmp resource");
                                }
                                return null;
                            }
                        }));
                return null;
            }
        }, 30, () -> _stoped);
    }

    /**
     * Deletes any stale unpacked copy first; the downloaded archive is deleted after the unpack
     * whether it succeeded or not.
     */
    private ITask<String> unpackResource(String tmpName, DownloadResource download) {
        logger.debug("unpackResource %d", download.resource().id());

        final String name = makeTmpName(download.resource().name());

        _fileService.deleteResource(name);

        return _fileService.unpackResource(tmpName, name).Next(new TaskRunnable<TaskResult<String>, String>() {
            @Override
            protected String run(TaskResult<String> stringTaskResult) throws Exception {
                _fileService.deleteResource(tmpName);
                if (!stringTaskResult.isComplete()) {
                    setErrorFromTaskResult(stringTaskResult);
                } else {
                    return name;
                }
                return null;
            }
        });
    }

    /**
     * The schedule download weighs 5 points and the files 95, scaled by the share of files whose
     * size is known. With the schedule done (5), 4 files of which 1 has no size, the weight is
     * progress(3, 4, 95) = 71; half of the known bytes done adds 35, reporting 40. The sum is
     * capped at 100.
     */
    private void reportProgress() {
        if(_stoped)
            return;

        int result = 0;
        long complete = 0;
        long total = 0;

        // Until the schedule download reports a total, nothing else is counted and 0 is sent.
        if (0 != (total = _scheduleTotal)) {

            result = progress(_scheduleComplete, total, 5);

            if (_downloads != null && _downloads.size() > 0) {

                int unknown = 0;
                long downloadsTotal = 0;

                for (DownloadResource download : _downloads) {
                    if (download.resource().hasSize()) {
                        downloadsTotal += download.resource().size();
                    } else if (download.info() == null) {
                        unknown++;
                    } else {
                        downloadsTotal += download.info().size();
                    }
                    // Bytes from files with unknown size still count toward complete.
                    complete += download.complete();
                }

                result += progress(complete, downloadsTotal, progress(_downloads.size() - unknown, _downloads.size(), 95));
            }
        }

        _device.onProgress(Math.min(100, result));
    }

    /**
     * Sums remaining bytes for each file with a known size, taken from the schedule or the
     * resolved URL info, and throws when that exceeds free space; files still unresolved and
     * without a schedule size are left out.
     */
    private void checkSpace() {
        if(_stoped)
            return;

        if (_downloads == null)
            return;

        long available = _fileService.getSpaceAvailable();

        long required = 0;

        for (DownloadResource download : _downloads) {
            if (download.resource().hasSize()) {
                required += (download.resource().size() - download.complete());
            } else if (download.info() == null) {
                continue;
            } else {
                required += (download.info().size() - download.complete());
            }
        }

        logger.debug("checkSpace (Required: %f mb, Available: %f mb)", (double) required / 1024 / 1024, (double) available / 1024 / 1024);

        if (required > available)
            throw new RuntimeException(String.format("No space left (Required: %f mb, Available: %f mb)", (double) required / 1024 / 1024, (double) available / 1024 / 1024));
    }

    /**
     * Wraps the runnable in a Trying, which starts its first attempt at once, and returns its
     * task.
     */
    private static <TResult> ITask<TResult> trying(TaskRunnable<Void, TResult> runnable, int limit, Callable<Boolean> canceled) {
        return new Trying<TResult>(runnable, limit, canceled).task();
    }

    /**
     * Runs the runnable asynchronously, retrying on failure until the attempt limit. Before each
     * attempt the cancel check may end it with OperationCanceledException, and a failure of that
     * type also stops retries. With limit 3, failures on attempts 1 and 2 retry and a failure on
     * attempt 3 becomes the task's error. A limit below 1 never equals the counter, so failures
     * retry until canceled.
     */
    private static class Trying<T> {

        private final Logger logger = Logger.getForCurrentInstance(this);

        private final TaskSource<T> _source = new TaskSource<>();
        private int _counter = 0;
        private final TaskRunnable<Void, T> _runnable;
        private final int _attempts;
        private final Callable<Boolean> _isCanceled;

        public ITask<T> task() {
            return _source;
        }

        public Trying(TaskRunnable<Void, T> method, int attempts, Callable<Boolean> isCanceled) {
            _runnable = method;
            _attempts = attempts;
            _isCanceled = isCanceled;

            next();
        }

        private void next() {
            try {
                // A throwing cancel check is caught below and becomes the task's error.
                if (_isCanceled != null && _isCanceled.call()) {
                    logger.error("trying canceled");
                    _source.setError(new OperationCanceledException("Trying canceled"));
                    return;
                }

                _counter++;

                // Gives the anonymous callback a reference to this Trying, since this inside it is
                // the callback.
                final Trying<T> self = this;

                TaskFactory.RunAsync(_runnable)
                        .Next(new TaskRunnable<TaskResult<T>, Void>() {
                            @Override
                            protected Void run(TaskResult<T> tTaskResult) throws Exception {
                                if (tTaskResult.isComplete()) {
                                    self._source.setResult(tTaskResult.getResult());
                                } else if (self._counter == self._attempts) {
                                    self.logger.error(tTaskResult.getException(), "last trying error");
                                    self._source.setError(tTaskResult.getException());
                                } else if (tTaskResult.getException() instanceof OperationCanceledException) {
                                    self.logger.error(tTaskResult.getException(), "trying canceled exception");
                                    self._source.setError(tTaskResult.getException());
                                } else {
                                    self.logger.error(tTaskResult.getException(), "trying error");
                                    self.next();
                                }
                                return null;
                            }
                        });
            } catch (Exception error) {
                logger.error(error, "trying main error");
                _source.setError(error);
            }
        }
    }

    /**
     * Prefixes an underscore: a.mp4 becomes _a.mp4.
     */
    private static String makeTmpName(String name) {
        return "_" + name;
    }

    /**
     * Appends zip with no dot: sched becomes schedzip.
     */
    private static String makeZipName(String name) {
        return name + "zip";
    }

    /**
     * Scales complete/total to the range 0 to "to", truncated: (50, 200, 95) gives 25 percent,
     * 23.75, then 23. The arithmetic is in double, so a zero total does not throw.
     */
    private static int progress(long complete, long total, int to) {
        return (int) ((complete / (total / 100.0)) / 100.0 * to);
    }
}
