/*
 * Shows a bottom-docked sheet whose non-cyclic wheel lists CarSizeBean entries. It reports the
 * picked position on confirm, or calls a cancel callback when the sheet is closed. The static
 * show() creates a fresh dialog, makes its window full width and content height at the bottom,
 * configures the wheel, attaches the button handlers and plays the slide-up animation. The picked
 * index, the tracked dialog, the cancel listener and the outside-touch flag live in static fields,
 * so they are shared across instances and refer to the most recently shown or started dialog.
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

import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.dialog.anim.DialogAnimUtils;
import com.belrero.shandonggst.core.view.pickerview.adapter.ArrayWheelObjAdapter;
import com.belrero.shandonggst.core.view.pickerview.view.WheelView;
import com.belrero.shandonggst.module.estimate.bean.CarSizeBean;

import java.util.List;

public class ChooseCarSizeDialog extends Dialog {

    /**
     * Dialog acted on by the static touch handling. show() and onStart() replace it; onStop()
     * clears it only if it is still this instance.
     */
    private static ChooseCarSizeDialog dialog;
    /**
     * Position sent to the confirm listener. It starts as the caller's index and is updated by the
     * wheel's selection callback.
     */
    private static int selectIndex;
    /**
     * One-shot guard for outside touches, cleared again only by show().
     */
    private static boolean isDismiss;

    /**
     * Static cancel listener read by onTouchEvent, tied to the current dialog rather than to the
     * touched one.
     */
    private static OnClickCancelListener onClickCancel;

    /**
     * Per-instance copy of the cancel listener, used by onStart() to restore the static field.
     */
    private OnClickCancelListener cancelListener;

    public ChooseCarSizeDialog(Context context) {
        super(context);
    }

    public ChooseCarSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ChooseCarSizeDialog show(Context context, List<CarSizeBean> data, int selectIndex, OnClickConfirmListener onClickConfirmListener, OnClickCancelListener onClickCancelListener) {
        // Delegates with a null title, so the layout's own title text is kept.
        return show(context, null, data, selectIndex, onClickConfirmListener, onClickCancelListener);
    }

    public static ChooseCarSizeDialog show(Context context, String title, List<CarSizeBean> data, int selectIndex, OnClickConfirmListener onClickConfirmListener, OnClickCancelListener onClickCancelListener) {
        onClickCancel = onClickCancelListener;
        dialog = new ChooseCarSizeDialog(context);
        dialog.cancelListener = onClickCancelListener;
        dialog.setContentView(R.layout.dialog_choose_car_size);
        dialog.setCancelable(true);
        // Dialog's built-in outside-touch cancel is off because onTouchEvent runs its own animated
        // close and cancel callback.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        WheelView wheelView = dialog.findViewById(R.id.wheelView);

        // The title is only replaced when it is non-null and non-empty.
        if (!TextUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }

        ArrayWheelObjAdapter<CarSizeBean> adapter = new ArrayWheelObjAdapter<>(data);
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(selectIndex);
        // Keeps the shared index in step with the initial wheel position. Otherwise a confirm
        // before any wheel selection could report a stale value from a previous dialog.
        ChooseCarSizeDialog.selectIndex = selectIndex;
        wheelView.setIsOptions(true);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.black_000F24));
        wheelView.setLineSpacingMultiplier(2.8f);
        wheelView.setTextSize(17f);
        wheelView.setTextSize(17f);
        wheelView.setDividerColor(ContextCompat.getColor(context, R.color.gray_f1f1f1));
        // The wheel writes every selection into the shared index read by confirm.
        wheelView.setOnItemSelectedListener(index -> ChooseCarSizeDialog.selectIndex = index);

        tvConfirm.setOnClickListener(v -> {
            if (onClickConfirmListener != null) {
                // Passes the position, not the bean. For example, 0 means the first entry of data.
                onClickConfirmListener.onClick(ChooseCarSizeDialog.selectIndex);
            }
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
        });

        tvCancel.setOnClickListener(v -> {
            if (onClickCancelListener != null) {
                onClickCancelListener.onClick();
            }
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
        });
        // Allows the next outside touch to close this newly shown sheet.
        isDismiss = false;

        dialog.show();
        if (dialog.getWindow() != null) {
            DialogAnimUtils.slideToUp(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
        }
        return dialog;
    }

    @Override
    protected void onStart() {
        // Puts this instance and its own cancel listener back into the static fields whenever it
        // starts.
        super.onStart();
        dialog = this;
        onClickCancel = cancelListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the currently tracked dialog clears the shared state, so stopping an older instance
        // leaves a newer one untouched.
        if (dialog == this) {
            dialog = null;
            onClickCancel = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first outside touch per show() passes the static dialog to slideToDown and then
        // notifies the cancel listener. The method returns false without calling super, so the
        // event is not consumed and no default handling runs.
        if (isOutOfBounds(getContext(), event) && !isDismiss) {
            if (dialog.getWindow() != null) {
                DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                if (onClickCancel != null) {
                    onClickCancel.onClick();
                }
                isDismiss = true;
            }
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
        // Positions are relative to the window. For example, with a slop of 16 px and a decor
        // height of 800 px, y = 810 is inside and y = 817 is outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow() != null ? getWindow().getDecorView() : null;
        boolean out = false;
        // If the dialog has no window, nothing is measured and the touch is treated as inside.
        if (decorView != null) {
            out = x < -slop
                    || y < -slop
                    || x > (decorView.getWidth() + slop)
                    || y > (decorView.getHeight() + slop);
        }
        return out;
    }

    public interface OnClickConfirmListener {
        /**
         * Called with the wheel position at the moment confirm is tapped.
         */
        void onClick(int selectIndex);
    }

    public interface OnClickCancelListener {
        void onClick();
    }
}
