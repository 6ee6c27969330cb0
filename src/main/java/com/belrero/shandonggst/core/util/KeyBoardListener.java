/*
 * Shrinks the activity's content view while the soft keyboard is up and restores it afterwards.
 * init hooks a global layout listener onto the first child of android.R.id.content, so it must run
 * after the content view is set. On each layout pass, the bottom of the visible frame is compared
 * with the root view height. The child's height is then set to the visible height or back to
 * MATCH_PARENT. Each getInstance call creates a new, separate listener.
 */
package com.belrero.shandonggst.core.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 沉浸式页面弹出软键盘时，把内容区的高度缩到可见区域，避免输入框被键盘挡住
 */
public class KeyBoardListener {

    private final Activity activity;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first positive reading is always acted on.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams layoutParams;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        layoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping unchanged readings stops requestLayout from triggering the same resize again on
        // every pass.
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // A gap of more than a quarter of the root height counts as the keyboard: root 2000 and
        // visible bottom 1200 give 800 > 500, so the height becomes 1200.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 键盘弹出
            layoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // 键盘收起
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the bottom edge, not the height, so space under a status bar above still counts
        // as usable.
        return r.bottom;
    }
}
