/*
 * Touch handling runs on the main thread and changes totalScrollY directly. Animated scrolls
 * (fling inertia and settling) run as fixed-delay tasks on one shared background thread. These
 * tasks change totalScrollY and send messages to a main-looper handler, which redraws, starts a
 * settle or calls the listener. Every new task first stops the wheel's previous one through
 * cancelFuture, as do touch down, setCurrentItem and detaching. Callers set the adapter and then
 * call setCurrentItem, so scrolling starts from offset zero at the chosen item.
 */
package com.belrero.shandonggst.core.view.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belrero.shandonggst.core.view.pickerview.listener.OnItemSelectedListener;
import com.belrero.shandonggst.core.view.pickerview.timer.InertiaTimerTask;
import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A flat scroll wheel of adapter items; the item in the middle band is the current one.
 * totalScrollY is the scroll offset in pixels from initPosition (the item set by setCurrentItem):
 * the current item is initPosition + round(totalScrollY / itemHeight), wrapped when cyclic and
 * clamped otherwise. A fling runs InertiaTimerTask; every scroll ends by settling on an item
 * (message 2000) and reporting it to the OnItemSelectedListener.
 */
public class WheelView extends View {

    /** Redraw (sent by the scroll tasks from their thread). */
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    /** Settle on the nearest item after a fling. */
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    /** The scroll has settled: report the item. */
    public static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * Rows shown when the height is wrap-content; the measured height is this many item heights.
     */
    private static final int ITEMS_VISIBLE = 5;
    /**
     * A touch shorter than this many milliseconds that also moves less than a third of an item
     * counts as a tap.
     */
    private static final long CLICK_TIMEOUT = 400;

    /**
     * Shared by every wheel and created on first use. Its single daemon thread runs all scroll
     * tasks in turn and does not keep the process alive.
     */
    private static ScheduledExecutorService executor;

    /**
     * Scroll tasks run off the main thread. Redraws, settling and listener calls are sent through
     * this main-looper handler so that they run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    private final GestureDetector gestureDetector;
    private ScheduledFuture<?> mFuture;
    private OnItemSelectedListener onItemSelectedListener;
    private WheelAdapter adapter;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();

    private float density;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private float itemHeight;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;

    private boolean isLoop = true;
    private boolean isOptions = false;
    /**
     * Volatile because the scroll task writes it on the executor thread while onDraw and
     * getCurrentItem read it on the main thread.
     */
    private volatile float totalScrollY;
    private int initPosition;

    /**
     * Raw screen Y of the last event, used for drag deltas; downY and startTime are used only to
     * recognise a tap.
     */
    private float previousY;
    private float downY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Default text size is 18 dp converted to pixels.
        textSize = 18 * density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        // Long-press is turned off so that holding the finger still does not stop the detector
        // from reporting a fling.
        gestureDetector.setIsLongpressEnabled(false);
        // The divider stroke is at least 1 px on low-density screens.
        paintIndicator.setStrokeWidth(Math.max(1, density));
        initPaints();
    }

    private void initPaints() {
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextSize(textSize);
        paintIndicator.setColor(dividerColor);
        // itemHeight is derived again on every text-size or spacing change. For example, density 2
        // and size 18 give 36 px text, times 1.6 gives 57.6 px.
        itemHeight = textSize * lineSpacingMultiplier;
    }

    /**
     * Synchronized so that wheels created on different threads still share one executor.
     */
    private static synchronized ScheduledExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "WheelView");
                t.setDaemon(true);
                return t;
            });
        }
        return executor;
    }

    // ---- setters used by the dialogs and pickers ----

    public final void setAdapter(WheelAdapter adapter) {
        // Leaves initPosition and the offset as they are; the pickers call setCurrentItem right
        // after a new adapter.
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        // Stops any fling or settle first, otherwise the task would keep moving the offset away
        // from the new item.
        cancelFuture();
        // Only negative values are raised here; indexes past the end are clamped when
        // getCurrentItem reads them.
        this.initPosition = Math.max(0, currentItem);
        this.totalScrollY = 0;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /** True for option columns, false for the date/time columns. */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            // The size is scaled by display density alone, so 18 gives 18 dp.
            textSize = density * size;
            initPaints();
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        paintOuterText.setColor(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        paintCenterText.setColor(textColorCenter);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        paintIndicator.setColor(dividerColor);
    }

    /** Item height as a multiple of the text size, kept within 1.0 to 4.0. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero is ignored; any other value is clamped, so 0.5 becomes 1.0 and 6 becomes 4.0.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
            initPaints();
            requestLayout();
        }
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    // ---- state read by InertiaTimerTask and the pickers ----

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** The item in the middle band now. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // For example, initPosition 3, itemHeight 50 and totalScrollY 120 give round(2.4) = 2, so
        // the index is 5 before wrapping or clamping.
        int index = initPosition + (itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0);
        return clampIndex(index, count);
    }

    private int clampIndex(int index, int count) {
        if (isLoop) {
            // Double modulo keeps the result non-negative; for example, -1 with 12 items gives 11.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            // Interrupts a running tick. Clearing the field means a later cancelFuture does
            // nothing.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    // ---- scrolling ----

    private void scrollBy(float velocityY) {
        cancelFuture();
        // Starts at once and repeats every 5 ms until the task is cancelled.
        mFuture = executor().scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Settles on the nearest item. */
    private void smoothScroll() {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // Snaps to the nearest whole-item offset; for example, 130 with itemHeight 50 rounds 2.6
        // to 3, giving 150.
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        smoothScrollTo(clampScroll(target));
    }

    private float clampScroll(float target) {
        if (isLoop) {
            return target;
        }
        // top puts item 0 in the middle band and bottom puts the last item there. For example,
        // initPosition 2, 5 items and itemHeight 50 give -100 to 100.
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(top, Math.min(bottom, target));
    }

    private void smoothScrollTo(final float target) {
        cancelFuture();
        // The task needs its own future to stop itself, but that future exists only once schedule
        // returns. With a delay of 0 the first tick can run before self is set, so cancelSelf
        // checks for null, and settled makes any later tick cancel instead of moving.
        final AtomicReference<ScheduledFuture<?>> self = new AtomicReference<>();
        ScheduledFuture<?> future = executor().scheduleWithFixedDelay(new Runnable() {
            private boolean settled;

            private void cancelSelf() {
                ScheduledFuture<?> f = self.get();
                if (f != null) {
                    f.cancel(false);
                }
            }

            @Override
            public void run() {
                if (settled) {
                    cancelSelf();
                    return;
                }
                float remaining = target - totalScrollY;
                // Within one pixel the offset snaps exactly onto the target, and the item is
                // reported once, on the main thread.
                if (Math.abs(remaining) <= 1) {
                    totalScrollY = target;
                    settled = true;
                    cancelSelf();
                    handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                } else {
                    // Eases in by 20% of the remaining distance, but by at least one pixel so the
                    // task always finishes. For example, 30 px left moves 6, and 3 px left moves 1
                    // instead of 0.6.
                    float step = remaining * 0.2f;
                    if (Math.abs(step) < 1) {
                        step = Math.signum(remaining);
                    }
                    totalScrollY += step;
                }
                // Redraws after every tick, including the final snap.
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
        self.set(future);
        // Stored so that a new scroll, touch down or detaching can cancel the settle while it
        // runs.
        mFuture = future;
    }

    private void onItemSelected() {
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel has nothing to scroll, so the touch is passed on to View's default
        // handling.
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first. It returns true on the up event that ends a fling,
        // after onFling has already started the inertia task.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                // Touching down stops any moving scroll, so the finger catches the wheel where it
                // is.
                cancelFuture();
                previousY = event.getRawY();
                downY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag; this is
                    // released when the touch ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates keep the delta unaffected by the view's own movement. Moving the
                // finger up gives a positive dy, which brings later items toward the middle.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = clampScrollWithBounce(totalScrollY + dy);
                invalidate();
                break;
            // Handles up, cancel and any other action. After a fling the inertia task settles the
            // wheel instead, so nothing is started here.
            default:
                if (!flung) {
                    boolean click = System.currentTimeMillis() - startTime < CLICK_TIMEOUT
                            && Math.abs(event.getY() - downY) < itemHeight / 3;
                    if (click) {
                        // A tap on an item above or below the middle band brings it to the middle.
                        int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        float target = (Math.round(totalScrollY / itemHeight) + steps) * itemHeight;
                        smoothScrollTo(clampScroll(target));
                    } else {
                        // A drag that ended without a fling settles on the nearest item.
                        smoothScroll();
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    /** While dragging a non-cyclic wheel, allows a quarter item past either end. */
    private float clampScrollWithBounce(float value) {
        if (isLoop) {
            return value;
        }
        // Allows a quarter of an item of overscroll, so a drag can pull past either end before
        // smoothScroll's clamp pulls it back.
        float top = (-initPosition - 0.25f) * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
        return Math.max(top, Math.min(bottom, value));
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With wrap-content the height is ceil(itemHeight × 5); for example, 57.6 px items give
        // 288 px.
        int height = resolveSize((int) Math.ceil(itemHeight * ITEMS_VISIBLE), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Splits the offset into whole items and a remainder in [0, itemHeight). For example, -70
        // with itemHeight 50 gives change -2 and frac 30, so rows draw 30 px above their slots.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float frac = totalScrollY - change * itemHeight;
        // Enough rows to cover half the height, plus one for the row that is partly shown at each
        // edge.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenter = centerY + k * itemHeight - frac;
            String text = getContentText(adapter.getItem(index));
            // A row whose centre lies within half an item of the middle uses the centre colour.
            Paint paint = Math.abs(itemCenter - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            // Ascent is negative, so subtracting the average of descent and ascent centres the
            // glyphs vertically on itemCenter.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
        // The two dividers bound the middle band, one item tall, around the vertical centre.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        return item.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the scroll task, so no more ticks update a wheel that has left the window.
        cancelFuture();
    }
}
