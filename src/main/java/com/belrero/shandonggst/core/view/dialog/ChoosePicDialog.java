/*
 * show() inflates a two-option sheet (take picture, choose album) with a cancel button, docks it
 * full width at the bottom and slides it up. Every way of closing passes the dialog and its
 * bottom_dialog_layout view to DialogAnimUtils.slideToDown. Option taps first call their listener,
 * and only when that listener exists. A touch outside the window closes the sheet once per show(),
 * guarded by a static flag. The static dialog reference is shared by all instances and points at
 * the one last shown or started.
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
 * Bottom sheet offering the camera or the album. Each show() replaces the static dialog, so only
 * the latest instance is tracked; it is let go of when the sheet is dismissed. It has no cancel
 * callback, so the caller is not told when the sheet closes without a choice.
 */
public class ChoosePicDialog extends Dialog {

    private static ChoosePicDialog dialog;

    /**
     * Set after an outside touch so repeated outside touches do nothing; only show() clears it.
     */
    private static boolean isDismiss;

    public ChoosePicDialog(Context context) {
        super(context);
    }

    public ChoosePicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ChoosePicDialog show(Context context,
                                       OnClickTakePicListener onClickTakePicListener,
                                       OnClickChooseAlbumListener onClickChooseAlbumListener) {
        // Shows the sheet with the title text the layout already holds.
        return show(context, null, onClickTakePicListener, onClickChooseAlbumListener);
    }

    public static ChoosePicDialog show(Context context,
                                       String title,
                                       OnClickTakePicListener onClickTakePicListener,
                                       OnClickChooseAlbumListener onClickChooseAlbumListener) {
        dialog = new ChoosePicDialog(context);
        dialog.setContentView(R.layout.dialog_choose_pic);
        dialog.setCancelable(true);
        // Outside taps are handled by onTouchEvent instead of Dialog's built-in cancel, so they go
        // through the slide-down animation.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvTakePicture = dialog.findViewById(R.id.tv_take_picture);
        TextView tvChooseAlbum = dialog.findViewById(R.id.tv_choose_album);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        // The title changes only for a non-null, non-empty value.
        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Cancel only animates the sheet down; no callback reaches the caller.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
            }
        });

        // The listener runs before the close animation starts. If it is null, the tap is ignored
        // and the sheet stays open.
        tvTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTakePicListener != null) {
                    onClickTakePicListener.onClick();
                    DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                }
            }
        });

        // Same pattern as take picture: the album listener is called first, and a null listener
        // leaves the sheet open.
        tvChooseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChooseAlbumListener != null) {
                    onClickChooseAlbumListener.onClick();
                    DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
                }
            }
        });

        // Re-arms the outside-touch guard, which is static and may still be set by an earlier
        // sheet.
        isDismiss = false;

        dialog.show();
        // Starts the entrance animation on the view that every close path later slides down.
        DialogAnimUtils.slideToUp(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
        return dialog;
    }

    @Override
    protected void onStart() {
        // Makes this instance the tracked dialog again whenever it starts.
        super.onStart();
        dialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only clears the reference when it still points here, so a newer sheet keeps its
        // registration.
        if (dialog == this) {
            dialog = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes the static dialog on the first outside touch per show(). Returning false without
        // calling super means the event is not consumed and no default handling runs.
        if (isOutOfBounds(getContext(), event) && !isDismiss) {
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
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
        // Coordinates are relative to the window. For example, with a slop of 16 px and a decor
        // height of 600 px, y = 610 is still inside and y = 617 is outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop);
    }

    /**
     * Called when the take-picture option is tapped, just before the sheet starts closing.
     */
    public interface OnClickTakePicListener {
        void onClick();
    }

    public interface OnClickChooseAlbumListener {
        void onClick();
    }
}
