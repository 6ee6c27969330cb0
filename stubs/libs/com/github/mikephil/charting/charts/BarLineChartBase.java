// Stand-in for the MPAndroidChart 3.1 library (com.github.mikephil.charting, PhilJay/MPAndroidChart): a chart with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

@SuppressWarnings("rawtypes")
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawBorders;
    protected int mBorderColor = Color.BLACK;
    protected float mBorderWidth = 1f;
    protected float mVisibleXRangeMinimum;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;

    /** The area the data is drawn in, and the value range it shows (set while drawing). */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Extra x room on each side of the data (bars need half a bar width). */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the y range always includes 0 (bars grow from 0). */
    protected boolean startAtZero() {
        return false;
    }

    protected void computeRanges() {
        float dataXMin = mData.getXMin() - xSpace();
        float dataXMax = mData.getXMax() + xSpace();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataXMax;
        if (mXMax <= mXMin) mXMax = mXMin + 1f;
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (startAtZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        float range = Math.abs(yMax - yMin);
        if (range == 0f) range = Math.abs(yMax) > 0 ? Math.abs(yMax) : 1f;
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum()
                : (startAtZero() && yMin >= 0 ? 0f : yMin - range * mAxisLeft.getSpaceBottom() / 100f);
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : yMax + range * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) mYMax = mYMin + 1f;
        mXAxis.mAxisMinimum = mXMin;
        mXAxis.mAxisMaximum = mXMax;
        mAxisLeft.mAxisMinimum = mYMin;
        mAxisLeft.mAxisMaximum = mYMax;
    }

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float left = dp(10f + mExtraLeftOffset) + (mAxisLeft.isEnabled() ? dp(40f) : 0f);
        float right = dp(10f + mExtraRightOffset) + (mAxisRight.isEnabled() ? dp(40f) : 0f);
        float top = dp(10f + mExtraTopOffset);
        float bottom = dp(10f + mExtraBottomOffset) + (mXAxis.isEnabled() ? dp(mXAxis.getTextSize() + mXAxis.getYOffset() + 4f) : 0f);
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));

        Paint p = mPaint;
        p.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled() || mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            drawXAxis(canvas);
        }
        if (mAxisLeft.isEnabled()) drawYAxis(canvas);
        drawData(canvas);
        if (mDrawBorders) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(mBorderColor);
            p.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mContent, p);
        }
    }

    private void drawXAxis(Canvas canvas) {
        Paint p = mPaint;
        int count = mXAxis.getLabelCount();
        float range = mXMax - mXMin;
        float interval = range / count;
        if (mXAxis.isGranularityEnabled() && interval < mXAxis.getGranularity()) interval = mXAxis.getGranularity();
        if (interval <= 0f) interval = 1f;
        float first = (float) Math.ceil(mXMin / interval) * interval;
        p.setTextSize(dp(mXAxis.getTextSize()));
        p.setTextAlign(Paint.Align.CENTER);
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mContent.top - dp(mXAxis.getYOffset())
                : mContent.bottom + dp(mXAxis.getYOffset()) + dp(mXAxis.getTextSize());
        for (float v = first; v <= mXMax + 1e-4f; v += interval) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                p.setStyle(Paint.Style.STROKE);
                p.setColor(mXAxis.getGridColor());
                p.setStrokeWidth(1f);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, p);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.getFormattedLabel(v), x, labelY, p);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(mXAxis.getAxisLineColor());
            p.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, p);
        }
    }

    private void drawYAxis(Canvas canvas) {
        Paint p = mPaint;
        int count = mAxisLeft.getLabelCount();
        p.setTextSize(dp(mAxisLeft.getTextSize()));
        p.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float v = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = py(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                p.setStyle(Paint.Style.STROKE);
                p.setColor(mAxisLeft.getGridColor());
                p.setStrokeWidth(1f);
                canvas.drawLine(mContent.left, y, mContent.right, y, p);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                p.setStyle(Paint.Style.FILL);
                p.setColor(mAxisLeft.getTextColor());
                canvas.drawText(mAxisLeft.getFormattedLabel(v), mContent.left - dp(4f), y + dp(mAxisLeft.getTextSize()) / 3f, p);
            }
        }
    }

    protected abstract void drawData(Canvas canvas);
}
