/*
 * Hosts the player's full-screen UI. It starts the background and screen services, binds to the
 * background service in onStart, and, once onDevice delivers a Device, subscribes to that device's
 * events. It then swaps a single fragment into the frame to match service mode, authorization and
 * power state. While resumed, a one-second task on a separate looper thread keeps pushing two
 * exact alarms forward that relaunch this activity, so they fire only once that re-arming stops
 * for longer than their delay. Orientation is applied by resizing and rotating the root view, and
 * a progress bar with a looping tile animation shows publication progress.
 */
package dsgo.pro.player.android;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dsgo.pro.player.BuildConfig;
import dsgo.pro.player.R;
import dsgo.pro.player.android.views.PowerOffView;
import dsgo.pro.player.android.views.ServiceModeView;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.LooperThread;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.Orientation;
import dsgo.pro.player.utils.logging.Logger;
import dsgo.pro.player.utils.screenshot.Screenshot;

public class MainActivity extends ActivityBase implements View.OnClickListener, ServiceConnection.OnDeviceServiceListener, View.OnLongClickListener {

    private final Logger logger = Logger.getForCurrentInstance(this);
    /**
     * Static, so every instance shares this thread; the crash-protect task runs on it rather than
     * on the UI thread.
     */
    private static final LooperThread _crashProtectThread = new LooperThread("CRASH_PROTECT_THREAD");
    private View _publication;
    private View _noConnect;
    private View _publicationBar;
    private TextView _publicationProgress;

    /**
     * System UI visibility bits passed to setSystemUiVisibility on every resume.
     */
    private static final int Flags = 0x1306;
    private Device _device;
    /**
     * Fragment class currently requested through setView, null when the frame is empty; setView
     * compares against it to skip redundant transactions.
     */
    private Class<?> _currentView;
    private FragmentManager _fragmentManager;
    private RelativeLayout _root;
    private PublicationAnimation _animation;
    private IntervalTask<Activity, Void> _crashProtectTask;
    /**
     * Pending intents of the 4-second and 10-second relaunch alarms, kept so each re-arm and
     * onPause can cancel the previous ones.
     */
    private PendingIntent _crashProtectTimer;
    private PendingIntent _crashProtectTimer10;
    /**
     * Set by stopAutoRestart and reset by the next onPause that cancels the alarms.
     */
    private boolean _stopAutoRestart = false;
    /**
     * While true, connection-state events leave the no-connection view untouched.
     */
    private boolean _ignoreOffline = false;
    private ServiceConnection _connection;
    /**
     * Guards _crashProtectActive and the two timer fields, which both the looper thread and the UI
     * thread touch.
     */
    private final Object _crashProtectLock = new Object();
    private boolean _crashProtectActive = false;

    /**
     * NEW_TASK lets alarms, receivers and other non-activity contexts start the activity;
     * NO_HISTORY keeps it out of the back stack once it is left.
     */
    public static Intent createIntent(final Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return i;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("onCreate");
        // Keeps the screen on and shows the activity over the lock screen.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        |WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        |WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.activity_main);
        _fragmentManager = getSupportFragmentManager();
        _root = (RelativeLayout)findViewById(R.id.root);
        _publication = findViewById(R.id.publication);
        _publicationProgress = (TextView)findViewById(R.id.publication_percent);
        _publicationBar = findViewById(R.id.publication_bar);
        _noConnect = findViewById(R.id.no_connect);
        _animation = new PublicationAnimation(this);
        // A no-op here because _currentView starts null.
        setView(null);
        findViewById(R.id.publication_details).setVisibility(View.GONE);
        // A long press anywhere on the root enters service mode through onLongClick.
        _root.setOnLongClickListener(this);
        _connection = new ServiceConnection();
        BackgroundService.startService(this);
        ScreenService.startService(this);
        // Hides the no-connection indicator for the first 60 seconds after creation.
        ignoreOffline(60);
        // Back navigation is swallowed
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();
        // Flag 0 does not create the service; it was already started in onCreate.
        bindService(BackgroundService.getIntent(this), _connection, 0);
        _connection.addOnDeviceListener(this);
    }

    @Override
    public void onStop() {
        logger.debug("onStop");
        super.onStop();
        // The listener is removed before unbinding, mirroring the order used in onStart.
        _connection.removeOnDeviceListener(this);
        unbindService(_connection);
        // The delayed reset from ignoreOffline is cancelled on stop, so the flag is cleared here.
        _ignoreOffline = false;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(Flags);
        logger.debug("onResume CrashProtect init");
        // The flag is set before the task is created so that the first run re-arms the alarms.
        synchronized (_crashProtectLock) {
            _crashProtectActive = true;
        }
        // Every second re-arm alarms that relaunch the activity if it stops running
        _crashProtectTask = new IntervalTask<>(1000, this, new TaskRunnable<Activity, Void>() {
            @Override
            protected Void run(Activity caller) {
                synchronized (_crashProtectLock) {
                // A run still queued after onPause cleared the flag exits without re-arming.
                if (!_crashProtectActive) return null;
                try {
                    AlarmManager am = (AlarmManager) caller.getSystemService(ALARM_SERVICE);
                    if (am != null) {
                        if (_crashProtectTimer != null) {
                            am.cancel(_crashProtectTimer);
                        }
                        Intent intent = createIntent(caller);
                        _crashProtectTimer = PendingIntent.getActivity(caller, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (4 * 1000), _crashProtectTimer);
                        if (_crashProtectTimer10 != null) {
                            am.cancel(_crashProtectTimer10);
                        }
                        _crashProtectTimer10 = PendingIntent.getActivity(caller, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * 1000), _crashProtectTimer10);
                    }
                } catch (Exception e) {
                    logger.error(e, "CrashProtect");
                }
                return null;
                }
            }
        }, _crashProtectThread.handler(), true);
        // Registers this activity with the permission service while it is in the foreground;
        // onPause clears it.
        App.get(this).permissionService().setActivityContext(this);
        Toast.makeText(this, "For exit press OK and then ⌂ Home", Toast.LENGTH_SHORT).show();
        // A device delivered earlier keeps its value, so orientation and view are reapplied on
        // every resume.
        if (_device != null) applyOrientation(_device.orientation().getValue());
        onStateChanged();
    }

    /**
     * Makes the next onPause cancel the relaunch alarms instead of leaving them armed.
     */
    public void stopAutoRestart() {
        _stopAutoRestart = true;
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        if (_crashProtectTask != null) {
            _crashProtectTask.cancel();
            _crashProtectTask = null;
        }
        synchronized (_crashProtectLock) {
        _crashProtectActive = false;
        // Alarms are cancelled only when a stop was requested, there is no device, or service mode
        // is on. Otherwise they stay armed, and the activity is relaunched 4 to 10 seconds after
        // pausing.
        if (_crashProtectTimer != null || _crashProtectTimer10 != null) {
            if (_stopAutoRestart || _device == null || _device.isServiceMode().getValue()) {
                _stopAutoRestart = false;
                logger.debug("CrashProtect stopping");
                try {
                    AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                    if (am != null) {
                        logger.debug("CrashProtect stopping alarms");
                        if (_crashProtectTimer != null)
                            am.cancel(_crashProtectTimer);
                        if (_crashProtectTimer10 != null)
                            am.cancel(_crashProtectTimer10);
                    }
                    logger.debug("CrashProtect stopped");
                } catch (Exception e) {
                    logger.error(e, "CrashProtect stopping");
                }
            }
        }
        }
        App.get(this).permissionService().setActivityContext(null);
        if (_device != null) {
            // Any pause with a device turns service mode off.
            _device.setServiceMode(false);
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        logger.debug("onNewIntent " + BackgroundService.intentToString(intent));
        super.onNewIntent(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        logger.debug("onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        logger.debug("onLowMemory");
        // With a device, low memory triggers device.reboot(true); without one, only the activity
        // is recreated.
        if (_device != null) {
            logger.debug("onLowMemory device soft reboot");
            _device.reboot(true);
        } else {
            logger.debug("onLowMemory activity recreate");
            recreate();
        }
        super.onLowMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        logger.debug("onKeyDown %d", keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        logger.debug("dispatchKeyEvent %d", event.getKeyCode());
        // A DPAD center press enters service mode only when the device is authorized and not
        // already in service mode; the event is still dispatched normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (_device != null && _device.isAuthorized().getValue() && !_device.isServiceMode().getValue())
                _device.setServiceMode(true);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onLongClick(View view) {
        if (_device != null) {
            _device.setServiceMode(true);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
    /**
     * Empty; onStateChanged sets this as the root's click listener only in the power-on state.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Stores the device and subscribes to each of its events, with every callback run on the UI
     * thread and wrapped in cancelOnStop. It then applies the current orientation and state
     * directly instead of waiting for the next event. onStart rebinds on every start, so these
     * subscriptions are made again each time a device is delivered.
     */
    @Override
    public void onDevice(final Device device) {
        logger.debug("onDevice");
        _device = device;
        cancelOnStop(_device.isAuthorized().getEvent().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> arg) {
                onStateChanged();
                return null;
            }
        }));
        cancelOnStop(_device.powerState().getEvent().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> arg) {
                logger.debug("Power request");
                onStateChanged();
                // Power and service-mode changes both report to the device that the activity is
                // alive.
                if (_device != null) _device.activityAlive();
                return null;
            }
        }));
        cancelOnStop(_device.isServiceMode().getEvent().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> argument) {
                onStateChanged();
                if (_device != null) _device.activityAlive();
                return null;
            }
        }));
        cancelOnStop(_device.orientation().getEvent().NextOnUI(new TaskRunnable<TaskResult<Orientation>, Void>() {
            @Override
            protected Void run(TaskResult<Orientation> argument) {
                applyOrientation(argument.getResult());
                return null;
            }
        }));
        cancelOnStop(_device.onRebootEvent().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> argument) {
                logger.debug("Reboot request %b", argument.getResult());
                // Only a true result restarts. The wake-up activity is requested before this
                // process kills itself.
                if (argument.getResult()) {
                    startActivity(WakeupActivity.createIntent(MainActivity.this));
                    Process.killProcess(Process.myPid());
                }
                return null;
            }
        }));
        cancelOnStop(_device.onScreenshot().NextOnUI(new TaskRunnable<TaskResult<String>, Void>() {
            @Override
            protected Void run(TaskResult<String> argument) {
                logger.debug("Screenshot request");
                screenshot(argument.getResult());
                return null;
            }
        }));
        cancelOnStop(_device.publicationProgress().getEvent().NextOnUI(new TaskRunnable<TaskResult<Integer>, Void>() {
            @Override
            protected Void run(TaskResult<Integer> argument) {
                // A null progress hides the bar and stops the animation. A value such as 40 shows
                // "40 %" and sets the bar weight to 0.4.
                if (argument.getResult() == null) {
                    _publication.setVisibility(View.GONE);
                    _animation.stop();
                } else {
                    _publication.setVisibility(View.VISIBLE);
                    _publicationProgress.setText(String.format("%d %%", argument.getResult()));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)_publicationBar.getLayoutParams();
                    params.weight = ((float)(argument.getResult())) / 100.0f;
                    _publicationBar.setLayoutParams(params);
                    _animation.start();
                }
                return null;
            }
        }));
        cancelOnStop(_device.connectionStateChanged().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> argument) {
                // Events during the ignore window are dropped; ignoreOffline's timer applies the
                // current state when the window ends.
                if (!_ignoreOffline)
                    _noConnect.setVisibility(argument.getResult() ? View.GONE : View.VISIBLE);
                return null;
            }
        }));
        cancelOnStop(_device.onShutdown().NextOnUI(new TaskRunnable<TaskResult<Void>, Void>() {
            @Override
            protected Void run(TaskResult<Void> argument) throws Exception {
                // Suppresses the indicator for 10 seconds, then finishes the activity.
                ignoreOffline(10);
                MainActivity.this.finish();
                return null;
            }
        }));
        applyOrientation(_device.orientation().getValue());
        onStateChanged();
    }

    public IDeviceConnection getDeviceConnection() { return _connection; }

    // Suppresses the "no connection" indicator for the given number of seconds
    private void ignoreOffline(long sec) {
        _ignoreOffline = true;
        logger.debug("ignoreOffline on %d secs", sec);
        cancelOnStop(TaskFactory.runDelayedUI(sec * 1000L, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void arg) throws Exception {
                _ignoreOffline = false;
                logger.debug("ignoreOffline off");
                if (_device != null) _noConnect.setVisibility(_device.isConnected() ? View.GONE : View.VISIBLE);
                return null;
            }
        }));
    }

    private void applyOrientation(final Orientation orientation) {
        final WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        logger.debug("Orientation request %s orient=%d rotation=%d", orientation.toString(), getResources().getConfiguration().orientation, wm.getDefaultDisplay().getRotation());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) _root.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics cover the whole display, including system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float angle = 0;

        logger.debug("Orientation request %s", params.toString());
        // The root view is resized and rotated instead of changing the activity orientation
        switch (orientation) {
            case Portrait:
                params.height = displayMetrics.widthPixels;
                params.width = displayMetrics.heightPixels;
                angle = 90;
                break;
            case Landscape:
                params.height = displayMetrics.heightPixels;
                params.width = displayMetrics.widthPixels;
                break;
            case ReversPortrait:
                params.height = displayMetrics.widthPixels;
                params.width = displayMetrics.heightPixels;
                angle = 270;
                break;
            case ReversLandscape:
                params.height = displayMetrics.heightPixels;
                params.width = displayMetrics.widthPixels;
                angle = 180;
                break;
        }
        _root.setLayoutParams(params);
        _root.setRotation(angle);
    }

    /**
     * Chooses the fragment in priority order: empty with no device, then service mode, then the
     * authorize view, then the power-on view, then the power-off view. Only the power-on view
     * makes the root clickable.
     */
    private void onStateChanged() {
        if (_device == null) {
            setView(null);
            return;
        }
        if (_device.isServiceMode().getValue()) {
            _root.setOnClickListener(null);
            setView(ServiceModeView.class);
            return;
        }
        if (!_device.isAuthorized().getValue()) {
            _root.setOnClickListener(null);
            setView(BuildConfig.AUTHORIZE_VIEW);
            return;
        }
        if (_device.powerState().getValue()) {
            _root.setOnClickListener(this);
            setView(BuildConfig.POWER_ON_VIEW);
            return;
        }
        _root.setOnClickListener(null);
        setView(PowerOffView.class);
    }

    /**
     * Returns true when the requested fragment is already shown or a transaction was committed.
     * Returns false when there is no fragment manager or the fragment cannot be created.
     * _currentView changes only after a commit, so a failed call leaves it unchanged and the next
     * call tries again.
     */
    private boolean setView(final Class<?> cl) {
        logger.debug("setView %s", (cl == null ? "null" : cl.getCanonicalName()));
        Fragment currentFragment;
        Fragment newFragment;
        if (_currentView == cl) {
            logger.debug("setView _currentView==cl return");
            return true;
        }
        if (_fragmentManager == null) {
            logger.warning("Update state without FragmentManager");
            return false;
        }
        // Fragments are tagged with their class's canonical name, so a fragment created earlier is
        // found and reused.
        newFragment = (cl == null ? null : _fragmentManager.findFragmentByTag(cl.getCanonicalName()));
        currentFragment = _fragmentManager.findFragmentById(R.id.frame);
        logger.debug("setView compare newFragment = %s currentFragment = %s",(newFragment == null ? "null" : newFragment.getClass().getCanonicalName()),(currentFragment == null ? "null" : currentFragment.getClass().getCanonicalName()));
        // The frame already holds the requested fragment; this returns without touching
        // _currentView.
        if (currentFragment != null && currentFragment == newFragment) {
            logger.debug("setView currentFragment!=null && currentFragment==newFragment return");
            return true;
        }
        FragmentTransaction transaction = _fragmentManager.beginTransaction();
        if (currentFragment != null) {
            logger.debug("setView remove");
            transaction.remove(currentFragment);
        }
        // No tagged fragment exists yet, so one is created through the no-argument constructor and
        // added under its class-name tag.
        if (cl != null && newFragment == null) {
            logger.debug("setView create");
            try {
                newFragment = (Fragment) cl.newInstance();
                logger.debug("setView add");
                transaction.add(R.id.frame, newFragment, cl.getCanonicalName());
            } catch (Exception e) {
                logger.error(e, "setView init and add view");
                return false;
            }
        }
        if (newFragment != null) {
            logger.debug("setView attach");
            transaction.attach(newFragment);
        }
        logger.debug("setView commit");
        // Runs the transaction synchronously, even after the activity state has been saved.
        transaction.commitNowAllowingStateLoss();
        _currentView = cl;
        return true;
    }

    /**
     * Takes the screenshot asynchronously and uploads it to the given path only when the task
     * completed with a non-null bitmap; both failure cases are only logged.
     */
    private void screenshot(final String path) {
        Screenshot.take(this, _device).NextAsync(new TaskRunnable<TaskResult<Bitmap>, Void>() {
            @Override
            protected Void run(TaskResult<Bitmap> argument) {
                if (!argument.isComplete()) {
                    logger.error(argument.getException(), "screenshot error");
                } else if (argument.getResult() == null) {
                    logger.error("screenshot bitmap is null");
                } else {
                    _device.uploadScreenshot(path, argument.getResult());
                }
                return null;
            }
        });
    }

    /**
     * Fades three tiles in one after another and then out again, 300 ms each, so one cycle lasts
     * 1.8 s. onAnimationEnd restarts the set while _enabled is true, and the flag makes repeated
     * start or stop calls no-ops.
     */
    static class PublicationAnimation implements Animator.AnimatorListener {
        private final View _publication2;
        private final AnimatorSet _set;
        private boolean _enabled = false;

        public PublicationAnimation(final Activity activity) {
            _publication2 = activity.findViewById(R.id.publication2);
            View tile1 = activity.findViewById(R.id.publication2_cube1);
            View tile2 = activity.findViewById(R.id.publication2_cube2);
            View tile3 = activity.findViewById(R.id.publication2_cube3);
            _set = new AnimatorSet();
            _set.playSequentially(
                    ObjectAnimator.ofFloat(tile1, View.ALPHA, 0.0f, 1.0f).setDuration(300),
                    ObjectAnimator.ofFloat(tile2, View.ALPHA, 0.0f, 1.0f).setDuration(300),
                    ObjectAnimator.ofFloat(tile3, View.ALPHA, 0.0f, 1.0f).setDuration(300),
                    ObjectAnimator.ofFloat(tile1, View.ALPHA, 1.0f, 0.0f).setDuration(300),
                    ObjectAnimator.ofFloat(tile2, View.ALPHA, 1.0f, 0.0f).setDuration(300),
                    ObjectAnimator.ofFloat(tile3, View.ALPHA, 1.0f, 0.0f).setDuration(300)
            );
            _set.addListener(this);
        }

        public void start() {
            if (_enabled)
                return;
            _enabled = true;
            _set.start();
            _publication2.setVisibility(View.VISIBLE);
        }

        public void stop() {
            if (!_enabled)
                return;
            _enabled = false;
            // _enabled is cleared before end() so that the onAnimationEnd that end() triggers does
            // not restart the set.
            _set.end();
            _publication2.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationStart(Animator animator) {

        }

        // Loops the sequence while enabled
        @Override
        public void onAnimationEnd(Animator animator) {
            if (_enabled) {
                _set.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

}
