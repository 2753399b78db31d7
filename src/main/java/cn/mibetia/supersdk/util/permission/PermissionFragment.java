/*
 * Turns a permission request into a fragment's own request and result callback: request attaches a
 * fresh instance holding the names and callback, its onCreate asks the system, and
 * onRequestPermissionsResult pairs names with grants and answers.
 */
package cn.mibetia.supersdk.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A headless fragment that asks the system for permissions and hands each answer to the callback
 * when the system answers, then removes itself.
 */
public class PermissionFragment extends Fragment {

    /**
     * Answers carrying any other request code are ignored below.
     */
    private static final int REQUEST_CODE = 93;
    private String[] permissions;
    private IMultiplePermissionsRequestCallback callback;

    public static void request(Activity activity, String[] permissions, IMultiplePermissionsRequestCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        // The fields are set before the add because onCreate reads them as soon as the fragment
        // attaches.
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitNow attaches the fragment immediately, so the system request is made during this
        // call.
        activity.getFragmentManager().beginTransaction().add(fragment, "supersdk_permission").commitNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<PermissionResult> results = new ArrayList<>();
        // Names and grants are paired by index; an interrupted request arrives with empty arrays
        // and yields an empty list.
        for (int i = 0; i < permissions.length; i++) {
            results.add(new PermissionResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        // Removed before the callback runs; commitAllowingStateLoss lets the removal go through
        // even after the activity saved its state.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        callback.onResult(results);
    }
}
