/*
 * Shows the paired server, the uid, and the authorization status. Each resume registers with
 * SettingsActivity's device connection; onDevice keeps the Device and subscribes to its
 * connection, authorization and auth code events, which all lead into onStateChanged. The
 * subscriptions are cancelled and the listener removed on pause, so every resume starts a fresh
 * set. Because onDevice writes to the views, onCreateView must have run first.
 */
package dsgo.pro.player.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dsgo.pro.player.R;
import dsgo.pro.player.android.IDeviceConnection;
import dsgo.pro.player.android.ServiceConnection;
import dsgo.pro.player.android.SettingsActivity;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

/**
 * Pairing state inside SettingsActivity: the server, the uid, and the auth code or "Authorized".
 * The Device comes from SettingsActivity's connection.
 */
public class SettingsAuthorizeView extends ViewBase implements ServiceConnection.OnDeviceServiceListener {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private TextView _server;
    private TextView _uid;
    private TextView _code;

    private Device _device;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root are not applied during
        // inflation.
        View view = inflater.inflate(R.layout.view_settings_authorize, null);
        _server = view.findViewById(R.id.server);
        _uid = view.findViewById(R.id.uid);
        _code = view.findViewById(R.id.code);
        return view;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        super.onResume();
        getDeviceConnection().addOnDeviceListener(this);
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        // ViewBase cancels the event subscriptions made in onDevice.
        super.onPause();
        getDeviceConnection().removeOnDeviceListener(this);
    }

    private IDeviceConnection getDeviceConnection() {
        // Assumes the host activity is a SettingsActivity; any other host makes this cast throw.
        return ((SettingsActivity) getActivity()).getDeviceConnection();
    }

    @Override
    public void onDevice(Device device) {
        _device = device;
        // One runnable serves both Boolean events; it ignores its argument and rereads the whole
        // device state.
        TaskRunnable<TaskResult<Boolean>, Void> onChanged = new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> param) throws Exception {
                onStateChanged();
                return null;
            }
        };
        cancelOnPause(device.connectionStateChanged().NextOnUI(onChanged));
        cancelOnPause(device.isAuthorized().getEvent().NextOnUI(onChanged));
        // A separate runnable is needed because this event carries a String rather than a Boolean.
        cancelOnPause(device.authCode().getEvent().NextOnUI(new TaskRunnable<TaskResult<String>, Void>() {
            @Override
            protected Void run(TaskResult<String> param) throws Exception {
                onStateChanged();
                return null;
            }
        }));

        // isAuthorized and authCode raise events only on changes, so the current state is shown
        // once here.
        _server.setText(device.getConnectionSettings().userFriendly());
        _uid.setText(device.uuid());
        onStateChanged();
    }

    private void onStateChanged() {
        // Authorization wins over connection state: an authorized but disconnected device still
        // shows "Authorized", and the code is shown only when the device is connected and a code
        // is set.
        if (_device.isAuthorized().getValue())
            _code.setText("Authorized");
        else if (!_device.isConnected())
            _code.setText(R.string.connecting);
        else if (_device.authCode().hasValue())
            _code.setText(_device.authCode().getValue());
        else
            _code.setText(R.string.authorization);
    }
}
