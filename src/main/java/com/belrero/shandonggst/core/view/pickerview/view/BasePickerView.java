/*
 * Builds a bottom-anchored dialog from a subclass's layout and styles its shared title bar from
 * PickerOptions. The subclass constructor runs after this one and finds its wheels in contentView,
 * then calls setUpWheel on each. Submit calls the subclass's returnData and then dismisses.
 * Cancel, back and an outside tap all go through Dialog.cancel, which reaches onCancel through the
 * cancel listener. A plain dismiss does not fire that listener, so a submit never also reports a
 * cancel.
 */
package com.belrero.shandonggst.core.view.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.dialog.anim.DialogAnimUtils;
import com.belrero.shandonggst.core.view.pickerview.configure.PickerOptions;

/**
 * A picker shown as a bottom sheet: a title bar (cancel, title, submit) over the wheels of the
 * given layout. Submit and cancel both close it; so do back and, when cancelable, a tap outside.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Dialog dialog;
    protected final View contentView;

    protected BasePickerView(PickerOptions pickerOptions, int layoutRes) {
        this.mPickerOptions = pickerOptions;
        dialog = new Dialog(pickerOptions.context, R.style.dialog_message_normal);
        // Inflated without a parent, so the root's own layout params are dropped; setContentView
        // then supplies full width and wrap-content height.
        contentView = LayoutInflater.from(pickerOptions.context).inflate(layoutRes, null);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(pickerOptions.cancelable);
        // Anchors the window to the bottom edge at full screen width, so the picker sits as a
        // sheet below the content.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // Every layout passed in must contain these four ids; a missing one makes the lookup
        // return null and the calls that follow fail.
        View topBar = contentView.findViewById(R.id.rv_topbar);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView btnCancel = contentView.findViewById(R.id.btnCancel);
        TextView btnSubmit = contentView.findViewById(R.id.btnSubmit);
        topBar.setBackgroundColor(pickerOptions.bgColorTitle);
        tvTitle.setText(pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        tvTitle.setTextSize(pickerOptions.textSizeTitle);
        btnCancel.setTextColor(pickerOptions.textColorCancel);
        btnCancel.setTextSize(pickerOptions.textSizeSubmitCancel);
        btnSubmit.setTextColor(pickerOptions.textColorConfirm);
        btnSubmit.setTextSize(pickerOptions.textSizeSubmitCancel);
        // The selection is reported before dismissing, while the wheels still hold it.
        btnSubmit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        // Goes through cancel rather than dismiss so that the cancel listener, and so onCancel,
        // fires exactly as it does for back and an outside tap.
        btnCancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> onCancel());
    }

    /** Applies the shared text settings to one wheel. */
    protected void setUpWheel(WheelView wheelView, boolean isOptions) {
        // Non-cyclic, so every wheel stops at its first and last item instead of wrapping.
        wheelView.setIsOptions(isOptions);
        wheelView.setCyclic(false);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setTextColorOut(mPickerOptions.textColorOut);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
    }

    /** Submit was tapped: report the selection. */
    protected abstract void returnData(View submitView);

    /** Closed without a selection. */
    protected void onCancel() {
    }

    public void show() {
        // The slide-in runs on the content view after the dialog is shown, so the view is already
        // attached when the animation starts.
        dialog.show();
        DialogAnimUtils.slideToUp(contentView);
    }

    public void dismiss() {
        // Guards against dismissing a dialog that is not showing, since submit can run after the
        // dialog has been closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
