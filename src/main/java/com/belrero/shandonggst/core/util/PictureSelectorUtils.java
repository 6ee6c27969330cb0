/*
 * Gates album and camera launches behind runtime permission checks and shows an explanation dialog
 * before the first request. Each open method passes a callback to a check method. When the
 * permission is already held, the check runs the callback at once. On first use, it shows a
 * PermissionCheckAlertDialog whose confirm button stores an already-asked flag through
 * UserInfoManager, dismisses the dialog and requests permissions via XXPermissions. Later checks
 * that find the flag set and the permission missing show a toast instead of asking again. The
 * dialog being shown is kept in a field of the shared instance, so a repeat call does not stack a
 * second dialog.
 */
package com.belrero.shandonggst.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.view.dialog.PermissionCheckAlertDialog;

import java.util.List;

/**
 * Used through getInstance(). The dialog fields below are instance state shared by every caller of
 * that instance.
 */
public class PictureSelectorUtils {
    /**
     * Lazily created shared instance returned by getInstance().
     */
    private static PictureSelectorUtils pictureSelectorUtils;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static PictureSelectorUtils getInstance() {
        if (pictureSelectorUtils == null) {
            synchronized (PictureSelectorUtils.class) {
                pictureSelectorUtils = new PictureSelectorUtils();
            }
        }
        return pictureSelectorUtils;
    }

    /**
     * The storage dialog currently shown, or null. Either dialog button clears it, and it is
     * checked so that a second dialog is not shown while one is open.
     */
    private PermissionCheckAlertDialog permissionStorageAlertDialog;

    /**
     * 首次请求时先弹出说明对话框，再申请存储权限
     */
    public void checkStoragePermission(final Context mContext, OnStorageCallBack onStorageCallBack) {
        // There are three outcomes. If the permission is already held, onCallBack runs at once. If
        // it is not held and was never asked (the stored flag is empty), the explanation dialog is
        // shown. If it is not held but was asked before, a toast is shown and no callback method
        // runs.
        if (!PermissionsCheckerUtils.checkStoragePermission(mContext)) {
            // The flag is read with GET and an empty value argument. It is set to "1" only by the
            // confirm button, so closing the dialog leaves it empty and the dialog appears again
            // on the next call.
            if (TextUtil.isEmpty(UserInfoManager.getInstance().firstStoragePermission(UserInfoMethod.GET, ""))) {
                // Drops a dialog reference whose Activity is finishing or destroyed, so a stale
                // dialog does not block a new one for the current screen.
                if (permissionStorageAlertDialog != null && isOwnerGone(permissionStorageAlertDialog)) {
                    permissionStorageAlertDialog = null;
                }
                // When a live dialog is already held, the call does nothing more, and this
                // caller's callback is never invoked.
                if (permissionStorageAlertDialog == null) {
                    PermissionCheckAlertDialog.Builder builder = new PermissionCheckAlertDialog.Builder(mContext);
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionCheckAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // The flag is stored before the request, so even a denial counts as
                            // already asked, and later calls fall through to the toast branch.
                            UserInfoManager.getInstance().firstStoragePermission(UserInfoMethod.SET, "1");

                            // The field is nulled after dismiss so that the next check can build a
                            // new dialog.
                            permissionStorageAlertDialog.dismiss();
                            permissionStorageAlertDialog = null;
                            XXPermissions.with(mContext)
                                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The caller's action runs on grant. The all argument
                                            // is not checked, so a partial grant also proceeds.
                                            onStorageCallBack.onCallBack();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // On denial only a toast is shown. onStorageCallBack
                                            // receives neither onCallBack nor onCancel.
                                            ToastUtils.getInstance().toast("未获取到存储权限，请前往示例应用权限管理打开存储权限");
                                        }
                                    });
                        }

                        @Override
                        public void onClose() {
                            permissionStorageAlertDialog.dismiss();
                            permissionStorageAlertDialog = null;
                            // Closing the dialog is the only path in this method that calls
                            // onCancel.
                            onStorageCallBack.onCancel();
                        }
                    });
                    // The listener reads the field when a button is tapped, and the field is
                    // assigned here before show(). So the dismiss calls in the listener always
                    // find the created dialog.
                    permissionStorageAlertDialog = builder.create(R.style.dialog_message_normal_white, PermissionCheckAlertDialog.PermissionCheckEnum.Storage);
                    permissionStorageAlertDialog.show();
                    // The width is applied after show(), setting the window's layout params to
                    // 280dp converted to pixels.
                    WindowManager.LayoutParams attributes = permissionStorageAlertDialog.getWindow().getAttributes();
                    attributes.width = ScreenUtils.dip2px(mContext, 280);
                    permissionStorageAlertDialog.getWindow().setAttributes(attributes);
                }
            } else {
                ToastUtils.getInstance().toast("未获取到存储权限，请前往示例应用权限管理打开存储权限");
            }
        } else {
            onStorageCallBack.onCallBack();
        }
    }

    /**
     * Walks the ContextWrapper chain down to the first Activity. It returns true only when an
     * Activity is found and it is finishing or destroyed, and false when the base context is not
     * an Activity.
     */
    private static boolean isOwnerGone(PermissionCheckAlertDialog dialog) {
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    /**
     * Opens the image-only gallery with up to maxSelectNum picks, 3 columns and no camera tile.
     * The result comes back to activity with request code PictureConfig.CHOOSE_REQUEST.
     */
    public void openAlbum(Context context, Activity activity, int maxSelectNum) {
        // The gallery opens only from onCallBack. Closing the dialog or being denied leaves
        // nothing open.
        checkStoragePermission(context, new OnStorageCallBack() {
            @Override
            public void onCallBack() {
                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(maxSelectNum)
                        .setImageSpanCount(3)
                        .isDisplayCamera(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same gallery setup as the request-code variant, but the result is delivered to
     * intentActivityResultLauncher.
     */
    public void openAlbum(Context context, Activity activity, int maxSelectNum, ActivityResultLauncher<Intent> intentActivityResultLauncher) {
        checkStoragePermission(context, new OnStorageCallBack() {
            @Override
            public void onCallBack() {
                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(maxSelectNum)
                        .setImageSpanCount(3)
                        .isDisplayCamera(false)
                        .forResult(intentActivityResultLauncher);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The camera dialog currently shown, or null. It is cleared by either dialog button.
     */
    private PermissionCheckAlertDialog permissionCameraAlertDialog;

    /**
     * Same three-outcome flow as checkStoragePermission, split by API level. Above 28, only CAMERA
     * is asked and the results go to onOnlyCameraCallBack. At 28 and below, CAMERA plus both
     * external storage permissions are asked and the results go to onCameraStorageCallBack. Both
     * grant and denial invoke the callback here.
     */
    public void checkCameraPermission(final Context mContext, OnCameraCallBack onCameraCallBack) {
        if (!PermissionsCheckerUtils.checkCameraPermission(mContext)) {
            if (TextUtil.isEmpty(UserInfoManager.getInstance().firstCameraPermission(UserInfoMethod.GET, ""))) {
                // A new dialog is built only when the field is null. This check does not test
                // whether the owning Activity is gone.
                if (permissionCameraAlertDialog == null) {
                    PermissionCheckAlertDialog.Builder builder = new PermissionCheckAlertDialog.Builder(mContext);
                    builder.setCancel(false);
                    builder.setOnPermissionAlertListener(new PermissionCheckAlertDialog.OnPermissionAlertListener() {
                        @Override
                        public void onStartPermission() {
                            // The API level is checked again at tap time, matching the choice of
                            // dialog kind made below.
                            if (Build.VERSION.SDK_INT > 28) {
                                UserInfoManager.getInstance().firstCameraPermission(UserInfoMethod.SET, "1");

                                permissionCameraAlertDialog.dismiss();
                                permissionCameraAlertDialog = null;
                                XXPermissions.with(mContext)
                                        .permission("android.permission.CAMERA")
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                onCameraCallBack.onOnlyCameraCallBack();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                ToastUtils.getInstance().toast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
                                                // The camera callback still fires after the toast,
                                                // so openCamera proceeds even without the
                                                // permission.
                                                onCameraCallBack.onOnlyCameraCallBack();
                                            }
                                        });
                            } else {
                                UserInfoManager.getInstance().firstCameraPermission(UserInfoMethod.SET, "1");
                                // On API 28 and below, the storage flag is stored too, because
                                // storage is requested here alongside the camera. A later
                                // checkStoragePermission without the permission then shows its
                                // toast instead of its dialog.
                                UserInfoManager.getInstance().firstStoragePermission(UserInfoMethod.SET, "1");

                                permissionCameraAlertDialog.dismiss();
                                permissionCameraAlertDialog = null;
                                XXPermissions.with(mContext)
                                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                onCameraCallBack.onCameraStorageCallBack();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                ToastUtils.getInstance().toast("未获取到拍照权限和存储权限，请前往示例应用权限管理打开相应权限");
                                                // Denial is also reported through
                                                // onCameraStorageCallBack, the same as a grant.
                                                onCameraCallBack.onCameraStorageCallBack();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onClose() {
                            permissionCameraAlertDialog.dismiss();
                            permissionCameraAlertDialog = null;
                            onCameraCallBack.onCancel();
                        }
                    });
                    // The dialog kind follows the same API-level split as the permission request.
                    if (Build.VERSION.SDK_INT > 28) {
                        permissionCameraAlertDialog = builder.create(R.style.dialog_message_normal_white, PermissionCheckAlertDialog.PermissionCheckEnum.Camera);
                    } else {
                        permissionCameraAlertDialog = builder.create(R.style.dialog_message_normal_white, PermissionCheckAlertDialog.PermissionCheckEnum.Camera_And_Storage);
                    }
                    permissionCameraAlertDialog.show();
                    WindowManager.LayoutParams attributes = permissionCameraAlertDialog.getWindow().getAttributes();
                    attributes.width = ScreenUtils.dip2px(mContext, 280);
                    permissionCameraAlertDialog.getWindow().setAttributes(attributes);
                }
            } else {
                // The permission was asked before but is still not granted: a toast is shown, then
                // the matching callback runs anyway.
                if (Build.VERSION.SDK_INT > 28) {
                    ToastUtils.getInstance().toast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
                    onCameraCallBack.onOnlyCameraCallBack();
                } else {
                    ToastUtils.getInstance().toast("未获取到拍照权限和存储权限，请前往示例应用权限管理打开相应权限");
                    onCameraCallBack.onCameraStorageCallBack();
                }
            }
        } else {
            // An already granted camera permission always reports onOnlyCameraCallBack, even on
            // API 28 and below.
            onCameraCallBack.onOnlyCameraCallBack();
        }
    }

    /**
     * Both permission outcomes open the image camera the same way, with the result going to
     * intentActivityResultLauncher. onCancel does nothing.
     */
    public void openCamera(Context context, Activity activity, ActivityResultLauncher<Intent> intentActivityResultLauncher) {
        checkCameraPermission(context, new OnCameraCallBack() {
            @Override
            public void onOnlyCameraCallBack() {
                PictureSelector
                        .create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(intentActivityResultLauncher);
            }

            @Override
            public void onCameraStorageCallBack() {
                PictureSelector
                        .create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(intentActivityResultLauncher);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Same as the launcher variant, but the result comes back through forResultActivity with
     * request code 909.
     */
    public void openCamera(Context context, Activity activity) {
        checkCameraPermission(context, new OnCameraCallBack() {
            @Override
            public void onOnlyCameraCallBack() {
                PictureSelector
                        .create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(909);
            }

            @Override
            public void onCameraStorageCallBack() {
                PictureSelector
                        .create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(909);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Callback for checkCameraPermission. Which of the first two methods fires depends on the
     * API-level branch, and onCancel fires only when the explanation dialog is closed.
     */
    interface OnCameraCallBack {
        /**
         * 拍照权限回调
         */
        void onOnlyCameraCallBack();

        /**
         * 拍照和存储权限回调
         */
        void onCameraStorageCallBack();


        void onCancel();
    }

    /**
     * Callback for checkStoragePermission. onCallBack fires when the permission is held or
     * granted, and onCancel only when the explanation dialog is closed.
     */
    interface OnStorageCallBack {
        void onCallBack();

        void onCancel();
    }
}
