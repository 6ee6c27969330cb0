/*
 * Shows a two-choice permission prompt. create(style) inflates dialog_permission_alert, and its
 * two buttons report to an OnPermissionAlertListener as onStartPermission or onClose. All
 * displayed texts come from the layout itself; the Builder only configures the theme, the listener
 * and back-key cancelability.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrero.shandonggst.R;

/**
 * 权限弹窗
 */
public class PermissionAlertDialog extends Dialog {

    public PermissionAlertDialog(Context context) {
        super(context);
    }

    public PermissionAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Replaced on every create() call, as are the two TextViews below.
         */
        private PermissionAlertDialog dialog;
        private TextView tv_start_location, tv_after;

        private Context context;

        private boolean cancel = false;

        /**
         * This field is public and read at click time, so replacing it after create(), directly or
         * through the setter, changes what already created dialogs call. When it is null, both
         * buttons do nothing.
         */
        public OnPermissionAlertListener permissionAlertListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOnPermissionAlertListener(
                OnPermissionAlertListener permissionAlertListener) {
            this.permissionAlertListener = permissionAlertListener;
            return this;
        }

        /**
         * style 0 means dialog_message_normal; any other value is used as a theme resource ID.
         */
        public PermissionAlertDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里我们用自定义样式
            if (style == 0) {
                dialog = new PermissionAlertDialog(context,
                        R.style.dialog_message_normal);
            } else {
                dialog = new PermissionAlertDialog(context, style);
            }
            // 加载布局
            View layout = inflater
                    .inflate(R.layout.dialog_permission_alert, null);
            // 添加布局,为对话框布局
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 通过布局找到控件
            tv_start_location = layout.findViewById(R.id.tv_start_location);
            tv_after = layout.findViewById(R.id.tv_after);
            // tv_start_location maps to onStartPermission and tv_after maps to onClose. Neither
            // handler dismisses the dialog, so the listener decides whether it closes.
            tv_start_location.setOnClickListener(v -> {
                if (permissionAlertListener != null) {
                    permissionAlertListener.onStartPermission();
                }
            });
            tv_after.setOnClickListener(v -> {
                if (permissionAlertListener != null) {
                    permissionAlertListener.onClose();
                }
            });
            // 使用创建出的对话框
            dialog.setContentView(layout);
            // cancel defaults to false, so the back key does not close the dialog unless
            // setCancel(true) was called.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }
    }

    /**
     * These are the callbacks for the two buttons; a back-key cancel, when allowed, triggers
     * neither of them.
     */
    public interface OnPermissionAlertListener {
        void onStartPermission();

        void onClose();
    }
}
