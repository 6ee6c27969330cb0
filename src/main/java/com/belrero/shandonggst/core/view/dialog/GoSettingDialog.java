/*
 * Builds a dialog that asks the user to go to settings for a permission, with a start button and a
 * later button. The Builder holds the title, content, cancel flag and listener. create inflates
 * the layout into a new dialog and sets the title and content only when they are non-empty, so the
 * layout's own texts stay otherwise. Neither button dismisses the dialog by itself: each passes
 * the dialog to the listener, which decides what to do.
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

public class GoSettingDialog extends Dialog {

    public GoSettingDialog(Context context) {
        super(context);
    }

    public GoSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private String title;
        private String content;
        private Context context;
        /**
         * Defaults to false, so the dialog ignores the back key unless setCancel(true) was called.
         */
        private boolean cancel = false;
        /**
         * Read when a button is tapped, not when create runs, so a listener set after create still
         * receives the clicks.
         */
        public OnPermissionAlertListener permissionAlertListener;

        public Builder(Context context) {

            this.context = context;
        }

        public Builder(Context context, String title, String content) {
            this.context = context;
            this.content = content;
            this.title = title;
        }


        public Builder setCancel(boolean b) {
            this.cancel = b;
            return this;
        }

        public Builder setOnPermissionAlertListener(OnPermissionAlertListener l) {
            permissionAlertListener = l;
            return this;
        }

        /**
         * Type 0 selects the default message style; any other value is used directly as a theme
         * resource id. Each call makes a new dialog, and its buttons report that dialog.
         */
        public GoSettingDialog create(int type) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final GoSettingDialog dialog;
            if (type == 0) {
                dialog = new GoSettingDialog(context, R.style.dialog_message_normal);
            } else {
                dialog = new GoSettingDialog(context, type);
            }
            View layout = inflater.inflate(R.layout.dialog_go_setting, null);
            // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tv_start_location = layout.findViewById(R.id.tv_start_location);
            TextView tv_after = layout.findViewById(R.id.tv_after);

            if (!TextUtil.isEmpty(content)) {
                tvContent.setText(content);
            }
            if (!TextUtil.isEmpty(title)) {
                tvTitle.setText(title);
            }

            // The lambda passes the dialog made by this create call, so dialogs from repeated
            // calls each report themselves.
            tv_start_location.setOnClickListener(view -> {
                if (permissionAlertListener != null)
                    permissionAlertListener.onStartPermission(dialog);
            });

            tv_after.setOnClickListener(view -> {
                if (permissionAlertListener != null)
                    permissionAlertListener.onClose(dialog);
            });

            dialog.setContentView(layout);
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            return dialog;
        }
    }

    public interface OnPermissionAlertListener {
        void onStartPermission(Dialog dialog);

        void onClose(Dialog dialog);
    }

}
