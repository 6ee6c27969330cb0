/*
 * An edit field with a right-side clear icon that shows only while the field has focus and text;
 * tapping the icon empties the field. Focus and text-change callbacks toggle the icon, and the
 * touch handler treats the presence of a right drawable as the icon being visible. The field can
 * also play a short horizontal shake.
 */
package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.ScreenUtils;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;//清除图标
    //控件是否有焦点
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片

        mClearDrawable = getCompoundDrawables()[2];
        // Falls back to a built-in icon when no right drawable was set.
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_edit_clear);
        }
        // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the bounds already set.
        mClearDrawable.setBounds(0, 0, ScreenUtils.getBestLength(getContext(), 20), ScreenUtils.getBestLength(getContext(), 20));

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // True when x lies in the right padding strip that holds the icon. For example,
                // width 300, paddingRight 10 and totalPaddingRight 30 accept x between 270 and
                // 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // Clearing fires onTextChanged, which hides the icon again while the field is
                    // focused.
                    setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus, the icon stays hidden even when the text changes, such as through setText
        // in code.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation());
    }

    private Animation shakeAnimation() {
        Animation shake = new TranslateAnimation(0F, 10F, 0F, 0F);
        // 100 cycles over 1000 ms means a back-and-forth every 10 ms, swinging between -10 and 10
        // px.
        shake.setInterpolator(new CycleInterpolator(100));
        shake.setDuration(1000);
        return shake;
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
