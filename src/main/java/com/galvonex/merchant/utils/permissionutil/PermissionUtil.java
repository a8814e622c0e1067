/*
 * Checks and requests Android runtime permissions. getDeniedPermissions filters a list down to the
 * permissions not yet granted. requestPermissions picks the screen that should get the answer. It
 * then launches the system request through the activity's result registry and turns the
 * per-permission results into a single success or fail call.
 */
package com.galvonex.merchant.utils.permissionutil;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * 返回尚未授予的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Input order is kept, and an empty input gives an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Asks for the permissions and hands the answer to the PermissionInterface (the activity or
     * one of its fragments) whose request code is requestCode: success when all are granted.
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, int requestCode) {
        // The activity is only the fallback. A fragment with a matching request code wins, and
        // when several fragments match, the last one in the manager's list wins.
        PermissionInterface target = activity instanceof PermissionInterface ? (PermissionInterface) activity : null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionInterface && ((PermissionInterface) fragment).getPermissionsRequestCode() == requestCode) {
                target = (PermissionInterface) fragment;
            }
        }
        // Copied into a final local so the lambda can capture it.
        final PermissionInterface callback = target;
        // Registering again under the same key replaces the previous callback.
        activity.getActivityResultRegistry().register("permission_" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // When neither the activity nor any fragment implements the interface, the
                    // answer is dropped.
                    if (callback == null) return;
                    // An empty result map counts as failure, and a single denied permission fails
                    // the whole request.
                    if (result.isEmpty() || result.containsValue(false)) callback.requestPermissionsFail();
                    else callback.requestPermissionsSuccess();
                }).launch(permissions);
    }
}
