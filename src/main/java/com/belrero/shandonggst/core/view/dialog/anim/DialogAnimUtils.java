package com.belrero.shandonggst.core.view.dialog.anim;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of the bottom-sheet dialogs: up into place when shown, down and dismissed
 * when closed.
 */
public class DialogAnimUtils {

    private static final long UP_DURATION = 300;
    private static final long DOWN_DURATION = 200;

    /**
     * Called once the sheet has slid down and the dialog is dismissed.
     */
    public interface OnSlideDownListener {
        void onDismiss();
    }

    /**
     * Moves the view from one own height below up to its resting place over 300 ms.
     */
    public static void slideToUp(View view) {
        if (view == null) {
            return;
        }
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(UP_DURATION);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }

    public static void slideToDown(Dialog dialog, View view) {
        slideToDown(dialog, view, null);
    }

    /**
     * Moves the view down by its own height over 200 ms, then dismisses the dialog and calls the
     * listener (may be null). The dismissal is timed on the main thread rather than left to the
     * animation's end, so it happens even when the view is never drawn.
     */
    public static void slideToDown(Dialog dialog, View view, OnSlideDownListener listener) {
        if (view != null) {
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            slide.setDuration(DOWN_DURATION);
            slide.setFillAfter(true);
            slide.setFillEnabled(true);
            view.startAnimation(slide);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // The window was already removed with its activity.
                }
            }
            if (listener != null) {
                listener.onDismiss();
            }
        }, DOWN_DURATION);
    }
}
