/*
 * Shows fuel prices fetched for one fixed region: initData asks the injected presenter for the
 * data, and the presenter answers through showTodayOilPriceSuccess. That callback writes the first
 * record's 0#, 95#, 89# and 92# prices into four text views. It then reverses the record list and
 * turns each grade into a series of chart points indexed by position, with each record's getCt
 * value as the x label. The back arrow closes the screen.
 */
package com.belrero.shandonggst.module.oil.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.lineChart.LineChartManager;
import com.belrero.shandonggst.module.oil.bean.TodayOilPriceBean;
import com.belrero.shandonggst.module.oil.contract.TodayOilPriceContract;
import com.belrero.shandonggst.module.oil.presenter.TodayOilPricePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TodayOilPriceActivity extends BaseActivity implements TodayOilPriceContract.ITodayOilPriceView {

    @InjectPresenter
    private TodayOilPricePresenter presenter;
    TextView tvTitle;
    TextView codeTv0;
    TextView codeTv95;
    TextView codeTv89;
    TextView codeTv92;
    LineChart lineChart;
    ImageView ivBack;

    /**
     * After a successful load this holds the records in reversed order, because
     * Collections.reverse reorders this same list in place.
     */
    private List<TodayOilPriceBean.DataDTO> oilData;

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        codeTv0 = $(R.id.code_tv_0);
        codeTv95 = $(R.id.code_tv_95);
        codeTv89 = $(R.id.code_tv_89);
        codeTv92 = $(R.id.code_tv_92);
        lineChart = $(R.id.lineChart);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {
        tvTitle.setText("今日油价");
        lineChart.setDrawBorders(true);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_today_oil_price;
    }

    @Override
    public void initData() {
        presenter.initTodayOilPrice("山东");

    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v ->
                finishAty());

    }

    @Override
    public void showTodayOilPriceSuccess(TodayOilPriceBean todayOilPriceBean) {
        oilData = todayOilPriceBean.getData();
        // A null or empty list leaves the text views and the chart untouched.
        if (oilData == null || oilData.isEmpty()) {
            return;
        }
        // Read before the reverse below, so the text views show the record that arrived first,
        // which then becomes the last chart point.
        TodayOilPriceBean.DataDTO dataDTO = oilData.get(0);
        codeTv0.setText(String.format("%s%s", dataDTO.getP0(), "元/升"));
        codeTv95.setText(String.format("%s%s", dataDTO.getP95(), "元/升"));
        codeTv89.setText(String.format("%s%s", dataDTO.getP89(), "元/升"));
        codeTv92.setText(String.format("%s%s", dataDTO.getP92(), "元/升"));

        List<Entry> y90 = new ArrayList<>();
        List<Entry> y0 = new ArrayList<>();
        List<Entry> y95 = new ArrayList<>();
        List<Entry> y97 = new ArrayList<>();
        List<Entry> y89 = new ArrayList<>();
        List<Entry> y92 = new ArrayList<>();
        List<Entry> y93 = new ArrayList<>();
        List<String> x = new ArrayList<>();
        // Reverses in place. With records [A, B, C] the loop sees C, B, A, so C sits at x = 0 with
        // its own getCt label and A sits at x = 2.
        Collections.reverse(oilData);
        for (int i = 0; i < oilData.size(); i++) {
            // A grade whose value is blank after trimming gets no point for that record, but i
            // still advances, so the remaining points stay aligned with their x labels. A
            // non-blank value that is not a number makes Float.parseFloat throw
            // NumberFormatException.
            if (!TextUtil.isEmpty(oilData.get(i).getP90().trim())) {
                y90.add(new Entry(i, Float.parseFloat(oilData.get(i).getP90())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP0().trim())) {
                y0.add(new Entry(i, Float.parseFloat(oilData.get(i).getP0())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP95().trim())) {
                y95.add(new Entry(i, Float.parseFloat(oilData.get(i).getP95())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP97().trim())) {
                y97.add(new Entry(i, Float.parseFloat(oilData.get(i).getP97())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP89().trim())) {
                y89.add(new Entry(i, Float.parseFloat(oilData.get(i).getP89())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP92().trim())) {
                y92.add(new Entry(i, Float.parseFloat(oilData.get(i).getP92())));
            }

            if (!TextUtil.isEmpty(oilData.get(i).getP93().trim())) {
                y93.add(new Entry(i, Float.parseFloat(oilData.get(i).getP93())));
            }
            x.add(oilData.get(i).getCt());
        }
        LineChartManager manager = new LineChartManager(x);
        // Each series goes to the argument whose label names its grade (1 "#0号", 2 "#92号",
        // 3 "#95号", 5 "#89号", 7 "#93号"); the manager has no label for 90# and 97#.
        manager.initDoubleLineChart(lineChart, y0, y92, y95, null, y89, null, y93);
    }
}
