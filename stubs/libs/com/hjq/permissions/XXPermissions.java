// Stand-in for the XXPermissions library (com.hjq.permissions, getActivity/XXPermissions, v12 API shape). No dialog is shown: a request
// is answered from the device's permission state (ContextCompat.checkSelfPermission; under Robolectric a
// test grants with shadowOf(application).grantPermissions). All granted: onGranted(list, true). Otherwise
// onDenied(denied, never = false), then onGranted(granted, false) if some were granted.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && !this.permissions.contains(p)) this.permissions.add(p);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) permission(permissions.toArray(new String[0]));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (context == null) throw new IllegalArgumentException("The context cannot be empty");
        if (permissions.isEmpty()) throw new IllegalArgumentException("The requested permission cannot be empty");
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) granted.add(p);
            else denied.add(p);
        }
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, false);
        if (!granted.isEmpty()) callback.onGranted(granted, false);
    }

    /** True only if every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null || permissions.length == 0) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return permissions != null && isGranted(context, permissions.toArray(new String[0]));
    }

    /** The pre-v13 name of isGranted. */
    public static boolean isGrantedPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }
}
