/*
 * show() inflates the sheet, docks its window full width at the bottom and binds a title plus four
 * buttons: file list, camera, album and cancel. It then plays a slide-up animation on the sheet's
 * root layout. Every button first calls its listener and then hands the dialog to
 * DialogAnimUtils.slideToDown. The three option buttons do this only when their listener is
 * non-null; cancel always closes. A touch outside the window is handled in onTouchEvent, which
 * closes the sheet and calls the cancel listener at most once per show(). The static fields are
 * shared by every instance of the class.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.dialog.anim.DialogAnimUtils;

/**
 * Bottom sheet offering a file list, the camera or the album. Each show() replaces the static
 * dialog and cancel listener, so only the latest instance is tracked; both are let go of when it
 * is dismissed.
 */
public class ChooseFileDialog extends Dialog {

    private static ChooseFileDialog dialog;

    /**
     * Guard that makes outside touches act once. show() sets it false and onTouchEvent sets it
     * true.
     */
    private static boolean isDismiss;

    /**
     * Cancel listener used by onTouchEvent. show() sets it, onStart() restores it from the
     * instance field, and onStop() clears it.
     */
    private static OnClickCancelListener onClickCancel;

    /**
     * Per-instance listener kept so that onStart() can reinstate it in the static field when this
     * dialog starts again.
     */
    private OnClickCancelListener cancelListener;

    public ChooseFileDialog(Context context) {
        super(context);
    }

    public ChooseFileDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ChooseFileDialog show(Context context,
                                        OnClickFileListener onClickFileListener,
                                        OnClickCameraListener onClickCameraListener,
                                        OnClickChooseAlbumListener onClickChooseAlbumListener,
                                        OnClickCancelListener onClickCancelListener) {
        // Delegates with a null title, which keeps the layout's title text.
        return show(context, null, onClickFileListener, onClickCameraListener, onClickChooseAlbumListener, onClickCancelListener);
    }

    public static ChooseFileDialog show(Context context,
                                        String title,
                                        OnClickFileListener onClickFileListener,
                                        OnClickCameraListener onClickCameraListener,
                                        OnClickChooseAlbumListener onClickChooseAlbumListener,
                                        OnClickCancelListener onClickCancelListener) {
        onClickCancel = onClickCancelListener;
        dialog = new ChooseFileDialog(context);
        dialog.cancelListener = onClickCancelListener;
        dialog.setContentView(R.layout.dialog_choose_file);
        dialog.setCancelable(true);
        // Disables Dialog's own outside-touch cancel, leaving outside taps to onTouchEvent so they
        // can animate and report cancellation.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvFileList = dialog.findViewById(R.id.tv_file_list);
        TextView tvChooseCamera = dialog.findViewById(R.id.tv_choose_camera);
        TextView tvChooseAlbum = dialog.findViewById(R.id.tv_choose_album);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        // A null or empty title leaves the layout's default.
        if (!TextUtil.isEmpty(title)){
            tvTitle.setText(title);
        }

        // Cancel calls the listener before the slide-down starts, and closes the sheet even when
        // no listener was given.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCancelListener != null){
                    onClickCancelListener.onClick();
                }
                DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
            }
        });

        // The slide-down sits inside the null check. A tap on an option whose listener is null
        // does nothing and leaves the sheet open.
        tvFileList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickFileListener != null){
                    onClickFileListener.onClick();
                    DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                }
            }
        });
        tvChooseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCameraListener != null){
                    onClickCameraListener.onClick();
                    DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                }
            }
        });
        tvChooseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChooseAlbumListener != null){
                    onClickChooseAlbumListener.onClick();
                    DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                }
            }
        });

        // Re-arms the outside-touch guard, which may still be true from an earlier sheet.
        isDismiss = false;

        dialog.show();
        // The entrance animation runs on the same bottom_dialog_layout view that every close path
        // animates down.
        DialogAnimUtils.slideToUp(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
        return dialog;
    }

    @Override
    protected void onStart() {
        // Re-registers this instance and its own cancel listener as the current ones when it
        // starts.
        super.onStart();
        dialog = this;
        onClickCancel = cancelListener;
    }

    @Override
    protected void onStop() {
        // Clears the statics only when they still refer to this instance, so a newer sheet shown
        // in the meantime keeps its registration.
        super.onStop();
        if (dialog == this) {
            dialog = null;
            onClickCancel = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on the static dialog and calls the cancel listener after slideToDown starts.
        // Returning false without calling super means Dialog's default touch handling never runs.
        if (isOutOfBounds(getContext(), event) && !isDismiss) {
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
            if (onClickCancel != null) {
                onClickCancel.onClick();
            }
            isDismiss = true;
        }
        return false;
    }

    /**
     * 判断是否超出窗口事件
     *
     * @param context
     * @param event
     * @return true为超出了窗口的触屏区，false合法区域
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Window-relative check with a slop margin. For example, with a slop of 16 px and a decor
        // width of 720 px, x = 730 is inside and x = 737 or y = -20 is outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        // Unlike the car dialogs, this check expects the window to be present.
        final View decorView = getWindow().getDecorView();
        return x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop);
    }

    /**
     * Called when the file-list option is tapped, before the sheet starts closing.
     */
    public interface OnClickFileListener {
        void onClick();
    }

    public interface OnClickCameraListener {
        void onClick();
    }

    public interface OnClickChooseAlbumListener {
        void onClick();
    }

    public interface OnClickCancelListener {
        /**
         * Called when the sheet is closed by the cancel button or by a touch outside the window.
         */
        void onClick();
    }
}
