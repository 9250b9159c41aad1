/*
 * Checks a set of runtime permissions and reports the outcome to a PermissionListener. If every
 * permission is already held, permissionGranted is called at once with the full array. Otherwise a
 * PermissionFragment with no UI is attached to the activity, asks the system for the missing
 * permissions, removes itself when the result arrives and then calls the listener. The listener
 * must be handed to the fragment, and the fragment committed, before requestPermissions is called
 * on it.
 */
package com.gallania.hot.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：已授予时立即回调，否则通过一个无界面的 Fragment 向系统申请并回调结果
 */
public class PermissionUtils {
    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final int REQUEST_CODE = 1;

    /**
     * The activity must be a FragmentActivity because it is cast to one to reach the fragment
     * manager. An empty permissions array leaves nothing missing, so permissionGranted is called
     * with that empty array.
     */
    public static void dealPermission(Activity activity, PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.permissionGranted(permissions);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mListener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNow();
        // commitNow attaches the fragment synchronously, so it is already added when it makes this
        // request. Only the missing permissions are requested: if CAMERA and RECORD_AUDIO are
        // passed and CAMERA is already held, only RECORD_AUDIO is asked for.
        fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    public static class PermissionFragment extends Fragment {
        /**
         * Set directly by dealPermission. A fragment created any other way has it null, and its
         * results are dropped.
         */
        private PermissionListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (mListener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching entry in grantResults counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An empty permissions array goes to permissionDenied with an empty array. A grant
            // reports only the permissions of this request, which are the ones that were missing,
            // not the full set passed to dealPermission.
            if (permissions.length > 0 && denied.isEmpty()) {
                mListener.permissionGranted(permissions);
            } else {
                mListener.permissionDenied(denied.toArray(new String[denied.size()]));
            }
        }
    }
}
