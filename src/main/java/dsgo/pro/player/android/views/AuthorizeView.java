/*
 * Shows the pairing screen: the server, the app version, the local IP addresses and, once the
 * device is connected and has an auth code, that code as text and as a QR image. The Device
 * arrives through onDevice while this view is registered with the device connection, from onResume
 * until onPause or onStop. Its connection-state and auth-code events both lead to onStateChanged,
 * which decides what is visible. For 30 seconds after the view is created, _ignoreOffline
 * suppresses the "no connection" notice. A camera scanner is added by showQr and removed by
 * hideQr, and handleResult sends the scanned code to the device.
 */
package dsgo.pro.player.android.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import dsgo.pro.player.R;
import dsgo.pro.player.android.MainActivity;
import dsgo.pro.player.android.ServiceConnection;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.android.WebActivity;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class AuthorizeView extends ViewBase
        implements ServiceConnection.OnDeviceServiceListener, ZXingScannerView.ResultHandler {

    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Set by onDevice and null until the device connection delivers a Device, which is why the
     * click handler and onStateChanged check it first.
     */
    protected Device _device;

    ViewGroup _root;
    TextView _server;
    TextView _code;
    TextView _version;
    ListView _ips;
    QrCodeView _qrView;
    View _qrContainer;
    ZXingScannerView _scanner;

    View _noConnect;

    /**
     * True while the "no connection" notice is suppressed; onStateChanged reads it in both of its
     * offline branches.
     */
    private boolean _ignoreOffline = false;
    /**
     * The pending delayed reset of _ignoreOffline, kept so onStop can cancel it.
     */
    private ITask<Void> _ignoreOfflineTask = null;

    /**
     * Subclasses may return another layout, but it must contain every id that onCreateView looks
     * up.
     */
    protected int layout() {
        return R.layout.view_authorize;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so it is not attached to container; the returned root is
        // attached by the fragment host.
        _root = (ViewGroup) inflater.inflate(layout(), null);
        _server = _root.findViewById(R.id.server);
        _noConnect = _root.findViewById(R.id.no_connect);
        _code = _root.findViewById(R.id.code);
        _version = _root.findViewById(R.id.version);
        _ips = _root.findViewById(R.id.ips);
        _qrView = _root.findViewById(R.id.qr_view);
        _qrContainer = _root.findViewById(R.id.qr_container);

        Button policyLite = _root.findViewById(R.id.policy_lite);
        policyLite.setText("Privacy Policy");
        if (policyLite != null) {
            policyLite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).stopAutoRestart();
                    startActivity(WebActivity.createIntent(getActivity(), "https://vendor.example/privacy/"));
                }
            });
        }

        Button policyPro = _root.findViewById(R.id.policy_pro);
        policyPro.setText("Terms of service");
        if (policyPro != null) {
            policyPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).stopAutoRestart();
                    startActivity(WebActivity.createIntent(getActivity(), "https://vendor.example/terms-of-service/"));
                }
            });
        }

        Button serviceMode = _root.findViewById(R.id.serviceMode);
        if (serviceMode != null) {
            serviceMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_device != null)
                        _device.setServiceMode(true);
                }
            });
            // Gives this button the initial focus on the screen.
            serviceMode.requestFocus();
        }

        // Every new view starts with the notice suppressed for 30 seconds.
        ignoreOffline(30);

        return _root;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        super.onResume();
        // onDevice is delivered only while registered; the listener is removed again in onPause
        // and onStop.
        getMainActivity().getDeviceConnection().addOnDeviceListener(this);
        // A scanner that was open when the view paused gets its camera back here.
        if (_scanner != null)
            _scanner.startCamera();
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
        super.onStart();

        ActiveAccessibilityServiceDialog.tryShow(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onStop() {
        logger.debug("onStop");
        super.onStop();
        getMainActivity().getDeviceConnection().removeOnDeviceListener(this);
        // If this task is cancelled before it fires, _ignoreOffline is reset here so the notice
        // is not left suppressed for this view.
        if (_ignoreOfflineTask != null) {
            _ignoreOfflineTask.cancel();
            _ignoreOfflineTask = null;
            _ignoreOffline = false;
        }
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        super.onPause();
        getMainActivity().getDeviceConnection().removeOnDeviceListener(this);
        if (_scanner != null)
            _scanner.stopCamera();
    }

    @Override
    public void onDevice(Device device) {
        _device = device;
        // Both subscriptions only re-run onStateChanged, so a connection change and a new auth
        // code are handled the same way.
        _device.connectionStateChanged().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> param) throws Exception {
                onStateChanged();
                return null;
            }
        });
        _device.authCode().getEvent().NextOnUI(new TaskRunnable<TaskResult<String>, Void>() {
            @Override
            protected Void run(TaskResult<String> value) throws Exception {
                onStateChanged();
                return null;
            }
        });

        // The server and version text are set here and are not refreshed by later events.
        _server.setText(device.getConnectionSettings().userFriendly());
        _version.setText(device.getVersion());

        onStateChanged();
        updateMyIPs();
    }

    /**
     * Has three cases: disconnected, connected without a code, and connected with a code. The
     * first two hide the code and the QR, close any scanner and show the notice unless suppressed.
     * The third hides the notice and shows the code and the QR.
     */
    protected void onStateChanged() {
        if (_device == null)
            return;
        if (_device.isConnected()) {
            if (!_device.authCode().hasValue()) {
                // INVISIBLE rather than GONE keeps the view's space in the layout, so the other
                // views do not move when the notice toggles.
                _noConnect.setVisibility(_ignoreOffline ? View.INVISIBLE : View.VISIBLE);
                _code.setVisibility(View.INVISIBLE);
                _code.setText("");
                _qrContainer.setVisibility(View.INVISIBLE);
                // Does nothing if no scanner is open.
                hideQr();
            } else {
                _noConnect.setVisibility(View.INVISIBLE);
                _code.setVisibility(View.VISIBLE);
                _code.setText(_device.authCode().getValue());

                // The code goes after '#' on the help page address, so a code "ABC123" gives an
                // address ending in "#ABC123".
                String url = "https://vendor.example/help/1/en/topic/pair-your-tv#" + _device.authCode().getValue();
                _qrView.setData(url);
                _qrContainer.setVisibility(View.VISIBLE);
            }
        } else {
            _noConnect.setVisibility(_ignoreOffline ? View.INVISIBLE : View.VISIBLE);
            _code.setVisibility(View.INVISIBLE);
            _code.setText("");
            _qrContainer.setVisibility(View.INVISIBLE);
            hideQr();
        }
    }

    // Hides the "no connection" notice for the given number of seconds
    private void ignoreOffline(long seconds) {
        // Set before scheduling, so any onStateChanged call in the meantime keeps the notice
        // hidden.
        _ignoreOffline = true;
        logger.debug("ignoreOffline on %d secs", seconds);
        // When the delay ends, the flag is cleared and the state is evaluated again, so the notice
        // appears if the device is still offline.
        _ignoreOfflineTask = TaskFactory.runDelayedUI(TimeUnit.SECONDS.toMillis(seconds),
                new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void param) throws Exception {
                        _ignoreOffline = false;
                        logger.debug("ignoreOffline off");
                        onStateChanged();
                        return null;
                    }


                });
    }

    private void updateMyIPs() {
        List<String> items = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addresses = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addresses) {
                    if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        items.add(addr.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        // Each address becomes a row of item_ip, written into its text1 view.
        ListAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_ip, R.id.text1, items);
        _ips.setAdapter(adapter);
    }

    /**
     * Any previous scanner is removed first, so at most one is attached to _root. The new scanner
     * reads only QR codes, fills the root, closes on a tap and passes each decoded result to
     * handleResult.
     */
    private void showQr() {
        hideQr();

        _scanner = new ZXingScannerView(getContext());
        _scanner.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));

        _scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideQr();
            }
        });
        _scanner.setResultHandler(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        _scanner.setLayoutParams(params);

        _scanner.setVisibility(View.VISIBLE);

        _root.addView(_scanner);

        _scanner.startCamera();
    }

    /**
     * The camera is stopped before the view is removed. Clearing the field makes onResume and
     * onPause skip their camera calls.
     */
    private void hideQr() {
        if (_scanner == null)
            return;
        _scanner.stopCamera();
        _root.removeView(_scanner);
        _scanner = null;
    }

    @Override
    public void handleResult(Result result) {

        try {
            String code = result.getText();

            logger.debug("CODE: %s", code);

            // Only the part after the last '?' is sent as the code
            int pos = code.lastIndexOf("?");
            if (-1 != pos) {
                code = code.substring(pos + 1);
            }

            logger.debug("REQUEST CODE: %s", code);

            // On success the scanner closes. Otherwise a short error toast is shown and scanning
            // resumes, but only if the scanner was not closed in the meantime, for example by a
            // tap.
            _device.authByCode(code).NextOnUI(new TaskRunnable<TaskResult<Void>, Void>() {
                @Override
                protected Void run(TaskResult<Void> param) throws Exception {

                    if (param.isComplete()) {
                        hideQr();
                    } else {
                        Toast.makeText(getContext(), "Ошибка регистрации", Toast.LENGTH_SHORT).show();
                        if (_scanner != null)
                            _scanner.resumeCameraPreview(AuthorizeView.this);
                    }
                    return null;
                }
            });

        } catch (Exception ex) {
            logger.error("Code process error", ex);
            Toast.makeText(getContext(), "Ошибка формата кода", Toast.LENGTH_SHORT).show();
            _scanner.resumeCameraPreview(this);
        }
    }
}
