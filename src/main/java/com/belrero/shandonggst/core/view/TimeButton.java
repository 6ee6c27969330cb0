package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The SMS-code button: start() disables it and counts down once a second ("60s", "59s", ...,
 * "1s" with the default texts), then it shows textBefore again and is enabled. A click does not
 * start it; the caller starts it once the code was sent, and cancel() resets it at once.
 */
public class TimeButton extends AppCompatButton {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String textAfter = "s";
    private String textBefore = "获取验证码";
    private long length = 60 * 1000;
    private long remaining;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                reset();
                return;
            }
            setText(remaining / 1000 + textAfter);
            remaining -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text after the seconds while counting down, e.g. "s". */
    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /** Text shown when not counting, e.g. "验证码". */
    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (!counting) {
            setText(textBefore);
        }
        return this;
    }

    /** Countdown length in milliseconds. */
    public TimeButton setLength(long length) {
        this.length = length;
        return this;
    }

    public void start() {
        handler.removeCallbacks(tick);
        counting = true;
        setEnabled(false);
        remaining = length;
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        reset();
    }

    private void reset() {
        counting = false;
        setText(textBefore);
        setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
