/*
 * Shows a bottom sheet of share targets that slides up when opened and slides down before it is
 * dismissed. show builds a new dialog each time and stores it and its item views in static fields,
 * so only the most recent dialog is reachable, and every slide-down dismisses that one. The share
 * listeners are static too and are set through instance setters. Each item tap starts the
 * slide-down and then calls its listener, while cancel only slides the sheet down.
 */
package com.belrero.shandonggst.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.shandonggst.R;

public class ShareDialog extends Dialog {

    /**
     * Static, so each show overwrites them with the views of the latest dialog.
     */
    public static LinearLayout ll_share_qq;
    public static LinearLayout ll_share_wechat_friend;
    public static LinearLayout ll_share_wechat_space;
    public static TextView tv_cancel;

    private static ShareDialog dialog;
    /**
     * Set once an outside touch has started the slide-down, so further outside touches don't
     * restart it; show resets it to false.
     */
    private static boolean isDismiss;
    /**
     * Copy of isOnTouchOutside that gates the outside-touch handling in onTouchEvent.
     */
    private boolean mCloseOnTouchOutside;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Shared by all instances, so a setter called on any instance replaces the listener for every
     * dialog. Each listener must be set before its item is tapped, because the click handler calls
     * it with no null check.
     */
    private static OnWeChatSpaceClickListener mOnWeChatSpaceClickListener;

    public void setWeChatSpaceClickListener(OnWeChatSpaceClickListener mOnWeChatSpaceClickListener) {
        ShareDialog.mOnWeChatSpaceClickListener = mOnWeChatSpaceClickListener;
    }

    private static OnWeChatFriendClickListener mOnWeChatFriendClickListener;

    public void setWeChatFriendClickListener(OnWeChatFriendClickListener mOnWeChatFriendClickListener) {
        ShareDialog.mOnWeChatFriendClickListener = mOnWeChatFriendClickListener;
    }

    private static OnQQClickListener mOnQQClickListener;

    public void setQQClickListener(OnQQClickListener mOnQQClickListener) {
        ShareDialog.mOnQQClickListener = mOnQQClickListener;
    }

    public static ShareDialog show(final Context context, boolean isOnTouchOutside) {
        dialog = new ShareDialog(context);
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCanceledOnTouchOutside(isOnTouchOutside);
        // The back key cannot close the sheet; closing goes through the item views or outside
        // touches, and each of these slides the sheet down first.
        dialog.setCancelable(false);
        dialog.mCloseOnTouchOutside = isOnTouchOutside;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);
        ll_share_qq = dialog.findViewById(R.id.ll_share_qq);
        ll_share_wechat_friend = dialog.findViewById(R.id.ll_share_wechat_friend);
        ll_share_wechat_space = dialog.findViewById(R.id.ll_share_wechat_space);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the sheet is still sliding; dismiss follows 200 ms
                // later.
                slideToDown(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
                mOnQQClickListener.onItemClick(v);
            }
        });
        ll_share_wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
                mOnWeChatFriendClickListener.onItemClick(v);
            }
        });
        ll_share_wechat_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
                mOnWeChatSpaceClickListener.onItemClick(v);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToDown(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
            }
        });
        dialog.show();
        isDismiss = false;
        slideToUp(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
        return dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only if the option was set in show, the touch lies outside the window, and no
        // slide-down has begun. It returns false in every case.
        if (mCloseOnTouchOutside && isOutOfBounds(getContext(), event) && !isDismiss) {
            slideToDown(dialog.getWindow().findViewById(R.id.bootom_dialog_layout));
            isDismiss = true;
        }
        return false;
    }

    /**
     * Coordinates are relative to the window. With a slop of 16 and a decor width of 1080, x =
     * 1100 is outside because it is over 1096, while x = 1090 is not.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));

    }

    public static void slideToUp(View view) {
        // Moves the view up from one full height of itself below into place over 300 ms; the fill
        // settings hold the end position.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);//动画执行完后是否停留在执行完的状态
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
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

    public static void slideToDown(View view) {
        // Moves the view down by its own height over 200 ms and holds it there until dismiss.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);//动画执行完后是否停留在执行完的状态
        view.startAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Dismisses the static dialog, which is the latest one shown and not necessarily
                // the dialog that owns view.
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public interface OnQQClickListener {
        void onItemClick(View v);
    }

    public interface OnWeChatFriendClickListener {
        void onItemClick(View v);
    }

    public interface OnWeChatSpaceClickListener {
        void onItemClick(View v);
    }
}
