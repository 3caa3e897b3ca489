/*
 * Runs the player's device-side state and its link to the management server. Settings, name,
 * volume, orientation, authorization and service mode live in WatchableValue fields whose watchers
 * persist them to key-value storage or report them to the server. The constructor builds the
 * services, registers those watchers, reads server connection settings from manifest meta-data,
 * and binds each server message type to a handler on the network client. It then restores
 * persisted state and starts the client asynchronously. Schedules are built asynchronously and
 * swapped in through SchedulerUpdater, which stops the previous one. close() tears down the wake
 * lock, services and schedule.
 */
package dsgo.pro.player.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.dmb.util.InfoUtilApi;

import dsgo.pro.player.R;
import dsgo.pro.player.android.App;
import dsgo.pro.player.android.MainActivity;
import dsgo.pro.player.core.net.Client;
import dsgo.pro.player.core.net.IClient;
import dsgo.pro.player.core.net.messages.client.ContentRequest;
import dsgo.pro.player.core.net.messages.client.DeviceAnnounceMessage;
import dsgo.pro.player.core.net.messages.client.DeviceInfo;
import dsgo.pro.player.core.net.messages.client.DeviceReport;
import dsgo.pro.player.core.net.messages.client.DeviceState;
import dsgo.pro.player.core.net.messages.client.Progress;
import dsgo.pro.player.core.net.messages.client.StoredEvents;
import dsgo.pro.player.core.net.messages.server.AuthorizationStatus;
import dsgo.pro.player.core.net.messages.server.AuthorizationToken;
import dsgo.pro.player.core.net.messages.server.Cancel;
import dsgo.pro.player.core.net.messages.server.ContentUrl;
import dsgo.pro.player.core.net.messages.server.DataUpdate;
import dsgo.pro.player.core.net.messages.server.Deauthorize;
import dsgo.pro.player.core.net.messages.server.InfoWindow;
import dsgo.pro.player.core.net.messages.server.PowerControl;
import dsgo.pro.player.core.net.messages.server.Ready;
import dsgo.pro.player.core.net.messages.server.Reboot;
import dsgo.pro.player.core.net.messages.server.ReportInterval;
import dsgo.pro.player.core.net.messages.server.RequestDeviceInfo;
import dsgo.pro.player.core.net.messages.server.RequestDeviceState;
import dsgo.pro.player.core.net.messages.server.RequestHardwareStatistics;
import dsgo.pro.player.core.net.messages.server.RequestScreenshot;
import dsgo.pro.player.core.net.messages.server.RequestStoredEvents;
import dsgo.pro.player.core.net.messages.server.SetDeviceName;
import dsgo.pro.player.core.net.messages.server.SetVolume;
import dsgo.pro.player.core.schedule.FileResource;
import dsgo.pro.player.core.schedule.ISchedule;
import dsgo.pro.player.core.schedule.impl.Schedule;
import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.core.services.IKeyValueStorage;
import dsgo.pro.player.core.services.IPowerSchedule;
import dsgo.pro.player.core.services.ITimeService;
import dsgo.pro.player.core.services.ITimeSyncService;
import dsgo.pro.player.core.services.OfflineCounter;
import dsgo.pro.player.core.services.impls.DeviceReportsService;
import dsgo.pro.player.core.services.impls.FileService;
import dsgo.pro.player.core.services.impls.PowerSchedule;
import dsgo.pro.player.core.services.impls.RebootService;
import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.core.services.impls.SharedPreferencesKeyValueStorage;
import dsgo.pro.player.core.services.impls.TimeRecoveryService;
import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.core.services.impls.TimeSyncService;
import dsgo.pro.player.protobuf.OrientationProto;
import dsgo.pro.player.protobuf.VolumeMessageProto;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.WatchableValue;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.FileUploader;
import dsgo.pro.player.utils.Orientation;
import dsgo.pro.player.utils.OsUtils;
import dsgo.pro.player.utils.SetupTime;
import dsgo.pro.player.utils.Shell;
import dsgo.pro.player.utils.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The constructor starts the client connection and creates two interval tasks. close() cancels
 * those tasks and stops the time, time-sync, time-recovery, power-schedule, offline-counter and
 * client services.
 */
public class Device {

    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Protocol number sent in the DeviceAnnounceMessage on every connect, together with the device
     * id and player version.
     */
    private static final int PROTOCOL = 4;

    /**
     * The data update in progress, or null when none runs. Its watcher keeps _publicationProgress
     * in step: null when cleared, 0 when a new updater is set.
     */
    private final WatchableValue<DataUpdater> _dataUpdater = new WatchableValue<>(null);
    /**
     * Null while no update runs. Otherwise it holds the last value passed to onProgress, starting
     * at 0.
     */
    private final WatchableValue<Integer> _publicationProgress = new WatchableValue<>(null);
    /**
     * Token from the last AuthorizationToken message. authByCode refuses to run while this is null
     * or empty.
     */
    private final WatchableValue<String> _authCode = new WatchableValue<>(null);
    /**
     * Persisted under KEY_AUTHORIZED by onAuthorizedChanged. Reset to false by a new token or by
     * Deauthorize. EmptyScheduleUpdaterTask only reports while this is true.
     */
    private final WatchableValue<Boolean> _isAuthorized = new WatchableValue<>(false);
    /**
     * Set by InfoWindow messages or setServiceMode. A change is reported to the server only while
     * the client is connected.
     */
    private final WatchableValue<Boolean> _isServiceMode = new WatchableValue<>(false);
    private final WatchableValue<String> _deviceName = new WatchableValue<>("");
    /**
     * Persisted under KEY_VOLUME, and every change also sends a volumeChanged event.
     */
    private final WatchableValue<Integer> _volume = new WatchableValue<>(0);
    /**
     * Persisted under KEY_ORIENTATION as the enum name, so loadState can read it back with
     * Orientation.valueOf.
     */
    private final WatchableValue<Orientation> _orientation;
    /**
     * Only ever replaced through a SchedulerUpdater, so the previous schedule is stopped before
     * the new one takes over.
     */
    private final WatchableValue<Schedule> _schedule = new WatchableValue<>(null);

    private final Event<Void> _onShutdown = new Event<>();
    /**
     * Carries the soft flag passed to reboot.
     */
    private final Event<Boolean> _onRebootEvent = new Event<>();
    /**
     * Carries the server-relative path that the screenshot should be uploaded to through
     * uploadScreenshot.
     */
    private final Event<String> _onNeedScreenshot = new Event<>();

    /**
     * Runs EmptyScheduleUpdaterTask every 300000 ms (5 * 60 * 1000).
     */
    private final ITask _emptyScheduleUpdater;

    /**
     * Partial wake lock held with a 2-minute timeout. _renewWakeLock renews it once a minute, so
     * the hold lapses on its own if renewal stops.
     */
    private PowerManager.WakeLock _wakeLock;
    private ITask _renewWakeLock;

    /**
     * Built from manifest meta-data in loadSettings. It stays null if the package info lookup
     * fails.
     */
    private ServerConnectionSettings _connectionSettings;
    private final String _uuid;
    private final String _version;

    private Context _context;

    private ITimeService _timeService;
    private ScheduleTimeService _scheduleTimeService;
    private IFileService _fileService;
    private IKeyValueStorage _keyValueStorage;
    private IPowerSchedule _powerSchedule;
    private OfflineCounter _offlineCounter;
    private DeviceReportsService _reportsService;
    private IClient _client;
    private ITimeSyncService _timeSyncService;
    private TimeRecoveryService _timeRecoveryService;

    /**
     * Pending delayed launch of MainActivity, or null. Reads and writes are synchronized on
     * _scheduleActivityTestAction, which both scheduleActivityTest and activityAlive use.
     */
    private ITask _scheduleActivityTestTask;

    /**
     * Brings MainActivity up. Exceptions are logged and swallowed so a failed launch does not
     * break the task machinery.
     */
    private final TaskRunnable<Void, Void> _scheduleActivityTestAction = new TaskRunnable<Void, Void>() {
        @Override
        protected Void run(Void v) throws Exception {
            try {
                logger.debug("_scheduleActivityTestAction start");
                if (_context != null) {
                    _context.startActivity(MainActivity.createIntent(_context));
                }
            } catch (Exception e) {
                logger.error(e, "scheduleActivityTest startActivity");
            }
            return null;
        }
    };

    /**
     * The order matters. Services and watchers come first, then settings, because TimeSyncService
     * and Client need _connectionSettings. Message listeners are registered next, then persisted
     * state is loaded. Finally the client is started, so no server message arrives before its
     * handler exists.
     */
    public Device(Context context) {
        logger.debug("Create device");
        _context = context;
        try {
            // If creating or acquiring the lock throws, _wakeLock or _renewWakeLock may stay null,
            // which is why close() checks both for null.
            _wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dsgo:partial");

            logger.debug("WakeLock created");

            // 2 * 60 * 1000 = 120000 ms. The lock releases itself after two minutes unless
            // renewed.
            _wakeLock.acquire(2 * 60 * 1000L);

            logger.debug("WakeLock acquired");

            // Every 60000 ms the lock is released and re-acquired with a fresh 120000 ms timeout,
            // so it should never run out between renewals. Errors are caught inside run, so one
            // failed renewal does not throw out of the task.
            _renewWakeLock = new IntervalTask(60 * 1000L, new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void aVoid) throws Exception {
                    try {
                        logger.debug("WakeLock renew");
                        _wakeLock.release();

                        logger.debug("WakeLock renew released");

                        _wakeLock.acquire(2 * 60 * 1000L);
                        logger.debug("WakeLock renew acquired");
                    } catch (Exception e) {
                        logger.error(e, "WakeLock renew");
                    }

                    return null;
                }
            });

        } catch (Exception e) {
            logger.error(e, "WakeLock new");
        }

        _uuid = OsUtils.getDeviceId(_context);
        _version = OsUtils.getCurrentVersion(_context);
        logger.debug("Device UUID: %s Player version: %s Manufacturer: %s Model: %s",
                _uuid, _version, android.os.Build.MANUFACTURER, android.os.Build.MODEL);

        // Starts at the default orientation. loadState replaces it with the persisted value later
        // in the constructor.
        _orientation = new WatchableValue<Orientation>(getDefaultOrientation());

        _timeService = new TimeService(_context);
        _scheduleTimeService = new ScheduleTimeService(_timeService);
        _fileService = new FileService(_context);
        _keyValueStorage = new SharedPreferencesKeyValueStorage(_context);
        _powerSchedule = new PowerSchedule(_keyValueStorage, _timeService, new RebootService(this));
        _offlineCounter = new OfflineCounter(_powerSchedule, _keyValueStorage);
        _reportsService = new DeviceReportsService(this);

        // A reported time change of 100 or more reruns SetupTime. Smaller changes and null results
        // are ignored.
        _timeService.timeChangedEvent().NextAsync(new TaskRunnable<TaskResult<Long>, Void>() {
            @Override
            protected Void run(TaskResult<Long> value) throws Exception {
                if (value.getResult() != null && value.getResult() >= 100) {
                    SetupTime.setupTime(_context, _timeService);
                }
                return null;
            }
        });

        // These watchers are registered before loadState, so the values restored there also pass
        // through them and are written back to storage.
        _isAuthorized.getEvent().Next(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                onAuthorizedChanged();
                return null;
            }
        });

        _deviceName.getEvent().Next(new TaskRunnable<TaskResult<String>, Void>() {
            @Override
            protected Void run(TaskResult<String> value) throws Exception {
                _keyValueStorage.setString(KEY_DEVICENAME, value.getResult());
                return null;
            }
        });

        _volume.getEvent().Next(new TaskRunnable<TaskResult<Integer>, Void>() {
            @Override
            protected Void run(TaskResult<Integer> value) throws Exception {
                _keyValueStorage.setInteger(KEY_VOLUME, value.getResult());
                raiseEvent(dsgo.pro.player.core.net.messages.client.Event.volumeChanged(value.getResult()));
                return null;
            }
        });

        _orientation.getEvent().Next(new TaskRunnable<TaskResult<Orientation>, Void>() {
            @Override
            protected Void run(TaskResult<Orientation> value) throws Exception {
                // Stored by enum name, for example "Landscape", matching the Orientation.valueOf
                // call in loadState.
                _keyValueStorage.setString(KEY_ORIENTATION, value.getResult().name());
                return null;
            }
        });

        _powerSchedule.powerState().getEvent().Next(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(final TaskResult<Boolean> value) throws Exception {
                // The power change is reported 100 ms later. isManualChanged() is read when the
                // delayed task runs, not at the moment of the state change.
                TaskFactory.runDelayed(100, new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void aVoid) throws Exception {
                        raiseEvent(dsgo.pro.player.core.net.messages.client.Event.powerChangedEvent(value.getResult(), _powerSchedule.isManualChanged()));
                        return null;
                    }
                });
                return null;
            }
        });

        _powerSchedule.powerScheduleChanged().Next(new TaskRunnable<TaskResult<Void>, Void>() {
            @Override
            protected Void run(TaskResult<Void> value) throws Exception {
                // Sent with sendUnauthorized, so power schedule changes are reported even before
                // the device is authorized.
                raiseEventUnauthorized(dsgo.pro.player.core.net.messages.client.Event.powerScheduleChanged());
                return null;
            }
        });

        _dataUpdater.getEvent().Next(new TaskRunnable<TaskResult<DataUpdater>, Void>() {
            @Override
            protected Void run(TaskResult<DataUpdater> value) throws Exception {
                // Clearing the updater hides progress (null), and a new updater starts it at 0.
                if (value.getResult() == null) {
                    _publicationProgress.setValue(null);
                } else {
                    _publicationProgress.setValue(0);
                }
                return null;
            }
        });

        _isServiceMode.getEvent().Next(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                // When disconnected the change is not sent at all.
                if (_client.isConnected()) {
                    raiseEvent(dsgo.pro.player.core.net.messages.client.Event.serviceModeChanged(value.getResult()));
                }
                return null;
            }
        });

        // Must run before TimeSyncService and Client are built, because both take
        // _connectionSettings.
        loadSettings();

        _timeSyncService = new TimeSyncService(_connectionSettings, _timeService, _uuid);
        _timeRecoveryService = new TimeRecoveryService(_timeService, _timeSyncService, _powerSchedule, _keyValueStorage);
        // The time service is handed the recovery service, not the raw sync service, as its sync
        // source.
        _timeService.setTimeSyncService(_timeRecoveryService);
        _client = new Client(_connectionSettings);

        // On every connect the device announces itself with id, version and PROTOCOL. The offline
        // counter is told about both connects and disconnects.
        _client.connectionStateChanged().NextAsync(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                if (value.getResult()) {
                    _client.sendUnauthorized(new DeviceAnnounceMessage(_uuid, _version, PROTOCOL));
                }
                _offlineCounter.stateChanged(value.getResult());
                return null;
            }
        });

        // A new token means the device must be authorized again, so authorization is cleared as
        // the code is published.
        _client.addMessageListener(new AuthorizationToken(), new Client.MessageListener<AuthorizationToken>() {
            @Override
            public Boolean onMessage(AuthorizationToken message) {
                _authCode.setValue(message.getToken());
                _isAuthorized.setValue(false);
                return true;
            }
        });

        _client.addMessageListener(new RequestDeviceInfo(), new Client.MessageListener<RequestDeviceInfo>() {
            @Override
            public Boolean onMessage(RequestDeviceInfo message) {
                // Built off the listener thread. It reports manufacturer, model, current
                // orientation, the four supported orientations and the current IP addresses.
                TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void aVoid) throws Exception {
                        _client.sendUnauthorized(new DeviceInfo(android.os.Build.MANUFACTURER, android.os.Build.MODEL, _orientation.getValue().orientation(),
                                Arrays.asList(OrientationProto.Orientation.LANDSCAPE, OrientationProto.Orientation.PORTRAIT, OrientationProto.Orientation.REVERSE_LANDSCAPE, OrientationProto.Orientation.REVERSE_PORTRAIT),
                                OsUtils.IPs()));
                        return null;
                    }
                });
                return true;
            }
        });

        _client.addMessageListener(new SetDeviceName(), new Client.MessageListener<SetDeviceName>() {
            @Override
            public Boolean onMessage(SetDeviceName message) {
                _deviceName.setValue(message.name());
                return true;
            }
        });

        _client.addMessageListener(new AuthorizationStatus(), new Client.MessageListener<AuthorizationStatus>() {
            @Override
            public Boolean onMessage(AuthorizationStatus message) {
                _isAuthorized.setValue(message.isAuthorized());
                return true;
            }
        });

        // Resets name, volume and orientation to their defaults, and their watchers persist those
        // defaults. It reloads the power schedule and clears the running schedule, which also
        // cleans unused files. It then reconnects so the device announces itself afresh.
        _client.addMessageListener(new Deauthorize(), new Client.MessageListener<Deauthorize>() {
            @Override
            public Boolean onMessage(Deauthorize message) {
                _isAuthorized.setValue(false);
                _powerSchedule.load();
                _deviceName.setValue("");
                _volume.setValue(0);
                _orientation.setValue(getDefaultOrientation());
                replaceSchedule(null, null);
                _client.reconnect();
                return true;
            }
        });

        _client.addMessageListener(new dsgo.pro.player.core.net.messages.server.PowerSchedule(), new Client.MessageListener<dsgo.pro.player.core.net.messages.server.PowerSchedule>() {
            @Override
            public Boolean onMessage(dsgo.pro.player.core.net.messages.server.PowerSchedule message) {
                // The handler's Boolean result is whatever updateSchedule returns for this data
                // and reboot-on-wake flag.
                return _powerSchedule.updateSchedule(message.data(), message.rebootOnWake());
            }
        });

        _client.addMessageListener(new RequestDeviceState(), new Client.MessageListener<RequestDeviceState>() {
            @Override
            public Boolean onMessage(RequestDeviceState message) {
                TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void aVoid) throws Exception {
                        // The second DeviceState argument is always false here. Volume is wrapped
                        // in a VolumeMessage.
                        _client.sendUnauthorized(new DeviceState(_powerSchedule.powerState().getValue(), false,
                                _deviceName.getValue(), _orientation.getValue().orientation(),
                                VolumeMessageProto.VolumeMessage.newBuilder().setVolume(_volume.getValue()).build()));
                        return null;
                    }
                });
                return true;
            }
        });

        _client.addMessageListener(new SetVolume(), new Client.MessageListener<SetVolume>() {
            @Override
            public Boolean onMessage(SetVolume message) {
                _volume.setValue(message.volume());
                return true;
            }
        });

        _client.addMessageListener(new dsgo.pro.player.core.net.messages.server.Orientation(), new Client.MessageListener<dsgo.pro.player.core.net.messages.server.Orientation>() {
            @Override
            public Boolean onMessage(dsgo.pro.player.core.net.messages.server.Orientation message) {
                _orientation.setValue(Orientation.from(message.orientation()));
                return true;
            }
        });

        _client.addMessageListener(new RequestStoredEvents(), new Client.MessageListener<RequestStoredEvents>() {
            @Override
            public Boolean onMessage(RequestStoredEvents message) {
                TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void aVoid) throws Exception {
                        _client.sendUnauthorized(new StoredEvents());
                        return null;
                    }
                });
                return true;
            }
        });

        _client.addMessageListener(new Ready(), new Client.MessageListener<Ready>() {
            @Override
            public Boolean onMessage(Ready message) {
                // After 500 ms, an on power state is re-sent. If there is neither an in-memory
                // schedule nor a stored KEY_SCHEDULE, playlistEnded is reported.
                TaskFactory.runDelayed(500, new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void aVoid) throws Exception {
                        if (_powerSchedule.powerState().getValue()) {
                            raiseEvent(dsgo.pro.player.core.net.messages.client.Event.powerChangedEvent(_powerSchedule.powerState().getValue(), _powerSchedule.isManualChanged()));
                        }

                        if (!_schedule.hasValue() && _keyValueStorage.getString(KEY_SCHEDULE, null) == null) {
                            raiseEvent(dsgo.pro.player.core.net.messages.client.Event.playlistEnded());
                        }
                        return null;
                    }
                });

                return true;
            }
        });

        _client.addMessageListener(new PowerControl(), new Client.MessageListener<PowerControl>() {
            @Override
            public Boolean onMessage(PowerControl message) {
                // After a manual power change, MainActivity is relaunched one second later unless
                // activityAlive cancels it first.
                _powerSchedule.setStateManual(message.isOn());
                scheduleActivityTest();

                return true;
            }
        });

        _client.addMessageListener(new RequestScreenshot(), new Client.MessageListener<RequestScreenshot>() {
            @Override
            public Boolean onMessage(RequestScreenshot message) {
                _onNeedScreenshot.raise(message.path());
                return true;
            }
        });

        _client.addMessageListener(new DataUpdate(), new Client.MessageListener<DataUpdate>() {
            @Override
            public Boolean onMessage(DataUpdate message) {
                // A DataUpdate for the version already in progress is ignored. A different version
                // cancels the current updater with cancel(true) and clears it before the new one
                // starts. For example, while version 5 runs, a message for 6 makes progress go to
                // null and then to 0.
                if (_dataUpdater.hasValue()) {
                    if (_dataUpdater.getValue().isSame(message.version())) {
                        return true;
                    }

                    _dataUpdater.getValue().cancel(true);
                    _dataUpdater.setValue(null);
                }

                _dataUpdater.setValue(new DataUpdater(message.version(), message.path(), _connectionSettings, _fileService, Device.this));

                return true;
            }
        });

        _client.addMessageListener(new ContentUrl(), new Client.MessageListener<ContentUrl>() {
            @Override
            public Boolean onMessage(ContentUrl message) {
                // Returns false when no update is in progress, otherwise the updater's own result
                // for this URL and size.
                if (!_dataUpdater.hasValue()) {
                    return false;
                }

                return _dataUpdater.getValue().onContentUrl(message.url(), message.size());
            }
        });

        _client.addMessageListener(new Cancel(), new Client.MessageListener<Cancel>() {
            @Override
            public Boolean onMessage(Cancel message) {
                // Returns false when there is no update to cancel. The updater stays in
                // _dataUpdater after cancel(false).
                if (!_dataUpdater.hasValue()) {
                    return false;
                }

                _dataUpdater.getValue().cancel(false);
                return true;
            }
        });

        _client.addMessageListener(new Reboot(), new Client.MessageListener<Reboot>() {
            @Override
            public Boolean onMessage(Reboot message) {
                reboot(message.isSoftReboot());
                return true;
            }
        });

        _client.addMessageListener(new RequestHardwareStatistics(), new Client.MessageListener<RequestHardwareStatistics>() {
            @Override
            public Boolean onMessage(RequestHardwareStatistics message) {
                // Returns true without doing anything else.
                return true;
            }
        });

        _client.addMessageListener(new InfoWindow(), new Client.MessageListener<InfoWindow>() {
            @Override
            public Boolean onMessage(InfoWindow message) {
                // Service mode follows the info window's visibility, and the activity is
                // relaunched after one second unless activityAlive cancels it.
                _isServiceMode.setValue(message.isShown());
                scheduleActivityTest();
                return true;
            }
        });

        _client.addMessageListener(new ReportInterval(), new Client.MessageListener<ReportInterval>() {
            @Override
            public Boolean onMessage(ReportInterval message) {
                // The interval arrives in seconds and is passed on unchanged.
                _reportsService.setInterval(message.IntervalSeconds());
                return true;
            }
        });

        // Runs after all listeners are registered and before the client starts.
        loadState();

        // start() is run off the constructor's thread.
        TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void aVoid) throws Exception {
                _client.start();
                return null;
            }
        });

        // 5 * 60 * 1000 = 300000 ms.
        _emptyScheduleUpdater = new IntervalTask(5 * 60 * 1000L, new EmptyScheduleUpdaterTask());
    }

    /**
     * Used for the initial value, as the load fallback, and on Deauthorize.
     */
    private Orientation getDefaultOrientation() {
        return Orientation.Landscape;
    }

    public Context context() {
        return _context;
    }

    public String uuid() {
        return _uuid;
    }

    public String getVersion() {
        return _version;
    }

    public IFileService fileService() {
        return _fileService;
    }

    public WatchableValue.IReader<Integer> publicationProgress() {
        return _publicationProgress.getReader();
    }

    public WatchableValue.IReader<String> authCode() {
        return _authCode.getReader();
    }

    public WatchableValue.IReader<Boolean> isAuthorized() {
        return _isAuthorized.getReader();
    }

    public WatchableValue.IReader<Boolean> isServiceMode() {
        return _isServiceMode.getReader();
    }

    public WatchableValue.IReader<String> deviceName() {
        return _deviceName.getReader();
    }

    public WatchableValue.IReader<Integer> volume() {
        return _volume.getReader();
    }

    public WatchableValue.IReader<Orientation> orientation() {
        return _orientation.getReader();
    }

    public WatchableValue.IReader<Schedule> schedule() {
        return _schedule.getReader();
    }

    public ITimeService timeService() {
        return _timeService;
    }

    public boolean isConnected() {
        return _client.isConnected();
    }

    /**
     * Passes through the client's event: true on connect, false on disconnect.
     */
    public ITask<Boolean> connectionStateChanged() {
        return _client.connectionStateChanged();
    }

    public WatchableValue.IReader<Boolean> powerState() {
        return _powerSchedule.powerState();
    }

    public ITask<Boolean> onRebootEvent() {
        return _onRebootEvent;
    }

    public ITask<Void> onShutdown() {
        return _onShutdown;
    }

    public ITask<String> onScreenshot() {
        return _onNeedScreenshot;
    }

    public ServerConnectionSettings getConnectionSettings() {
        return _connectionSettings;
    }

    public void setServiceMode(boolean value) {
        _isServiceMode.setValue(value);
    }

    public void shutdown() {
        _onShutdown.raise(null);
    }

    /**
     * POSTs the settings string as application/json to /services/device/v1/authorize/<code>, using
     * the current auth code. The task fails if there is no code or the status is not 200. The
     * response is closed before its status is read, since no body is needed.
     */
    public ITask<Void> authByCode(final String settings) {
        return TaskFactory.RunAsync(settings, new TaskRunnable<String, Void>() {
            @Override
            protected Void run(String settings) throws Exception {
                String code = authCode().getValue();
                if (code == null || code.isEmpty())
                    throw new RuntimeException("Authorization code is null");

                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                String url = _connectionSettings.makeHttpUrl(String.format("/services/device/v1/authorize/%s", code));
                logger.debug("authByCode url=%s", url);
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MediaType.get("application/json"), settings))
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                response.close();
                if (200 != response.code()) {
                    throw new RuntimeException("Server error");
                }

                return null;
            }
        });
    }

    /**
     * GETs /services/device/v1/manage/<login>/<password> with both parts URI-encoded. The task
     * fails on any status other than 200.
     */
    public ITask<Void> manageLogin(String login, String password) {
        return TaskFactory.RunAsync(login, new TaskRunnable<String, Void>() {
            @Override
            protected Void run(String login) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                String url = _connectionSettings.makeHttpUrl(String.format("/services/device/v1/manage/%s/%s", Uri.encode(login), Uri.encode(password)));
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                response.close();
                if (200 != response.code()) {
                    throw new RuntimeException("Server error");
                }

                return null;
            }
        });
    }

    /**
     * GETs /services/device/v1/remove/<login>/<uuid>, with only the login encoded. The task fails
     * on any status other than 200.
     */
    public ITask<Void> removeSelf(String login) {
        return TaskFactory.RunAsync(login, new TaskRunnable<String, Void>() {
            @Override
            protected Void run(String login) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                String url = _connectionSettings.makeHttpUrl(String.format("/services/device/v1/remove/%s/%s", Uri.encode(login), uuid()));
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                response.close();
                if (200 != response.code()) {
                    throw new RuntimeException("Server error");
                }

                return null;
            }
        });
    }

    /**
     * GETs the template list for the project login and parses a JSON array of objects with "id"
     * and "name". For example, [{"id":"7","name":"Menu"}] yields one ProjectTemplate("7","Menu").
     * A non-200 status, a null or empty body, or a missing field makes the task fail.
     */
    public ITask<List<ProjectTemplate>> getAdvTemplates(String projectLogin) {
        return TaskFactory.RunAsync(projectLogin, new TaskRunnable<String, List<ProjectTemplate>>() {
            @Override
            protected List<ProjectTemplate> run(String projectLogin) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                String url = _connectionSettings.makeHttpUrl(String.format("/services/device/v1/templates/%s", Uri.encode(projectLogin)));
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                Response response = okHttpClient.newCall(request).execute();

                if (200 != response.code()) {
                    response.close();
                    throw new RuntimeException("Server error");
                }

                ResponseBody body = response.body();
                if (body == null) {
                    throw new RuntimeException("Response body null");
                }

                String templatesArray = body.string();
                if (templatesArray == null || templatesArray.isEmpty()) {
                    throw new RuntimeException("Response string body empty");
                }

                JSONArray templates = new JSONArray(templatesArray);
                List<ProjectTemplate> result = new ArrayList<>();
                for (int i = 0; i < templates.length(); i++) {
                    JSONObject templatesObject = templates.getJSONObject(i);
                    result.add(new ProjectTemplate(templatesObject.getString("id"), templatesObject.getString("name")));
                }

                return result;
            }
        });
    }

    /**
     * POSTs an empty JSON body to /services/device/v1/templates/<login>/<uuid>/<templateId>. The
     * login and template id are encoded. The task fails on any status other than 200.
     */
    public ITask<Void> changeAdvTemplate(String login, String templateId) {
        return TaskFactory.RunAsync(login, new TaskRunnable<String, Void>() {
            @Override
            protected Void run(String login) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .build();
                String url = _connectionSettings.makeHttpUrl(String.format("/services/device/v1/templates/%s/%s/%s", Uri.encode(login), uuid(), Uri.encode(templateId)));
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MediaType.get("application/json"), ""))
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                response.close();
                if (200 != response.code()) {
                    throw new RuntimeException("Server error");
                }

                return null;
            }
        });
    }

    /**
     * Cancels any pending MainActivity launch. It synchronizes on the same lock as
     * scheduleActivityTest.
     */
    public void activityAlive() {
        try {
            logger.debug("activityAlive");
            synchronized (_scheduleActivityTestAction) {
                if (_scheduleActivityTestTask != null) {
                    _scheduleActivityTestTask.cancel();
                    _scheduleActivityTestTask = null;
                }
            }
        } catch (Exception e) {
            logger.error(e, "activityAlive");
        }
    }

    /**
     * Clears the running schedule. The given resource ids are kept by the file cleanup that
     * follows.
     */
    public void resetSchedule(List<String> extraUsedResources) {
        replaceSchedule(null, extraUsedResources);
    }

    /**
     * Restarts a one-second timer. Several calls within a second cancel each other, so only the
     * last one launches the activity.
     */
    private void scheduleActivityTest() {
        logger.debug("scheduleActivityTest");
        synchronized (_scheduleActivityTestAction) {
            if (_scheduleActivityTestTask != null) {
                _scheduleActivityTestTask.cancel();
            }
            _scheduleActivityTestTask = TaskFactory.runDelayed(1000, _scheduleActivityTestAction);
        }
    }

    private void raiseEvent(dsgo.pro.player.core.net.messages.client.Event event) {
        raiseEvent(event, false);
    }

    /**
     * Sends through _client.send, unlike raiseEventUnauthorized, which uses sendUnauthorized. The
     * send result is read but nothing is done with it.
     */
    private void raiseEvent(dsgo.pro.player.core.net.messages.client.Event event, final boolean registerIfUnsent) {
        _client.send(event).NextAsync(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                value.getResult().booleanValue();
                return null;
            }
        });
    }

    private void raiseEventUnauthorized(dsgo.pro.player.core.net.messages.client.Event event) {
        _client.sendUnauthorized(event).NextAsync(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> value) throws Exception {
                value.getResult().booleanValue();
                return null;
            }
        });
    }

    /**
     * Reads this app's manifest meta-data. On failure it logs and returns, leaving
     * _connectionSettings unset.
     */
    private void loadSettings() {

        ApplicationInfo appInfo;
        try {
            appInfo = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            logger.error(e, "PackageInfo error");
            return;
        }

        Bundle metaData = appInfo.metaData;
        _connectionSettings = new ServerConnectionSettings(metaData);
    }

    /**
     * Restores power schedule, name, volume, orientation and authorization from storage. Schedule
     * loading waits for firstTimeRequestWait to complete, and only then is the watcher for large
     * time jumps installed.
     */
    private void loadState() {

        _powerSchedule.load();

        _deviceName.setValue(_keyValueStorage.getString(KEY_DEVICENAME, ""));
        _volume.setValue(_keyValueStorage.getInteger(KEY_VOLUME, 0));
        _orientation.setValue(Orientation.valueOf(_keyValueStorage.getString(KEY_ORIENTATION, getDefaultOrientation().name())));
        _isAuthorized.setValue(_keyValueStorage.getBoolean(KEY_AUTHORIZED, false));

        _timeSyncService.firstTimeRequestWait().Next(new TaskRunnable<TaskResult<Void>, Void>() {
            @Override
            protected Void run(TaskResult<Void> value) throws Exception {
                loadSchedule();
                watchTimeForScheduleReload();
                return null;
            }
        });
    }

    /**
     * A reported time change of 500 or more reloads the stored schedule. Registering this after
     * the first load keeps the initial load from running twice.
     */
    private void watchTimeForScheduleReload() {
        _timeService.timeChangedEvent().NextAsync(new TaskRunnable<TaskResult<Long>, Void>() {
            @Override
            protected Void run(TaskResult<Long> value) throws Exception {
                if (value.getResult() != null
                        && value.getResult() >= 500) {
                    logger.debug("watchTimeForScheduleReload raise reload schedule by diff %d", value.getResult());
                    loadSchedule();
                }
                return null;
            }
        });
    }

    /**
     * With no stored KEY_SCHEDULE this clears the running schedule.
     */
    private void loadSchedule() {
        replaceSchedule(_keyValueStorage.getString(KEY_SCHEDULE, null), null);
    }

    private void onAuthorizedChanged() {
        _keyValueStorage.setBoolean(KEY_AUTHORIZED, _isAuthorized.getValue());
    }

    /**
     * Storage keys for the persisted values. KEY_SCHEDULE holds the last schedule text passed to
     * onDataUpdateComplete.
     */
    private static final String KEY_AUTHORIZED = "KEY_AUTHORIZED";
    private static final String KEY_DEVICENAME = "KEY_DEVICENAME";
    private static final String KEY_VOLUME = "KEY_VOLUME";
    private static final String KEY_ORIENTATION = "KEY_ORIENTATION";
    private static final String KEY_SCHEDULE = "KEY_SCHEDULE";

    /**
     * The returned task completes with the client's send result for the ContentRequest.
     */
    public ITask<Boolean> onNeedResourceUrl(long id) {
        return _client.send(new ContentRequest(id));
    }

    /**
     * Sends the progress to the server and mirrors it locally for publicationProgress readers.
     */
    public void onProgress(int progress) {
        _client.send(new Progress(progress));
        _publicationProgress.setValue(progress);
    }

    /**
     * Clears the updater, so progress returns to null, then reports dataUpdated. The schedule is
     * persisted before it is started, so a restart reloads it.
     */
    public void onDataUpdateComplete(String schedule) {
        _dataUpdater.setValue(null);
        _client.send(dsgo.pro.player.core.net.messages.client.Event.dataUpdated());
        _keyValueStorage.setString(KEY_SCHEDULE, schedule);
        replaceSchedule(schedule, null);
    }

    /**
     * Clears the updater and reports the description as an error. The stored schedule is left as
     * it was.
     */
    public void onDataUpdateFailed(String description) {
        _dataUpdater.setValue(null);
        _client.send(dsgo.pro.player.core.net.messages.client.Event.error(description));
    }

    /**
     * The path is resolved against the server through makeHttpUrl before the bitmap is uploaded.
     */
    public void uploadScreenshot(String path, Bitmap image) {
        FileUploader.uploadImage(_connectionSettings.makeHttpUrl(path), image);
    }

    /**
     * The wake lock is released only if it is still held, since its timeout may already have
     * released it. Errors here are logged so the service shutdown that follows still runs.
     */
    public void close() {

        try {
            if (_renewWakeLock != null) {
                _renewWakeLock.cancel();
            }

            if (_wakeLock != null && _wakeLock.isHeld()) {
                _wakeLock.release();
                logger.debug("WakeLock released");
            }

        } catch (Exception e) {
            logger.error(e, "WakeLock release");
        }

        _emptyScheduleUpdater.cancel();
        _offlineCounter.stop();
        _timeService.stop();
        _timeSyncService.stop();
        _timeRecoveryService.stop();
        _powerSchedule.stop();
        _client.stop();
        // An updater with null stops the running schedule and clears it.
        _schedule.update(new SchedulerUpdater(null, _context));
        if (_dataUpdater.hasValue()) {
            // Any running data update is cancelled and cleared last.
            _dataUpdater.getValue().cancel(true);
            _dataUpdater.setValue(null);
        }
    }

    /**
     * A hard reboot first tries InfoSystemApi when InfoUtilApi reports it available, and returns
     * on success. Otherwise it asks PowerManager to reboot. If that throws, it tries a rooted
     * shell "reboot" and then an adb shell one with 60000 ms and 600000 ms limits. A soft reboot
     * skips all of this and only raises _onRebootEvent.
     */
    public void reboot(boolean soft) {
        if (!soft) {
            try {
                if (InfoUtilApi.isAvailable()) {
                    InfoSystemApi.reboot();
                    return;
                }
            } catch (Exception e) {
                logger.error(e, "hikapi reboot");
            }

            try {
                PowerManager pm = (PowerManager) _context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    pm.reboot(_context.getString(R.string.app_name));
                }
            } catch (Exception e) {

                Shell.executeRooted("reboot", false);

                AdbShell.execute(_context, "reboot", TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10));
            }
        }
        // Reached on a soft reboot, and on a hard one whenever the InfoSystemApi path did not
        // return.
        _onRebootEvent.raise(soft);
    }

    public void report(DeviceReport message) {
        _client.send(message);
    }

    /**
     * For a non-null schedule, creation and start run asynchronously. A creation failure reports
     * playlistEnded, a start failure reports an error, and only a started schedule replaces the
     * current one, after which files are cleaned. A null schedule clears the current one and
     * cleans at once.
     */
    private void replaceSchedule(String schedule, final List<String> extraUsedResources) {

        logger.debug("replaceSchedule hasNew=%b", schedule != null);

        if (schedule != null) {
            Schedule.create(schedule, _fileService, _timeService).Next(new TaskRunnable<TaskResult<Schedule>, Void>() {
                @Override
                protected Void run(TaskResult<Schedule> value) throws Exception {

                    logger.debug("replaceSchedule afterCreate %b", value.isComplete());

                    if (!value.isComplete()) {
                        logger.error(value.getException(), "Create schedule error");
                        raiseEvent(dsgo.pro.player.core.net.messages.client.Event.playlistEnded());
                        return null;
                    }

                    // When the schedule ends, playlistEnded is reported unless it holds no items.
                    value.getResult().onScheduleEnded().Next(new TaskRunnable<TaskResult<ISchedule>, Void>() {
                        @Override
                        protected Void run(TaskResult<ISchedule> value) throws Exception {
                            if (value.getResult().isEmpty()) {
                                return null;
                            }

                            raiseEvent(dsgo.pro.player.core.net.messages.client.Event.playlistEnded());
                            return null;
                        }
                    });

                    value.getResult().start().Next(new TaskRunnable<TaskResult<Void>, Void>() {
                        @Override
                        protected Void run(TaskResult<Void> result) throws Exception {

                            logger.debug("replaceSchedule afterStart %b", result.isComplete());

                            if (!result.isComplete()) {
                                raiseEvent(dsgo.pro.player.core.net.messages.client.Event.error("start schedule error " + result.getException().getMessage()));
                                return null;
                            }

                            // The swap happens only after start succeeds, so a schedule that fails
                            // to start never replaces the running one.
                            _schedule.update(new SchedulerUpdater(value.getResult(), _context));

                            // clean runs after the swap, so it keeps the new schedule's files.
                            clean(extraUsedResources);
                            return null;
                        }
                    });

                    return null;
                }
            });
        } else {
            _schedule.update(new SchedulerUpdater(null, _context));

            clean(extraUsedResources);
        }
    }

    /**
     * Builds the list of files to keep and passes it to cleanUnused. It holds the extra ids, the
     * current schedule's own resource, and the names of its used resources. For example, extras
     * ["a"], resource "s" and used resources x and y give ["a","s","x","y"]. With no schedule and
     * no extras the list passed is empty.
     */
    public void clean(List<String> extraUsedResources) {
        Schedule oldSchedule = _schedule.getValue();
        List<String> ids = extraUsedResources != null ? new ArrayList<>(extraUsedResources) : new ArrayList<>();
        if (oldSchedule != null) {
            ids.add(oldSchedule.resource());
            List<FileResource> urs = oldSchedule.usedResources();
            if (urs != null) {
                for (FileResource fr : urs) {
                    ids.add(fr.name());
                }
            }
        }

        _fileService.cleanUnused(ids);
    }

    /**
     * Every five minutes it reports playlistEnded while the device is authorized, no data update
     * runs, and the schedule is missing, empty or finished.
     */
    class EmptyScheduleUpdaterTask extends TaskRunnable<Void, Void> {
        @Override
        protected Void run(Void aVoid) throws Exception {

            Schedule schedule = _schedule.getValue();
            if (_isAuthorized.getValue()
                    && (schedule == null || schedule.isEmpty() || schedule.isEnd())
                    && !_dataUpdater.hasValue()) {
                raiseEvent(dsgo.pro.player.core.net.messages.client.Event.playlistEnded());
            }

            return null;
        }
    }

    /**
     * Sent from a background task with registerIfUnsent set to true.
     */
    public void raiseItemPlayer(final long resourceId, final long duration) {
        TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void aVoid) throws Exception {
                raiseEvent(dsgo.pro.player.core.net.messages.client.Event.itemPlayed(resourceId, duration), true);
                return null;
            }
        });
    }

    /**
     * Applied through WatchableValue.update. It stops the outgoing schedule, registers the new
     * one, which may be null, with ScheduleTimeService.instance(), resets the app's banner
     * service, and returns the new schedule as the stored value.
     */
    static class SchedulerUpdater implements WatchableValue.IUpdater<Schedule> {

        public SchedulerUpdater(Schedule newValue, Context context) {
            _newValue = newValue;
            _context = context;
        }

        private final Schedule _newValue;
        private final Context _context;

        @Override
        public Schedule update(Schedule oldValue) {

            if (oldValue != null) {
                oldValue.stop();
            }

            ScheduleTimeService.instance().setSchedule(_newValue);

            App.get(_context).bannerService().reset();

            return _newValue;
        }

        /**
         * Returning false leaves change notification to WatchableValue's own handling.
         */
        @Override
        public boolean hasForceRaiseChanged() {
            return false;
        }
    }
}
