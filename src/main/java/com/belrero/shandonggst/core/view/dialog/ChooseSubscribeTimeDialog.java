/*
 * Shows a bottom-anchored sheet with a non-cyclic wheel of subscription time items and reports
 * which index the user picked. Each call to the static show method builds and shows a new dialog.
 * The wheel's selection listener writes the picked position into a static index, and the confirm
 * button later passes that index to the confirm callback. Confirm, the close icon and a touch
 * outside the window each start the slide-down animation; close and outside touch also run the
 * cancel callback. onStart and onStop keep the static dialog and cancel listener pointing at
 * whichever instance is currently started.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.dialog.anim.DialogAnimUtils;
import com.belrero.shandonggst.core.view.pickerview.adapter.ArrayWheelSubscribeTimeAdapter;
import com.belrero.shandonggst.core.view.pickerview.view.WheelView;
import com.belrero.shandonggst.module.station.bean.SubscriptionTimeBean;

import java.util.List;

public class ChooseSubscribeTimeDialog extends Dialog {

    public ChooseSubscribeTimeDialog(Context context) {
        super(context);
    }

    public ChooseSubscribeTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Static copy of the cancel callback, read by onTouchEvent; onStart restores it from the
     * per-instance cancelListener so that the started dialog's own callback is the one used.
     */
    private static OnClickCancelListener onClickCancel;
    private static ChooseSubscribeTimeDialog dialog;
    /**
     * Per-instance cancel callback, kept so onStart can put it back into the static field after
     * another dialog has overwritten it.
     */
    private OnClickCancelListener cancelListener;
    private static int selectIndex;
    /**
     * Guards the outside-touch path so that repeated touches during the slide-down run the cancel
     * callback only once per show.
     */
    private static boolean isDismiss;

    public interface OnClickConfirmListener {
        void onClick(int index);
    }

    public interface OnClickCancelListener {
        void onClick();
    }

    public static ChooseSubscribeTimeDialog show(Context context, List<SubscriptionTimeBean> itemList, int selectIndex, OnClickConfirmListener onClickConfirm, OnClickCancelListener onClickCancel) {
        // Passes a null title, so the title text from the layout stays.
        return show(context, null, itemList, selectIndex, onClickConfirm, onClickCancel);
    }

    public static ChooseSubscribeTimeDialog show(Context context, String cancelStr, List<SubscriptionTimeBean> itemList, int selectIndex, OnClickConfirmListener onClickConfirm, OnClickCancelListener onClickCancel) {
        ChooseSubscribeTimeDialog.onClickCancel = onClickCancel;
        dialog = new ChooseSubscribeTimeDialog(context);
        dialog.cancelListener = onClickCancel;
        dialog.setContentView(R.layout.dialog_choose_subscription_time);    //内容布局
        dialog.setCancelable(true);
        // Outside touches are not left to the framework, which would dismiss without animation;
        // onTouchEvent handles them instead.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        // The view with id tv_confirm is the confirm button, whatever the variable name says.
        TextView tvCancel = dialog.findViewById(R.id.tv_confirm);
        WheelView pickView = dialog.findViewById(R.id.wheelView);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        if (!TextUtil.isEmpty(cancelStr)){
            tvTitle.setText(cancelStr);
        }
        pickView.setAdapter(new ArrayWheelSubscribeTimeAdapter(itemList));
        pickView.setCurrentItem(selectIndex);
        // Seeded so that a confirm without scrolling reports the shown index.
        ChooseSubscribeTimeDialog.selectIndex = selectIndex;
        pickView.setIsOptions(true);
        pickView.setCyclic(false);
        pickView.setTextColorCenter(ContextCompat.getColor(context, R.color.black_202228));
        pickView.setLineSpacingMultiplier(2.8f);
        pickView.setTextSize(17);
        pickView.setTextSize(17);
        pickView.setDividerColor(ContextCompat.getColor(context, R.color.gray_f1f1f1));
        pickView.setOnItemSelectedListener(index -> ChooseSubscribeTimeDialog.selectIndex = index);

        tvCancel.setOnClickListener(v -> {
            if (onClickConfirm != null) {
                onClickConfirm.onClick(ChooseSubscribeTimeDialog.selectIndex);
            }
            // The confirm callback runs before the animation starts, with the index the wheel last
            // reported or the seeded one.
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
        });

        ivClose.setOnClickListener(v -> {
            if (onClickCancel != null) {
                onClickCancel.onClick();
            }
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
        });

        // Reset here because the flag is static and an earlier dialog may have left it true.
        isDismiss = false;
        dialog.show();
        if (dialog.getWindow() != null) {
            DialogAnimUtils.slideToUp(dialog.getWindow().findViewById(R.id.bottom_dialog_layout));
        }
        return dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on the static dialog, which onStart sets to this instance while it is shown.
        if (isOutOfBounds(getContext(), event) && !isDismiss && dialog.getWindow() != null) {
            DialogAnimUtils.slideToDown(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
            if (onClickCancel != null) {
                onClickCancel.onClick();
            }
            isDismiss = true;
        }
        // Returning false leaves the event unconsumed in every case.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reassigned on each start, so a dialog that comes back after another one was shown takes
        // ownership of the static fields again.
        dialog = this;
        onClickCancel = cancelListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the current owner clears the statics, so an older dialog that stops later does not
        // wipe a newer one's references.
        if (dialog == this) {
            dialog = null;
            onClickCancel = null;
        }
    }

    /**
     * Coordinates are relative to the window's decor view, and a touch counts as outside only past
     * the system touch slop; for example, with a width of 1080 and a slop of 16, x = 1100 is
     * outside while x = 1090 is not.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        if (getWindow() == null) {
            return false;
        }
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > decorView.getWidth() + slop)
                || (y > decorView.getHeight() + slop);
    }
}
