/*
 * Shows a permission prompt whose title and body can be supplied through the three-argument
 * Builder constructor. When those values are empty, the dialog_permission layout's own texts are
 * used instead. create(style) builds the dialog, fills the texts and forwards its two buttons to
 * OnPermissionAlertListener as onStartPermission or onClose. The builder also controls back-key
 * cancelability.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;

/**
 * 权限弹窗
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Replaced on every create() call, like the two TextViews below.
         */
        private PermissionDialog dialog;
        private TextView tv_start_location, tv_after;

        private Context context;

        /**
         * These fields are set only by the three-argument constructor and have no setters, so a
         * Builder made with the one-argument constructor always shows the layout's texts.
         */
        private String title,content;


        private boolean cancel = false;

        public OnPermissionAlertListener permissionAlertListener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Either argument may be null or empty; create() then keeps the layout's default text for
         * that view.
         */
        public Builder(Context context, String title, String content) {
            this.context = context;
            this.content = content;
            this.title = title;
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
         * style 0 selects dialog_message_normal; any other value is used as the theme resource ID.
         */
        public PermissionDialog create(int style) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里我们用自定义样式
            if (style == 0) {
                dialog = new PermissionDialog(context,
                        R.style.dialog_message_normal);
            } else {
                dialog = new PermissionDialog(context, style);
            }
            // 加载布局
            View layout = inflater
                    .inflate(R.layout.dialog_permission, null);
            // 添加布局,为对话框布局
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 通过布局找到控件
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tv_start_location = layout.findViewById(R.id.tv_start_location);
            tv_after = layout.findViewById(R.id.tv_after);

            // Only values that TextUtil.isEmpty does not report as empty replace the inflated
            // text. Empty values leave the layout's wording in place rather than clearing it.
            if (!TextUtil.isEmpty(content)) {
                tvContent.setText(content);
            }
            if (!TextUtil.isEmpty(title)) {
                tvTitle.setText(title);
            }

            // Both buttons forward to the listener as it is when clicked. With no listener they do
            // nothing, and neither button closes the dialog.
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
            // cancel defaults to false, so without setCancel(true) the back key cannot close the
            // dialog.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }
    }

    /**
     * A back-key cancel, when allowed, calls neither of these methods.
     */
    public interface OnPermissionAlertListener {
        void onStartPermission();

        void onClose();
    }
}
