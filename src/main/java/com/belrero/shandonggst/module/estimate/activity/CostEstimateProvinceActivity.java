/*
 * Lists provinces as a toll-station picker: the presenter's getProvince result fills a
 * non-scrolling list, and the first entry whose name contains 山东 is also shown as a shortcut
 * label. Tapping that label or a list row opens the station list for that province, and the search
 * bar opens station search. Each of these hops forwards the type extra received from the caller
 * unchanged. provinceData is the adapter's backing list, so it is mutated in place rather than
 * replaced.
 */
package com.belrero.shandonggst.module.estimate.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.estimate.adapter.CostEstimateProvinceAdapter;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateProvinceBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateProvinceContract;
import com.belrero.shandonggst.module.estimate.presenter.CostEstimateProvincePresenter;

import java.util.ArrayList;
import java.util.List;

public class CostEstimateProvinceActivity extends BaseActivity implements CostEstimateProvinceContract.ICostEstimateProvinceView {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvSdProvince;
    LinearLayout llSearchStation;


    @InjectPresenter
    CostEstimateProvincePresenter costEstimateProvincePresenter;
    private CostEstimateProvinceAdapter costEstimateProvinceAdapter;
    /**
     * Backing list handed to the adapter in initView; getProvinceSuccess clears and refills this
     * same instance so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<CostEstimateProvinceBean.DataDTO> provinceData = new ArrayList<>();

    /**
     * Caller-supplied mode read from the intent, defaulting to 0, and passed on to each station
     * screen opened from here.
     */
    private int type = 0;

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        tvSdProvince = findViewById(R.id.tv_sd_province);
        llSearchStation = findViewById(R.id.ll_search_station);
    }

    @Override
    public void initView() {
        tvTitle.setText("收费站");
        type = getIntent().getIntExtra("type", 0);
        // Vertical scrolling is turned off for the list itself, because canScrollVertically
        // returning false stops the RecyclerView from scrolling its rows on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        costEstimateProvinceAdapter = new CostEstimateProvinceAdapter(R.layout.adapter_cost_estimate, provinceData);
        recyclerView.setAdapter(costEstimateProvinceAdapter);

    }

    @Override
    public void initData() {
        costEstimateProvincePresenter.getProvince();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_cost_estimate_province;
    }


    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        tvSdProvince.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Sends the label's current text, which is the matched 山东 province name once
            // getProvinceSuccess has found one.
            bundle.putString("province", TextUtil.isEmptyConvert(tvSdProvince.getText().toString()));
            bundle.putInt("type", type);
            startAty(CostEstimateStationActivity.class, bundle);
        });

        llSearchStation.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            startAty(CostEstimateStationSearchActivity.class, bundle);
        });

        // The position indexes provinceData directly, which lines up with the rows because the
        // adapter was built on this same list.
        costEstimateProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("province", TextUtil.isEmptyConvert(provinceData.get(position).getBrandName()));
            bundle.putInt("type", type);
            startAty(CostEstimateStationActivity.class, bundle);
        });
    }

    @Override
    public void getProvinceSuccess(List<CostEstimateProvinceBean.DataDTO> data) {
        provinceData.clear();
        provinceData.addAll(data);
        costEstimateProvinceAdapter.notifyDataSetChanged();
        // Scans in response order and stops at the first name containing 山东; with no match the
        // label keeps its previous text. Names pass through isEmptyConvert before contains is
        // called.
        for (CostEstimateProvinceBean.DataDTO dataDTO : provinceData) {
            if (TextUtil.isEmptyConvert(dataDTO.getBrandName()).contains("山东")) {
                tvSdProvince.setText(dataDTO.getBrandName());
                break;
            }

        }
    }

    @Override
    public void getProvinceFailure(String msg) {
        // Shows the message with 暂无信息 as the fallback text; the list is not cleared, so it keeps
        // whatever rows it showed before.
        ToastUtils.getInstance().toast(TextUtil.isEmptyConvert(msg, "暂无信息"));
    }
}
