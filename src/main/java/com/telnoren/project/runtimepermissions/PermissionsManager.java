/*
 * Checks each requested runtime permission against the activity and collects the ones not yet
 * granted. If none are missing, the callback's onGranted runs at once and nothing is added.
 * Otherwise the missing ones go to a fragment with no view, which sends the system request from
 * its onCreate. When the answer arrives, the fragment removes itself and checks each permission
 * again, so the callback reflects the current grant state rather than the result arrays.
 */
package com.telnoren.project.runtimepermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions an activity lacks. The answer comes back to a hidden fragment, so the
 * activity needs no onRequestPermissionsResult of its own.
 */
public class PermissionsManager {
    /**
     * Created eagerly when the class loads; the manager has no other fields, so every caller
     * shares this one instance.
     */
    private static PermissionsManager instance = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void requestSinglePermissions(String[] permissions, Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Already-granted permissions are dropped here, so the system dialog only ever lists
            // the missing ones.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[missing.size()]);
        fragment.action = action;
        // The fragment has no view, so it is added by tag alone; committing it leads to its
        // onCreate, which sends the request.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commit();
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the fragment and its fields across a configuration
            // change while the system dialog is open.
            setRetainInstance(true);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment takes itself out before reporting, so a second request adds a fresh
            // one.
            getFragmentManager().beginTransaction().remove(this).commit();
            // Walks the permissions in request order and reports only the first one still refused,
            // then stops; onGranted runs only when all of them pass.
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(permission);
                    return;
                }
            }
            action.onGranted();
        }
    }
}
