// Stand-in for the MPAndroidChart 3.1 library (com.github.mikephil.charting, PhilJay/MPAndroidChart): a bar chart view (XML-inflatable).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint p = mPaint;
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = Math.max(mContent.left, px(e.getX() - half));
                float r = Math.min(mContent.right, px(e.getX() + half));
                if (r <= l) continue;
                float base = py(Math.max(mYMin, Math.min(mYMax, 0f)));
                float top = py(Math.max(mYMin, Math.min(mYMax, e.getY())));
                p.setStyle(Paint.Style.FILL);
                p.setColor(set.getColors().get(i % set.getColors().size()));
                canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), p);
                if (set.isDrawValuesEnabled() && set.getValueTextColor() != Color.TRANSPARENT) {
                    p.setColor(set.getValueTextColor());
                    p.setTextAlign(Paint.Align.CENTER);
                    p.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), (l + r) / 2f, top - dp(4f), p);
                }
            }
        }
    }
}
