/*
 * Runs a scan-driven device registration screen. The camera first reads a product barcode, then a
 * shop code, and once the device is connected and holds an auth code it sends both with a project
 * template. The device arrives through the connection listener; its connection-state and auth-code
 * events, lifecycle callbacks and each scan all funnel into nextAutoReg. nextAutoReg decides
 * whether to show the scanner, wait, or start registering. The _registering flag keeps a second
 * registration from starting while one is in flight or its template dialog is open.
 */
package dsgo.pro.player.android.views;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.Result;

import dsgo.pro.player.BuildConfig;
import dsgo.pro.player.R;
import dsgo.pro.player.android.App;
import dsgo.pro.player.android.ServiceConnection;
import dsgo.pro.player.android.ViewBase;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.ProjectTemplate;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

public class Authorize2View extends ViewBase implements ServiceConnection.OnDeviceServiceListener, ZXingScannerView.ResultHandler {
    RelativeLayout _root;

    TextView _server;
    TextView _connecting;
    TextView _code;
    TextView _help;
    TextView _version;
    ListView _ips;
    FrameLayout _qrRoot;
    ZXingScannerView _scanner;

    private final Logger logger = Logger.getForCurrentInstance(this);
    private Device _device;

    /**
     * Main-looper handler, used only to lift the scan debounce.
     */
    private Handler _handler = new Handler(Looper.getMainLooper());
    /**
     * Filled by the first accepted scan and never cleared here, so the scan steps do not repeat
     * after a later resume.
     */
    private String _productBarcode;
    private String _shopId;
    /**
     * Set for five seconds after each accepted scan, so the camera holding the same code does not
     * fill both steps at once.
     */
    private boolean _ignoreCode = false;
    private ITask<Void> _task = null;
    private boolean _isResumed = false;
    /**
     * True from the moment a registration starts until it fails or its template dialog is
     * cancelled; a completed registration leaves it set.
     */
    private boolean _registering = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _root = (RelativeLayout) inflater.inflate(R.layout.view_authorize2, null);
        _server = _root.findViewById(R.id.server);
        _connecting = _root.findViewById(R.id.connecting);
        _code = _root.findViewById(R.id.code);
        _version = _root.findViewById(R.id.version);
        _ips = _root.findViewById(R.id.ips);
        _qrRoot = _root.findViewById(R.id.qrRoot);
        _help = _root.findViewById(R.id.help);
        return _root;
    }

    @Override
    public void onResume() {
        logger.debug("onResume");
        // The flag must be set before nextAutoReg, because showQr opens the camera only while
        // resumed.
        _isResumed = true;
        super.onResume();
        getMainActivity().getDeviceConnection().addOnDeviceListener(this);
        nextAutoReg(null);
    }

    @Override
    public void onPause() {
        logger.debug("onPause");
        super.onPause();
        _isResumed = false;
        getMainActivity().getDeviceConnection().removeOnDeviceListener(this);
        // Stops and removes the scanner, so the camera is released while the view is paused.
        hideQr();
    }

    @Override
    public void onDevice(Device device) {
        _device = device;
        // Connection and auth-code changes both re-run onStateChanged on the UI thread, which also
        // advances registration.
        _device.connectionStateChanged().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> param) throws Exception {
                onStateChanged();
                return null;
            }
        });
        _device.authCode().getEvent().NextOnUI(new TaskRunnable<TaskResult<String>, Void>() {
            @Override
            protected Void run(TaskResult<String> param) throws Exception {
                onStateChanged();
                return null;
            }
        });
        _server.setText(device.getConnectionSettings().userFriendly());
        _version.setText(device.getVersion());
        onStateChanged();
        updateMyIPs();
    }

    /**
     * Shows "connecting" when the link is down and "authorization" while no code exists; it shows
     * the code once present. Each branch then re-checks the registration step.
     */
    private void onStateChanged() {
        if (_device == null) {
            return;
        }
        if (_device.isConnected()) {
            if (!_device.authCode().hasValue()) {
                _connecting.setText(R.string.authorization);
                _connecting.setVisibility(View.VISIBLE);
                _code.setVisibility(View.INVISIBLE);
                _code.setText("");
            } else {
                _connecting.setVisibility(View.INVISIBLE);
                _code.setVisibility(View.VISIBLE);
                _code.setText(_device.authCode().getValue());
            }
            nextAutoReg(null);
        } else {
            _connecting.setText(R.string.connecting);
            _connecting.setVisibility(View.VISIBLE);
            _code.setVisibility(View.INVISIBLE);
            _code.setText("");
            nextAutoReg(null);
        }
    }

    private void updateMyIPs() {
        List<String> ips = new ArrayList<>();
        try {
            // Lists every non-loopback address, IPv4 and IPv6 alike, on all interfaces. If
            // enumeration fails, the list keeps the addresses gathered so far.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        ips.add(addr.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_ip, R.id.text1, ips);
        _ips.setAdapter(adapter);
    }

    /**
     * Walks a small state machine, with code being a fresh scan or null for a plain re-check.
     * Example: the first scan "A" sets _productBarcode and recurses with null, prompting for the
     * shop code. The next scan "B" sets _shopId, hides the scanner, then waits or registers.
     */
    private void nextAutoReg(String code) {
        if (_productBarcode == null) {
            if (code != null) {
                _productBarcode = code;
                nextAutoReg(null);
                return;
            }
            showQr();
            _help.setText("Шаг 1. Отсканируйте штрих код смартфона");
            _help.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            return;
        }
        if (_shopId == null) {
            if (code != null) {
                _shopId = code;
                nextAutoReg(null);
                return;
            }
            showQr();
            _help.setText("Шаг 2. Отсканируйте код магазина");
            _help.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
            return;
        }
        hideQr();
        // Both codes are known, but registration needs a connected device that already holds an
        // auth code.
        if (_device == null || !_device.isConnected() || !_device.authCode().hasValue()) {
            _help.setText("Ожидание подключения...");
            _help.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            return;
        }
        _help.setText("Регистрация...");
        _help.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
        // The status text is refreshed on every call, but only the first call past this point
        // starts register.
        if (_registering) {
            return;
        }
        _registering = true;
        register();
    }

    private synchronized void register() {
        _device.getAdvTemplates(BuildConfig.AUTO_PROJECT_ID)
                .NextOnUI(new TaskRunnable<TaskResult<List<ProjectTemplate>>, Void>() {
                    @Override
                    protected Void run(final TaskResult<List<ProjectTemplate>> r) throws Exception {
                        // An incomplete result or an empty template list ends the attempt, so a
                        // later state change can try again.
                        if (!r.isComplete()) {
                            _registering = false;
                            return null;
                        }
                        if (null == r.getResult() || r.getResult().isEmpty()) {
                            _registering = false;
                            return null;
                        }
                        // A single unnamed template is used directly, without asking the user to
                        // choose.
                        if (r.getResult().size() == 1 && r.getResult().get(0).name().isEmpty()) {
                            register(r.getResult().get(0).id());
                            return null;
                        }
                        String[] items = new String[r.getResult().size()];
                        for (int i = 0; i < r.getResult().size(); ++i) {
                            ProjectTemplate t = r.getResult().get(i);
                            // Unnamed templates are listed under a default label.
                            items[i] = t.name().isEmpty() ? "По умолчанию" : t.name();
                        }
                        new AlertDialog.Builder(Authorize2View.this.getContext())
                                .setCancelable(true)
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        // Cancelling the choice allows another attempt on the next
                                        // state change; picking an item keeps the flag set until
                                        // that registration reports back.
                                        _registering = false;
                                    }
                                })
                                .setItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ProjectTemplate t = r.getResult().get(which);
                                        Authorize2View.this.register(t.id());
                                    }
                                })
                                .show();

                        return null;
                    }
                });
    }

    private void register(String template) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Project", BuildConfig.AUTO_PROJECT_ID);
            // The Template key is left out when there is no template or it is empty.
            if (template != null && !template.isEmpty()) {
                jsonObject.put("Template", template);
            }
            jsonObject.put("ProductBarcode", _productBarcode);
            jsonObject.put("ShopId", _shopId);

            _task = _device.authByCode(jsonObject.toString())
                    .NextOnUI(new TaskRunnable<TaskResult<Void>, Void>() {
                        @Override
                        protected Void run(TaskResult<Void> param) throws Exception {
                            // Only failure is handled here: it shows an error and allows a retry.
                            // Success leaves _registering set, so no second registration runs.
                            if (!param.isComplete()) {
                                Toast.makeText(Authorize2View.this.getContext(), "Ошибка регистрации", Toast.LENGTH_SHORT).show();
                                _task = null;
                                _registering = false;
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            logger.error("Code process error", e);
            Toast.makeText(Authorize2View.this.getContext(), "Ошибка", Toast.LENGTH_SHORT).show();
            _task = null;
            _registering = false;
        }
    }

    private void showQr() {
        // Only one scanner at a time; later calls while it is open do nothing.
        if (_scanner != null) {
            return;
        }
        if (!_isResumed) {
            return;
        }
        // Without camera permission this only requests it and returns; the scanner appears on a
        // later nextAutoReg call once permission is granted.
        if (!App.get(this).permissionService().checkPermission(Manifest.permission.CAMERA)) {
            App.get(this).permissionService().requestPermissions(Manifest.permission.CAMERA);
            return;
        }
        _scanner = new ZXingScannerView(getContext());
        _scanner.setResultHandler(this);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _scanner.setLayoutParams(lp);
        _scanner.setVisibility(View.VISIBLE);
        _qrRoot.addView(_scanner);
        _scanner.startCamera();
    }

    private void hideQr() {
        if (_scanner == null) {
            return;
        }
        _scanner.stopCamera();
        _qrRoot.removeView(_scanner);
        _scanner = null;
    }

    @Override
    public void handleResult(Result result) {
        String code = result.getText();
        logger.debug("CODE: %s", code);
        // The preview is resumed even for ignored scans, because the scanner stops after each
        // result.
        boolean ignoring = _ignoreCode;
        _ignoreCode = true;
        _scanner.resumeCameraPreview(this);
        if (ignoring) {
            return;
        }
        nextAutoReg(code);
        // Example: scan "A" at t=0 is accepted, and any scan before t=5000 ms is dropped; the next
        // one after that fills the following step.
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                _ignoreCode = false;
            }
        }, 5000);
    }
}
