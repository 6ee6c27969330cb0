/*
 * Shows a permission explanation dialog whose title, body and action label depend on a
 * PermissionCheckEnum value: camera with storage, camera only, storage only or audio. The Builder
 * holds the listener and the cancel flag. create(style, type) builds the dialog, fixes the window
 * width, inflates dialog_check_permission_alert, fills the texts for the chosen type and forwards
 * the two buttons to OnPermissionAlertListener. The dialog requests no permission itself; it only
 * reports which button was pressed.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.ScreenUtils;

public class PermissionCheckAlertDialog extends Dialog {

    public PermissionCheckAlertDialog(Context context) {
        super(context);
    }

    public PermissionCheckAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * This field is overwritten by each create() and holds the most recent dialog, as do the
         * four TextView fields.
         */
        private PermissionCheckAlertDialog dialog;
        private TextView tvTitle, tvContent, tvAfter, tvStartPermission;

        private Context context;

        private boolean cancel = false;

        /**
         * This field is public and read at click time, so changing it after create() affects
         * dialogs already built; null makes both buttons inert.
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
         * permissionCheckEnum must not be null, because the switch on it throws
         * NullPointerException for null. style 0 selects dialog_message_normal; any other value is
         * a theme resource ID.
         */
        public PermissionCheckAlertDialog create(int style, PermissionCheckEnum permissionCheckEnum) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里我们用自定义样式
            if (style == 0) {
                dialog = new PermissionCheckAlertDialog(context,
                        R.style.dialog_message_normal);
            } else {
                dialog = new PermissionCheckAlertDialog(context, style);
            }

            // These are the window's own attributes. Their width becomes the pixel value
            // ScreenUtils.dip2px returns for 280, and setAttributes applies it before any content
            // is added.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = ScreenUtils.dip2px(context, 280);
            // The same params object is then passed to addContentView, so the inflated content is
            // laid out with this width as well.
            dialog.getWindow().setAttributes(layoutParams);
            // 加载布局
            View layout = inflater
                    .inflate(R.layout.dialog_check_permission_alert, null);
            // 添加布局,为对话框布局
            dialog.addContentView(layout, layoutParams);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 通过布局找到控件
            tvStartPermission = layout.findViewById(R.id.tv_start_permission);
            tvAfter = layout.findViewById(R.id.tv_after);
            tvTitle = layout.findViewById(R.id.tv_title);
            tvContent = layout.findViewById(R.id.tv_content);

            // 权限检测的类型
            switch (permissionCheckEnum) {
                // Each case sets the title, the explanation text and the action button label. The
                // default branch keeps the layout's texts and is reached only for a constant this
                // switch does not list.
                case Camera_And_Storage:
                    tvTitle.setText("开启相机与存储权限");
                    tvContent.setText("请同意开启相机权限和存储权限，我们将提供相机、扫描二维码的服务。申请相机权限的目的是为了通过摄像头进行拍照或使用摄像头识别信息，应用于高速出行业务服务。\n" +
                            "申请存储权限的目的是因为部分机型无存储权限将无法进行拍照和照片的存储。\n" +
                            "如拒绝权限，将影响相机、扫描二维码功能的正常使用。");
                    tvStartPermission.setText("开启相机与存储权限");
                    break;
                case Camera:
                    tvTitle.setText("开启相机权限");
                    tvContent.setText("请同意开启相机权限，我们将提供相机、扫描二维码的服务。申请相机权限的目的是为了通过摄像头进行拍照或使用摄像头识别信息，应用于高速出行业务服务。\n" +
                            "如拒绝权限的申请，将影响相机、扫描二维码功能的正常使用。");
                    tvStartPermission.setText("开启相机权限");
                    break;
                case Storage:
                    tvTitle.setText("开启存储权限");
                    tvContent.setText("请同意开启存储权限，我们将提供读写相册的服务。申请存储权限的目的是为了直观的展示用户的相册照片。\n" +
                            "如拒绝权限，将影响相册功能的正常使用。");
                    tvStartPermission.setText("开启存储权限");
                    break;
                case Audio:
                    tvTitle.setText("开启录音权限");
                    tvContent.setText("请同意开启录音权限，我们将提供录音相关的服务。如拒绝权限，将影响录音功能的正常使用。");
                    tvStartPermission.setText("开启录音权限");
                    break;
                default:
                    break;
            }


            // The action button here is tv_start_permission. Both handlers read the builder's
            // listener at click time and leave dismissing the dialog to that listener.
            tvStartPermission.setOnClickListener(v -> {
                if (permissionAlertListener != null) {
                    permissionAlertListener.onStartPermission();
                }
            });
            tvAfter.setOnClickListener(v -> {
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
     * This interface is a distinct type from the same-named interfaces in the other dialogs, so a
     * listener for this dialog must implement this exact type.
     */
    public interface OnPermissionAlertListener {
        void onStartPermission();

        void onClose();
    }

    // 权限检测的类型枚举
    public enum PermissionCheckEnum {
        Storage,
        Camera,
        Camera_And_Storage,
        Audio
    }
}
