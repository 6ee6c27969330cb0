// Stand-in for the MarqueeView library (com.sunfusheng.marqueeview, sunfusheng/MarqueeView): a ViewFlipper that
// shows the given texts one at a time with a vertical slide every 3 s. Built in code (no resources); the text
// colour and size can be set in XML with android:textColor / android:textSize (default dark grey, 14sp).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private int interval = 3000;
    private int animDuration = 1000;
    private float textSizePx;
    private int textColor = Color.rgb(0x33, 0x33, 0x33);
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean flipping;
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (!flipping) return;
            if (getChildCount() > 1) showNext();
            scheduleFlip();
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            // Reads android:textSize and android:textColor; the library reads its own mv-prefixed
            // attributes (interval, animation duration, text size and colour, gravity, direction)
            // instead.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            textSizePx = a.getDimension(0, textSizePx);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        super.setFlipInterval(interval);
    }

    /** Flips every interval while attached (its own timer, not ViewFlipper's, which also waits for window visibility). */
    @Override
    public void startFlipping() {
        flipping = true;
        scheduleFlip();
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flipTask);
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }

    @Override
    public void setFlipInterval(int milliseconds) {
        interval = milliseconds;
        super.setFlipInterval(milliseconds);
    }

    private void scheduleFlip() {
        handler.removeCallbacks(flipTask);
        if (flipping && isAttachedToWindow()) handler.postDelayed(flipTask, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    /** Replaces the shown texts with these, starting from the first; flips when there is more than one. */
    public void startWithList(List<T> list) {
        // A null or empty list is ignored here and the current texts stay; the library throws a
        // RuntimeException for empty messages.
        if (list == null || list.isEmpty()) return;
        stopFlipping();
        removeAllViews();
        clearAnimation();
        messages.clear();
        messages.addAll(list);
        setInAnimation(null);
        setOutAnimation(null);
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(messages.get(i), i));
        }
        setDisplayedChild(0);
        if (messages.size() > 1) {
            // The slides are built in code; the library loads animation resources and lets the
            // direction be chosen.
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animDuration);
        return animation;
    }

    private TextView createTextView(T message, final int position) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(gravity);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        CharSequence text = message instanceof CharSequence ? (CharSequence) message : String.valueOf(message);
        textView.setText(text);
        textView.setTag(position);
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, textView);
        });
        return textView;
    }
}
