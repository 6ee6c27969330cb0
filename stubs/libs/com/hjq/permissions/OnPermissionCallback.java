// Stand-in for the XXPermissions library (com.hjq.permissions, getActivity/XXPermissions, v12 API shape).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: some of them are denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
