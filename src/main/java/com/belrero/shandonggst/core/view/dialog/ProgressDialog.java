/*
 * Shows a full-screen loading dialog with a dimmed background, a centered panel and a spinning
 * frame animation, and fades it out before dismissing it. The instance you call show on acts as a
 * controller: show builds and displays a second ProgressDialog, keeps it in the dialog field, and
 * records its background and panel views. The shown dialog starts its own spinner when its window
 * focus changes. dialogDismiss fades the background and then the panel, and only then dismisses,
 * so it is meant to be called after show.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.shandonggst.R;

public class ProgressDialog extends Dialog {
    /**
     * The dialog built and shown by show; every dismiss path acts on it rather than on this
     * instance.
     */
    public ProgressDialog dialog;
    /**
     * Loaded lazily on a focus change; the dismiss paths clear it together with imageView, so a
     * later focus change reloads it and rebinds it.
     */
    public AnimationDrawable spinner;
    public ImageView imageView, imageViewBg;
    public Context mContext;
    public CharSequence message;
    public LinearLayout ll_white_bg;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs on every focus change, gain or loss. The drawable is loaded and attached only when
        // it is null, and the image view is looked up in this dialog's content, so setContentView
        // must already have run.
        if (spinner == null) {
            spinner = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.progress_spinner);
            if (imageView == null) {
                imageView = findViewById(R.id.spinnerImageView);
            }
            imageView.setImageDrawable(spinner);
        }
        spinner.start();
    }

    /**
     * Null or empty text is ignored and the previous message kept; the value is only stored, not
     * pushed to the message view.
     */
    public void setMessage(CharSequence s) {
        if (s != null && s.length() > 0) {
            message = s;
        }
    }

    /**
     * context must be an Activity, since it is cast to one to read the real display size. A null
     * message leaves the message view untouched. Each call replaces the dialog and views stored by
     * the previous one.
     */
    public ProgressDialog show(final Context context, String message,
                               boolean isCancel, DialogInterface.OnCancelListener cancelListener) {

        mContext = context;
        this.message = message;
        dialog = new ProgressDialog(context, R.style.customProgress);
        Activity activity = (Activity) context;
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_dialog);
        if (message != null) {
            TextView messageView = (TextView) dialog
                    .findViewById(R.id.message);
            messageView.setText(this.message);
        }
        // isCancel governs both the back key and touches outside the window; cancelListener runs
        // on either kind of cancel.
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            int SCREEN_HEIGHT = 0;
            WindowManager.LayoutParams lp = dialog.getWindow()
                    .getAttributes();
            // From KitKat on, the real display height, including system bars, is used so the
            // window covers the whole screen. Older versions use the app's display metrics, which
            // may be smaller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                DisplayMetrics displayMetrics = new DisplayMetrics();
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getRealMetrics(displayMetrics);
                SCREEN_HEIGHT = displayMetrics.heightPixels;
            } else {

                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                SCREEN_HEIGHT = dm.heightPixels;
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = SCREEN_HEIGHT;
            dialog.getWindow().setAttributes(lp);
        }

        imageViewBg = dialog.findViewById(R.id.iv_bg);
        ll_white_bg = dialog.findViewById(R.id.ll_white_bg);
        // A tap on the dimmed background closes at once without the fade; cancel() is what
        // notifies cancelListener.
        imageViewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinner != null) {
                    spinner.stop();
                    spinner = null;
                    imageView = null;
                }
                dialog.dismiss();
                dialog.cancel();
            }
        });

        try {

            // The fade-ins start right after show so they play on the visible window.
            dialog.show();
            hideToShowImage(imageViewBg, 500);
            hideToShowCenter(ll_white_bg, 500);
        } catch (Exception er) {

        }
        return dialog;
    }

    //渐变动画
    public void hideToShowImage(final View view, int duration) {
        // duration：动画播放时间
        AlphaAnimation alp1 = new AlphaAnimation(0.0f, 0.4f);
        // Fades from transparent to 0.4 alpha; fillAfter keeps the view at 0.4 instead of snapping
        // back to full opacity.
        alp1.setDuration(duration);// 设置动画显示时间
        alp1.setFillAfter(true);
        view.startAnimation(alp1);
        alp1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Holds the panel at full alpha. Starting it replaces any animation already running on the
     * panel.
     */
    public void hideToShowCenter(final View view, int duration) {
        // duration：动画播放时间
        AlphaAnimation alp1 = new AlphaAnimation(1.0f, 1.0f);
        alp1.setDuration(duration);// 设置动画显示时间
        alp1.setFillAfter(true);
        view.startAnimation(alp1);
        alp1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //消散动画
    public void showToHideCenter(final View view, int duration) {
        // duration：动画播放时间
        AlphaAnimation alp2 = new AlphaAnimation(1.0f, 0.0f);
        alp2.setDuration(duration);// 设置动画显示时间
        alp2.setFillAfter(true);
        alp2.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(alp2);
        alp2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Stopping the spinner and dismissing wait for the fade to end.
                if (spinner != null) {
                    spinner.stop();
                    spinner = null;
                    imageView = null;
                }
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * With a background view, fades it from 0.4 to 0 and chains a 700 ms panel fade when it ends;
     * dialogDismiss therefore dismisses after 400 + 700 = 1100 ms. With null, as before show has
     * set it, this stops the spinner and dismisses at once if a dialog exists.
     */
    public void showToHideImage(final View view, int duration) {
        if (view != null) {
            // duration：动画播放时间
            AlphaAnimation alp1 = new AlphaAnimation(0.4f, 0.0f);
            alp1.setDuration(duration);// 设置动画显示时间
            alp1.setFillAfter(true);
            view.startAnimation(alp1);
            alp1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showToHideCenter(ll_white_bg, 700);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            if (spinner != null) {
                spinner.stop();
                spinner = null;
                if (imageView != null) {
                    imageView = null;
                }
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public void dialogDismiss() {

        showToHideImage(imageViewBg, 400);
    }
}
