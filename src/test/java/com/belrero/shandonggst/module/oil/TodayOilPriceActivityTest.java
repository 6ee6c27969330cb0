/*
 * Robolectric test of today's oil prices. It checks the four priced text views and the line chart:
 * one data set per grade in a fixed label order, seven points each, with today's price as the last
 * point.
 */
package com.belrero.shandonggst.module.oil;

import android.widget.TextView;

import com.belrero.shandonggst.AppTestBase;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.oil.activity.TodayOilPriceActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TodayOilPriceActivityTest extends AppTestBase {

    @Test
    public void showsTodaysPricesAndTheWeekLabelledByGrade() {
        TodayOilPriceActivity a = Robolectric.buildActivity(TodayOilPriceActivity.class).setup().get();
        waitHttp();

        // Prices are shown as "<price>元/升".
        assertEquals("7.42元/升", ((TextView) a.findViewById(R.id.code_tv_0)).getText().toString());
        assertEquals("7.58元/升", ((TextView) a.findViewById(R.id.code_tv_92)).getText().toString());
        assertEquals("8.10元/升", ((TextView) a.findViewById(R.id.code_tv_95)).getText().toString());
        assertEquals("7.05元/升", ((TextView) a.findViewById(R.id.code_tv_89)).getText().toString());

        // Each line carries its own grade's label; today is the last point of the week.
        LineChart chart = a.findViewById(R.id.lineChart);
        // Labels are collected in data-set order, so the string check below also checks the order.
        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            labels.add(set.getLabel());
            // Seven entries per line, one for each day of the week.
            assertEquals(7, set.getEntryCount());
        }
        // The chart has five grades, including #93号, which has no text view above.
        assertEquals("[#0号, #92号, #95号, #89号, #93号]", labels.toString());
        // Today's prices in label order; index 6 is the last of the 7 points.
        float[] today = {7.42f, 7.58f, 8.10f, 7.05f, 7.66f};
        for (int i = 0; i < today.length; i++) {
            // Floats are compared within 0.001, and each failure message names its grade.
            assertEquals(labels.get(i), today[i], chart.getData().getDataSetByIndex(i).getEntryForIndex(6).getY(), 0.001f);
        }
    }
}
