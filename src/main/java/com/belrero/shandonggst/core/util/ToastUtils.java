/*
 * Shows short toasts through one lazily created instance, either directly or as a posted task,
 * depending on the calling thread.
 */
package com.belrero.shandonggst.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belrero.shandonggst.core.MyApplication;

/**
 * Toast 工具：可在任意线程调用，在主线程显示
 */
public class ToastUtils {

    private static ToastUtils toastUtils;
    /**
     * Bound to the main looper when the instance is built, so tasks posted from worker threads run
     * on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        if (toastUtils == null) {
            synchronized (ToastUtils.class) {
                if (toastUtils == null) {
                    toastUtils = new ToastUtils();
                }
            }
        }
        return toastUtils;
    }

    public void toast(String message) {
        // Null or empty messages show nothing.
        if (TextUtil.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Uses the application instance, so MyApplication.onCreate must have run; no activity
            // is kept alive by the toast.
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
