package com.belrero.shandonggst.core.view.slideBar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;

/**
 * The A-Z index bar beside a list sorted by first letter ("#" last). Touching or sliding along
 * it picks the letter under the finger (the bar's height split evenly among the letters) and
 * reports it, once per letter passed; the list's scrolling highlights its letter without a report.
 */
public class SideBarLayout extends LinearLayout {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private OnSideBarLayoutListener listener;
    private int selectedIndex = -1;
    /** The letter last reported during the current touch (-1 before the first). */
    private int touchIndex = -1;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String letter : LETTERS) {
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Highlights the letter of the list's first visible row; an unknown word changes nothing. */
    public void onItemScrollUpdateSideBarText(String word) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(word)) {
                select(i);
                return;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchIndex = -1;
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (getHeight() <= 0) {
                    return true;
                }
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchIndex) {
                    touchIndex = index;
                    select(index);
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(LETTERS[index]);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void select(int index) {
        if (selectedIndex >= 0) {
            TextView old = (TextView) getChildAt(selectedIndex);
            old.setSelected(false);
            old.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
        }
        selectedIndex = index;
        TextView tv = (TextView) getChildAt(index);
        tv.setSelected(true);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.green_039245));
    }
}
