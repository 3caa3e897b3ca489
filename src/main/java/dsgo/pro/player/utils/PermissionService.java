/*
 * Tracks runtime-permission and overlay-permission requests and gives each caller a task that
 * completes with whether access was granted. Each pending request is stored in a sparse array
 * under its identity hash, and showing it means starting PermissionActivity with that id.
 * request(id) lets the activity side look the request up, and setRequestResult removes it, records
 * a denial and raises its task. Requests made while no activity is attached stay pending and are
 * shown when setActivityContext receives one. A repeat request for the same permission shares the
 * pending task, and a permission denied once is answered false at once for the life of this
 * object.
 */
package dsgo.pro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import dsgo.pro.player.android.PermissionActivity;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskSource;

import java.util.ArrayList;

public class PermissionService {
    public final static int TYPE_OVERLAY = 1;
    public final static int TYPE_PERMISSION = 2;
    private Context _context;
    private Activity _activityContext;
    /**
     * Pending requests keyed by the id passed to PermissionActivity; an entry stays until
     * setRequestResult is called with its id.
     */
    private SparseArray<PermissionRequest> _requests = new SparseArray<>();
    /**
     * Permissions that were denied once; requestPermissions checks this list before starting
     * anything new, so the user is not prompted again.
     */
    private ArrayList<String> _deniedCache = new ArrayList<>();

    public PermissionService(Context context) {
        this._context = context;
    }

    /**
     * Attaching an activity relaunches every pending request, including ones already shown, so
     * requests started while no activity was attached are displayed now. Passing null only
     * detaches and shows nothing.
     */
    public void setActivityContext(Activity activity) {
        _activityContext = activity;
        if(null != activity) {
            for(int i = 0; i < _requests.size(); i++) {
                showRequest(_requests.keyAt(i));
            }
        }
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(_context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkOverlayPermission() {
        // Settings.canDrawOverlays exists from API 23.
        return Settings.canDrawOverlays(_context);
    }

    public ITask<Boolean> requestPermissions(String permission) {
        // The denial check comes before the pending scan, so once a permission is denied it never
        // reaches PermissionActivity again from this object.
        if(_deniedCache.contains(permission)) {
            return new TaskSource<>(false);
        }

        // request already opened
        for(int i = 0; i < _requests.size(); i++) {
            var r = _requests.valueAt(i);
            if(TYPE_PERMISSION == r.type()) {
                if(permission.equals(r.permission())) {
                    return r.task();
                }
            }
        }
        return startRequest(PermissionRequest.permission(permission));
    }

    public ITask<Boolean> requestOverlayPermission() {
        // Only one overlay request is kept at a time; a second caller gets the same pending task.
        for(int i = 0; i < _requests.size(); i++) {
            var r = _requests.valueAt(i);
            if(TYPE_OVERLAY == r.type()) {
                return r.task();
            }
        }
        return startRequest(PermissionRequest.overlayPermission());
    }

    public PermissionRequest request(int id) {
        return _requests.get(id);
    }

    /**
     * Unknown or already completed ids are ignored, so a duplicate result report does nothing. The
     * request is removed before its task is raised, so a callback that asks again starts a fresh
     * request instead of receiving this finished one.
     */
    public void setRequestResult(int id, boolean isGranted) {
        var r = _requests.get(id);
        if(null != r) {
            _requests.remove(id);
            if(!isGranted) {
                _deniedCache.add(r._permission);
            }
            r._task.raise(isGranted);
        }
    }

    private ITask<Boolean> startRequest(PermissionRequest request) {
        // The identity hash of the request object serves as its id. SparseArray.append is tuned
        // for keys that grow and falls back to an ordinary insert otherwise.
        var id = System.identityHashCode(request);
        _requests.append(id, request);
        showRequest(id);
        return request.task();
    }

    private void showRequest(int id) {
        if(null != _activityContext) {
            _activityContext.startActivity(PermissionActivity.createIntent(this._context, id));
        }
    }

    public static class PermissionRequest {
        private int _type;
        private String _permission;
        private Event<Boolean> _task = new Event<>(false);

        protected PermissionRequest() { }

        public ITask<Boolean> task() {
            return _task;
        }

        public int type() {
            return _type;
        }

        public String permission() {
            return _permission;
        }

        /**
         * Creates a TYPE_PERMISSION request carrying the given permission name.
         */
        static PermissionRequest permission(String permission) {
           var p = new PermissionRequest();
           p._type = TYPE_PERMISSION;
           p._permission = permission;
           return p;
        }

        /**
         * An overlay request carries no permission name, so _permission stays null.
         */
        static PermissionRequest overlayPermission() {
            var p = new PermissionRequest();
            p._type = TYPE_OVERLAY;
            return p;
        }
    }
}
