/*
 * Shows, at most once per process, a non-cancelable two-page dialog with a looping instruction
 * video that leads the user to turn on this app's accessibility service. tryShow is the entry
 * point and decides whether to show it at all. The first page's Next button reveals the second
 * page, whose Settings button opens system settings. Skip dismisses from either page.
 */
package dsgo.pro.player.android.views;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dsgo.pro.player.R;
import dsgo.pro.player.android.MainActivity;

import java.util.List;

public class ActiveAccessibilityServiceDialog extends DialogFragment {
    private static final String TAG = "ActiveAccessibilityServiceDialog";
    /**
     * Static, so once set it blocks every later tryShow for the life of the process, even after
     * the dialog is dismissed.
     */
    private static boolean _showed;

    View _first;
    View _second;
    Button _settings;
    Button _next;
    VideoView _video;

    public static void tryShow(Context context, FragmentManager fragmentManager) {
        if (_showed) {
            return;
        }
        // Also returns if a dialog with this tag is still attached, for example one the fragment
        // manager restored.
        Fragment oldVersion = fragmentManager.findFragmentByTag(TAG);
        if (null != oldVersion) {
            return;
        }

        // Returns without showing if any enabled generic-feedback accessibility service comes from
        // this app's own package.
        List<AccessibilityServiceInfo> list = ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo i : list) {
            if (i.getResolveInfo().serviceInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return;
            }
        }
        _showed = true;
        ActiveAccessibilityServiceDialog frag = new ActiveAccessibilityServiceDialog();
        // Not cancelable, so Back does not close it; only Skip or Settings dismiss it.
        frag.setCancelable(false);
        frag.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activate_accessibility_service_dialog, container, false);
        _first = root.findViewById(R.id.first);
        _second = root.findViewById(R.id.second);
        _settings = root.findViewById(R.id.settings);
        _next = root.findViewById(R.id.next);
        _video = root.findViewById(R.id.instruction);

        root.findViewById(R.id.skip).setOnClickListener(v -> {
            this.dismiss();
        });

        _settings.setOnClickListener(v -> {
            // Does nothing, and leaves the dialog open, when neither settings screen can be
            // resolved.
            final Intent intent = getSettingsIntent(requireActivity());
            if (intent == null) {
                return;
            }
            this.dismiss();
            ((MainActivity) requireActivity()).stopAutoRestart();
            startActivity(intent);
        });

        _next.setOnClickListener(v -> {
            _first.setVisibility(View.GONE);
            _second.setVisibility(View.VISIBLE);
            _settings.requestFocus();
        });
        _first.setVisibility(View.VISIBLE);
        _second.setVisibility(View.GONE);

        // Looping is set once the player is prepared, so the instruction video repeats until the
        // dialog closes.
        _video.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        String path = "android.resource://" + requireActivity().getPackageName() + "/" + R.raw.accessibility_instruction;
        _video.setVideoURI(Uri.parse(path));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the button on the visible page, so a remote control lands on Next or
        // Settings after returning.
        if (_first.getVisibility() == View.VISIBLE) {
            _next.requestFocus();
        } else {
            _settings.requestFocus();
        }
        _video.start();
    }

    private Intent getSettingsIntent(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Tried in order: accessibility settings first, then general settings as a fallback.
        String[] actions = new String[]{Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_SETTINGS};
        for (String action : actions) {
            final Intent intent = new Intent(action);
            final ComponentName name = intent.resolveActivity(packageManager);
            // Skips actions with no handler and actions that resolve only to the Android TV
            // framework stub package, since that is not a usable settings screen.
            if (name == null || name.getPackageName().equalsIgnoreCase("com.google.android.tv.frameworkpackagestubs")) {
                continue;
            }
            return intent;
        }
        return null;
    }
}
