/*
 * Shows a device's schedule and applies its volume while this view is visible. The root is a bare
 * FrameLayout built in onCreateView. onStart registers for the device, and onDevice subscribes to
 * schedule, orientation and volume change events that run on the UI thread. Schedule and
 * orientation events rebuild the ScheduleView, and volume events set the music stream volume.
 * onStop unregisters, cancels the three subscriptions and removes the schedule view, so the next
 * onStart goes through onDevice again. The banner is hidden while resumed and shown again on
 * pause.
 */
package dsgo.pro.player.android.views.playing;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dsgo.pro.player.android.App;
import dsgo.pro.player.android.ServiceConnection;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.schedule.ISchedule;
import dsgo.pro.player.core.schedule.impl.Schedule;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.Orientation;
import dsgo.pro.player.utils.logging.Logger;

public class PowerOnView extends ViewBase implements ServiceConnection.OnDeviceServiceListener {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private Device _device;

    private FrameLayout _root;
    private ScheduleView _scheduleView;
    /**
     * Handles for the event subscriptions made in onDevice. They stay null until then and are
     * cancelled and cleared in onStop.
     */
    private ITask<Void> _scheduleChanged;
    private ITask<Void> _orientationChanged;
    private ITask<Void> _volumeChanged;
    private AudioManager _audioManager;
    private IntervalTask<Void, Void> _drawerClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _root = new FrameLayout(inflater.getContext());
        return _root;
    }

    protected ViewGroup rootView() {
        return _root;
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();

        // Paired with the removal in onStop; the device arrives through onDevice.
        getMainActivity().getDeviceConnection().addOnDeviceListener(this);
    }

    @Override
    public void onResume() {
        logger.debug("onResume");

        // Hidden for as long as this view is resumed; onPause shows it again.
        App.get(this).bannerService().hide();

        super.onResume();
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        super.onPause();

        App.get(this).bannerService().show();

        // Cancelled on pause so the interval task does not keep running while the view is not in
        // front.
        if (_drawerClose != null) {
            _drawerClose.cancel();
            _drawerClose = null;
        }

    }

    @Override
    public void onStop() {

        logger.debug("onStop");

        super.onStop();

        // Unregistered first so no new device callback arrives while the subscriptions are being
        // torn down.
        getMainActivity().getDeviceConnection().removeOnDeviceListener(this);

        if (_scheduleChanged != null) {
            _scheduleChanged.cancel();
            _scheduleChanged = null;
        }

        if (_orientationChanged != null) {
            _orientationChanged.cancel();
            _orientationChanged = null;
        }

        if (_volumeChanged != null) {
            _volumeChanged.cancel();
            _volumeChanged = null;
        }

        // Takes the schedule view out of the root, so a later start builds it again from the
        // device's current schedule.
        freeSchedule();
    }

    @Override
    public void onDevice(Device device) {

        _device = device;

        _scheduleChanged = _device.schedule().getEvent().NextOnUI(new TaskRunnable<TaskResult<Schedule>, Void>() {
            @Override
            protected Void run(TaskResult<Schedule> result) throws Exception {
                updateSchedule();
                return null;
            }
        });

        // An orientation change is handled by fully rebuilding the schedule view, just like a
        // schedule change.
        _orientationChanged = _device.orientation().getEvent().NextOnUI(new TaskRunnable<TaskResult<Orientation>, Void>() {
            @Override
            protected Void run(TaskResult<Orientation> result) throws Exception {
                updateSchedule();
                return null;
            }
        });

        _volumeChanged = _device.volume().getEvent().NextOnUI(new TaskRunnable<TaskResult<Integer>, Void>() {
            @Override
            protected Void run(TaskResult<Integer> result) throws Exception {
                updateVolume();
                return null;
            }
        });

        // Applies the current volume and schedule right away instead of waiting for the first
        // change event.
        updateVolume();
        updateSchedule();
    }

    private void updateVolume() {

        try {

            // Looked up lazily on first use and cached for later calls.
            if (_audioManager == null) {
                _audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }

            // The device volume is used as a percentage with a floor of 1. With a small stream
            // maximum, 1% can still round down to 0.
            int percent = Math.max(1, _device.volume().getValue());

            int maxStreamVolume = _audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Scales the percentage to the stream's range and clamps it to 0..max, truncating.
            // Example: max 15 and 50% gives 15 * 0.5 = 7.5, so 7.
            int volume = Math.min(maxStreamVolume, Math.max(0, (int) (maxStreamVolume * ((float) percent / 100f))));
            // Flags 0 means the system volume UI is not shown.
            _audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        } catch (Exception e) {
            // Any failure is logged and swallowed, so an event callback never throws.
            logger.error(e, "updateVolume error");
        }
    }

    private void updateSchedule() {

        // Events can fire before onDevice has stored a device; nothing is drawn until then.
        if (_device == null) {
            return;
        }

        ISchedule schedule = _device.schedule().getValue();

        logger.debug("updateSchedule %d", System.identityHashCode(schedule));

        // The old view is removed first. If the new schedule is null or empty, the root is left
        // empty.
        freeSchedule();
        initSchedule(schedule);
    }

    private void initSchedule(ISchedule schedule) {

        if (schedule == null || schedule.isEmpty()) {
            return;
        }

        _scheduleView = new ScheduleView(getContext(), _device, schedule);
        // Index 0 places the schedule view beneath any other children of the root.
        rootView().addView(_scheduleView, 0);
    }

    private void freeSchedule() {

        if (_scheduleView != null) {
            rootView().removeView(_scheduleView);
            _scheduleView = null;
        }
    }

}
