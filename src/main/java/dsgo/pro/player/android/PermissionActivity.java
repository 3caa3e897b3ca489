/*
 * Hosts one permission prompt for PermissionService. The caller starts it with an intent carrying
 * a nonzero request id, and onCreate looks up the matching request. onStart then opens either the
 * overlay settings screen or the runtime permission dialog. The result callback that fires
 * re-checks the permission through the service, reports the outcome under the same id, and
 * finishes. The _requested flag is saved across recreation, so a rotated or restarted activity
 * does not prompt twice.
 */
package dsgo.pro.player.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import dsgo.pro.player.R;
import dsgo.pro.player.utils.PermissionService;

public class PermissionActivity extends ActivityBase {
    /**
     * Key for the saved-state flag that records the prompt was already launched, so the flag
     * survives recreation.
     */
    private static final String KEY_REQID = "REQID";
    private static final String KEY_ISRESULT = "ISRESULT";

    /**
     * The reqId must be nonzero, because onCreate reads 0 as a missing id and finishes at once.
     */
    public static Intent createIntent(Context context, int reqId) {
        Intent i = new Intent(context, PermissionActivity.class);
        i.putExtra(KEY_REQID, reqId);
        return i;
    }

    /**
     * Shared by the overlay settings launch and the runtime request; each result callback reports
     * only when the code matches.
     */
    private static final int REQUESTCODE = 5001;

    private int _reqId;
    private PermissionService.PermissionRequest _request;
    private boolean _requested;
    private PermissionService _service;

    public PermissionActivity() {
        _reqId = 0;
        _requested = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);

        _reqId = getIntent().getIntExtra(KEY_REQID, 0);
        // A missing extra reads as 0, so an intent not built by createIntent closes the activity
        // before the service is touched.
        if (_reqId == 0) {
            finish();
            return;
        }

        // Restoring the flag makes a recreated activity wait for the pending result instead of
        // prompting again.
        if (savedInstanceState != null)
            _requested = savedInstanceState.getBoolean(KEY_ISRESULT, false);

        _service = App.get(this).permissionService();
        // The request is null when the service has no entry for this id; onStart then finishes.
        _request = _service.request(_reqId);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs again when the settings screen or dialog returns, and the flag set next
        // keeps the prompt to one launch.
        if (_requested)
            return;
        _requested = true;

        if (_request == null) {
            finish();
            return;
        }

        // Types other than TYPE_OVERLAY and TYPE_PERMISSION launch nothing.
        switch (_request.type()) {
            // Overlay permission
            case PermissionService.TYPE_OVERLAY: {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUESTCODE);
            }
            break;
            // Runtime permission
            case PermissionService.TYPE_PERMISSION:
                this.requestPermissions(new String[]{_request.permission()}, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(KEY_ISRESULT, _requested);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        if (outState == null)
            outState = new Bundle();
        outState.putBoolean(KEY_ISRESULT, _requested);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUESTCODE == requestCode) {
            // The settings screen returns no grant data, so the service reads the overlay state
            // afresh.
            sendResult(_service.checkOverlayPermission());
        }

        // Finishes whether or not the code matched, so any result closes the prompt.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (REQUESTCODE == requestCode) {
            // Only the first permission is checked, since onStart requests exactly one; an empty
            // array reports failure.
            sendResult((permissions.length > 0) && _service.checkPermission(permissions[0]));
        }

        finish();
    }

    private void sendResult(boolean isSuccess) {
        _service.setRequestResult(_reqId, isSuccess);
    }

}
