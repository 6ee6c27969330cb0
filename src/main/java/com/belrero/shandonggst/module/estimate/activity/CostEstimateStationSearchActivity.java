/*
 * Searches a province's toll stations by name and returns the picked one to the estimate screen
 * the same way the station list does. Nothing loads when the screen opens: tapping the search text
 * sends the typed name with the province to the presenter. getStationSuccess or getStationFailure
 * then replaces the contents of stationData, the list the adapter was built on. A chosen row
 * brings CostEstimateActivity back to the top, then carries the caller's type to it through the
 * event bus.
 */
package com.belrero.shandonggst.module.estimate.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.module.estimate.adapter.CostEstimateStationAdapter;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateStationBean;
import com.belrero.shandonggst.module.estimate.bean.SortBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateStationContract;
import com.belrero.shandonggst.module.estimate.presenter.CostEstimateStationPresenter;
import com.belrero.shandonggst.module.estimate.utils.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CostEstimateStationSearchActivity extends BaseActivity implements CostEstimateStationContract.ICostEstimateStationView {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvSearch;
    EditText edSearchStation;

    @InjectPresenter
    CostEstimateStationPresenter costEstimateStationPresenter;
    private CostEstimateStationAdapter costEstimateStationAdapter;
    /**
     * Adapter's backing list; it stays empty until the first search responds, and each response
     * replaces its contents in place.
     */
    private List<SortBean> stationData = new ArrayList<>();

    private int type = 0;
    /**
     * Province filter sent with each search; the province screen's search bar opens this screen
     * without a province extra.
     */
    private String province = "";


    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        tvSearch = findViewById(R.id.tv_search);
        edSearchStation = findViewById(R.id.ed_search_station);

    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        // The extra is run through isEmptyConvert because the province screen's search bar does
        // not send a province.
        province = TextUtil.isEmptyConvert(getIntent().getStringExtra("province"));
        // With a province the title reads, for example, 山东收费站; without one it is plain 收费站.
        if (!TextUtil.isEmpty(province)) {
            tvTitle.setText(String.format(Locale.CHINA, "%s收费站", province));
        } else {
            tvTitle.setText("收费站");
        }

        Collections.sort(stationData, new SortComparator());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        costEstimateStationAdapter = new CostEstimateStationAdapter(R.layout.adapter_cost_estimate_station, stationData);
        recyclerView.setAdapter(costEstimateStationAdapter);

    }

    /**
     * No request is made when the screen opens, so the list stays empty until the user searches.
     */
    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_cost_estimate_station_search;
    }


    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        tvSearch.setOnClickListener(v -> {
            String stationName = edSearchStation.getText().toString();
            // Empty input sends no request and leaves the previous results on screen.
            if (!TextUtil.isEmpty(stationName)) {
                costEstimateStationPresenter.getStation(province, stationName);
            }
        });

        // The position indexes stationData, the adapter's own list, so it matches the row the user
        // tapped after each re-sort.
        costEstimateStationAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CostEstimateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            SortBean sortBean = stationData.get(position);
            sortBean.setObj(type);
            EventBus.getDefault().post(new EventMessage(EventMessageCode.SEND_TO_STATION_INFO, "传递收费站信息", sortBean));
        });

    }

    @Override
    public void getStationSuccess(List<CostEstimateStationBean.DataDTO> data) {
        // Results are sorted like the station screen, so each letter header heads its group.
        stationData.clear();
        for (CostEstimateStationBean.DataDTO dataDTO : data) {
            SortBean sortBean = new SortBean(TextUtil.isEmptyConvert(dataDTO.getStationName()));
            sortBean.setCode(TextUtil.isEmptyConvert(dataDTO.getStationId()));
            stationData.add(sortBean);
        }
        Collections.sort(stationData, new SortComparator());
        costEstimateStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStationFailure(String msg) {
        // A failed search clears earlier results as well as showing the message with 暂无信息 as
        // fallback.
        ToastUtils.getInstance().toast(TextUtil.isEmptyConvert(msg, "暂无信息"));
        stationData.clear();
        costEstimateStationAdapter.notifyDataSetChanged();
    }
}
