/*
 * Shows the service-mode screen: the device UUID, the local IP addresses, a QR code for the
 * install help page, and buttons for settings, leaving service mode, shutting down and installing
 * an update. Every way out calls setServiceMode(false) when a device is known: the back button,
 * the system back key, the settings button, onClick, and a 30-second timer. The timer and the
 * device listener are started in onResume and stopped in onPause. The Device arrives through
 * onDevice, which fills the UUID. Updates reaches the update installer by reflection, so if that
 * class or call fails, no update is reported and installing only logs.
 */
package dsgo.pro.player.android.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import dsgo.pro.player.R;
import dsgo.pro.player.android.ServiceConnection;
import dsgo.pro.player.android.SettingsActivity;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceModeView extends ViewBase implements View.OnClickListener, ServiceConnection.OnDeviceServiceListener {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private TextView _uid;
    private TextView _ips;
    private QrCodeView _qr;
    private Button _update;
    private Button _sendLog;

    private Device _device;
    /**
     * The pending automatic exit; it is set in onResume and cleared in onPause.
     */
    private ITask<Void> _backTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_servicemode, null);

        _uid = view.findViewById(R.id.uid);
        _ips = view.findViewById(R.id.ips);
        _qr = view.findViewById(R.id.qr_view);

        _qr.setData("https://vendor.example/help/1/en/topic/installing-player-on-devices");

        Button btn = view.findViewById(R.id.settings);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });

        btn = view.findViewById(R.id.back);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_device != null) {
                    _device.setServiceMode(false);
                }
            }
        });

        // btn refers to the back button at this point, so that button gets the initial focus.
        btn.requestFocus();

        btn = view.findViewById(R.id.close);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_device != null) {
                    _device.shutdown();
                }
            }
        });

        _sendLog = view.findViewById(R.id.sendLog);

        _update = view.findViewById(R.id.update);
        _update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Updates.install(getActivity());
            }
        });
        // The button state is decided once, when the view is created, and is not refreshed later.
        if (Updates.hasUpdate()) {
            _update.setEnabled(true);
            _update.setText("Install update");
        } else {
            _update.setEnabled(false);
            _update.setText("No updates available");
        }

        // Tied to this fragment's lifecycle, so the callback takes the back key only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (_device != null) {
                            _device.setServiceMode(false);
                        }
                    }
                });

        return view;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        super.onResume();
        getMainActivity().getDeviceConnection().addOnDeviceListener(this);

        // Leaves service mode automatically after 30 seconds
        _backTimer = TaskFactory.runDelayedUI(TimeUnit.SECONDS.toMillis(30),
                new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void param) throws Exception {
                        if (_device != null)
                            _device.setServiceMode(false);
                        return null;
                    }
                });

        StringBuilder sb = new StringBuilder();
        sb.append("IPs:\n");
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addresses = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addresses) {
                    if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        sb.append(addr.getHostAddress()).append("\n");
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        _ips.setText(sb.toString());
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        super.onPause();
        getMainActivity().getDeviceConnection().removeOnDeviceListener(this);
        if (_backTimer != null) {
            _backTimer.cancel();
            _backTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (_device != null)
            _device.setServiceMode(false);
    }

    @Override
    public void onDevice(Device device) {
        _device = device;
        // Only the UUID depends on the device; the rest of the screen is filled in onCreateView
        // and onResume.
        update();
    }

    private void update() {
        if (_device != null) {
            _uid.setText(_device.uuid());
        }
    }

    private void openSettings() {
        // Settings opens first and service mode is left straight after.
        startActivity(SettingsActivity.createIntent(getContext()));
        if (_device != null)
            _device.setServiceMode(false);
    }

    // Calls the update installer, looked up by name at runtime
    static class Updates {

        private static final Logger logger = Logger.getForCurrentClass();

        /**
         * Calls a static method with no arguments. A null result or any exception, including a
         * missing class, gives false; otherwise the Boolean result is unboxed.
         */
        public static boolean hasUpdate() {
            try {
                Class<?> cls = Class.forName("dsgo.pro.player.utils.update.NotificationInstaller");
                Method method = cls.getMethod("hasUpdate");
                Object result = method.invoke(null);
                if (result == null)
                    return false;
                return (boolean) result;
            } catch (Exception ex) {
                logger.error(ex, "hasUpdate");
            }
            return false;
        }

        public static void install(Context context) {
            try {
                Class<?> cls = Class.forName("dsgo.pro.player.utils.update.NotificationInstaller");
                Method method = cls.getMethod("install", Context.class);
                // The null receiver works because install is invoked as a static method; failures
                // are only logged.
                method.invoke(null, context);
            } catch (Exception ex) {
                logger.error(ex, "install");
            }
        }
    }
}
