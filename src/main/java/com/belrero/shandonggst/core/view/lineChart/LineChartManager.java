/*
 * Configures an MPAndroidChart LineChart as a non-interactive chart of up to seven price series
 * against shared text labels on the x axis. The constructor stores the label list;
 * initDoubleLineChart first applies initDataStyle, then turns each non-empty entry list into a
 * colored line, and finally sets the data and redraws. The x-axis formatter indexes the label list
 * by entry x value, so entries are expected at x positions 0, 1, 2 matching that list. The left
 * axis prints two decimals with a currency sign and the right axis is hidden.
 */
package com.belrero.shandonggst.core.view.lineChart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * LineChart可以显示带有X和Y轴的2D图表，以显示一到多个图表。
 * 设置描述标签、图例的显示效果、左轴坐标，不显示右侧坐标，x轴在下端。
 */
@SuppressWarnings("all")
public class LineChartManager {

    /**
     * Legend labels shared by every instance; each drawn line takes one of these as its data set
     * label.
     */
    private static String lineName1 = "#90号";
    private static String lineName2 = "#0号";
    private static String lineName3 = "#95号";
    private static String lineName4 = "#97号";
    private static String lineName5 = "#89号";
    private static String lineName6 = "#92号";
    private static String lineName7 = "#93号";
    private static String lineName8 = "#98号";


    /**
     * Kept by reference, so later changes to the caller's list show up the next time the axis
     * labels are drawn.
     */
    private List<String> x_values;

    public LineChartManager(List<String> x_values) {
        this.x_values = x_values;
    }


    /**
     * 多曲线，每组非空数据对应一根线
     */
    public void initDoubleLineChart(LineChart lineChart, List<Entry> yValues1,
                                    List<Entry> yValues2, List<Entry> yValues3,
                                    List<Entry> yValues4, List<Entry> yValues5,
                                    List<Entry> yValues6, List<Entry> yValues7) {
        // Styling runs before setData so the axis settings and formatters are in place when the
        // chart lays out the new data.
        initDataStyle(lineChart);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // Each list adds a line only when it is non-null and non-empty. Labels do not follow
        // argument order: yValues1 gets lineName2, yValues2 gets lineName6, yValues4 gets
        // lineName8 and yValues6 gets lineName1.
        if (yValues1 != null && yValues1.size() > 0) {
            // Every line block uses one color for both line and point circles, draws each point's
            // value and uses width 2.
            LineDataSet lineDataSet2 = new LineDataSet(yValues1, lineName2);
            lineDataSet2.setColor(Color.RED);
            lineDataSet2.setCircleColor(Color.RED);
            lineDataSet2.setDrawValues(true);
            lineDataSet2.setLineWidth(2);
            dataSets.add(lineDataSet2);
        }
        if (yValues2 != null && yValues2.size() > 0) {
            LineDataSet lineDataSet6 = new LineDataSet(yValues2, lineName6);
            lineDataSet6.setColor(Color.BLACK);
            lineDataSet6.setCircleColor(Color.BLACK);
            lineDataSet6.setDrawValues(true);
            lineDataSet6.setLineWidth(2);
            dataSets.add(lineDataSet6);
        }
        if (yValues3 != null && yValues3.size() > 0) {
            LineDataSet lineDataSet3 = new LineDataSet(yValues3, lineName3);
            lineDataSet3.setColor(Color.GREEN);
            lineDataSet3.setCircleColor(Color.GREEN);
            lineDataSet3.setDrawValues(true);
            lineDataSet3.setLineWidth(2);
            dataSets.add(lineDataSet3);
        }
        if (yValues4 != null && yValues4.size() > 0) {
            LineDataSet lineDataSet8 = new LineDataSet(yValues4, lineName8);
            lineDataSet8.setColor(Color.BLUE);
            lineDataSet8.setCircleColor(Color.BLUE);
            lineDataSet8.setDrawValues(true);
            lineDataSet8.setLineWidth(2);
            dataSets.add(lineDataSet8);
        }
        if (yValues5 != null && yValues5.size() > 0) {
            LineDataSet lineDataSet5 = new LineDataSet(yValues5, lineName5);
            lineDataSet5.setColor(Color.YELLOW);
            lineDataSet5.setCircleColor(Color.YELLOW);
            lineDataSet5.setDrawValues(true);
            lineDataSet5.setLineWidth(2);
            dataSets.add(lineDataSet5);
        }
        if (yValues6 != null && yValues6.size() > 0) {
            LineDataSet lineDataSet6 = new LineDataSet(yValues6, lineName1);
            lineDataSet6.setColor(Color.CYAN);
            lineDataSet6.setCircleColor(Color.CYAN);
            lineDataSet6.setDrawValues(true);
            lineDataSet6.setLineWidth(2);
            dataSets.add(lineDataSet6);
        }
        if (yValues7 != null && yValues7.size() > 0) {
            LineDataSet lineDataSet7 = new LineDataSet(yValues7, lineName7);
            lineDataSet7.setColor(Color.MAGENTA);
            lineDataSet7.setCircleColor(Color.MAGENTA);
            lineDataSet7.setDrawValues(true);
            lineDataSet7.setLineWidth(2);
            dataSets.add(lineDataSet7);
        }
        // Legend order follows the order lines were added here; if every list is null or empty the
        // chart gets a LineData with no lines.
        LineData data = new LineData(dataSets);
        data.setValueTextColor(Color.BLACK);//数值字体的颜色
        data.setValueTextSize(9f);
        lineChart.setData(data);
        // setData alone does not redraw, so invalidate forces the chart to paint the new lines.
        lineChart.invalidate(); // 刷新
    }

    /**
     * 初始化图表样式
     */
    private void initDataStyle(LineChart lineChart) {
        // A description with empty text keeps the chart's default description label from showing.
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        // With touch off, dragging and highlighting are disabled as well, so the chart is
        // display-only.
        lineChart.setTouchEnabled(false);//设置是否可以触摸
        lineChart.setScaleEnabled(false);//能否缩放
        lineChart.setBorderColor(Color.parseColor("#66CDAA"));//边界颜色
        lineChart.setBorderWidth(2f);

        lineChart.getLegend().setForm(Legend.LegendForm.LINE);//图例以线样式显示

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在下边
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisLineWidth(2f);

        xAxis.setDrawGridLines(true);//绘制网格线
        xAxis.setEnabled(true);//是否设置x轴有效
        xAxis.setTextSize(7f);//x轴字体大小
        // x_values must be non-empty, since the modulo by its size would throw
        // ArithmeticException.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The modulo wraps positions past the end: with 5 labels, x 3.0 shows label 3 and
                // x 7.0 shows label 7 % 5 = 2.
                return x_values.get((int) value % x_values.size());
            }
        });

        YAxis yAxis_left = lineChart.getAxisLeft();
        yAxis_left.setSpaceTop(15f);
        yAxis_left.setSpaceBottom(15f);
        yAxis_left.setDrawGridLines(true);
        // Six labels are requested without forcing, so the chart may pick a nearby count that
        // gives rounder steps.
        yAxis_left.setLabelCount(6, false);
        yAxis_left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero prints as "0.00" with no currency sign; 12.5 prints as "￥12.50".
                if (value == 0) {
                    return new DecimalFormat("0.00").format(value);
                } else {
                    return "￥" + new DecimalFormat("0.00").format(value);
                }
            }
        });
        yAxis_left.setEnabled(true);
        YAxis yAxis_right = lineChart.getAxisRight();
        // Disabling the right axis leaves the left axis as the only value scale.
        yAxis_right.setEnabled(false);
    }
}
