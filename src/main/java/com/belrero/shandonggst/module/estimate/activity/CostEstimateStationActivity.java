/*
 * Shows the toll stations of one province as an alphabetised list with a letter side bar, and
 * hands the chosen station back to the estimate screen. initData asks the presenter for all
 * stations of the province from the intent; getStationSuccess wraps each result in a SortBean,
 * sorts with SortComparator and refreshes the adapter. The side bar and the scroll listener keep
 * list position and highlighted letter in step through the shared stationData list and the
 * mScrollState flag. Choosing a row brings CostEstimateActivity to the top of the stack, then
 * posts the station on the event bus with the caller's type attached.
 */
package com.belrero.shandonggst.module.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.manager.EventMessage;
import com.belrero.shandonggst.core.manager.EventMessageCode;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.view.slideBar.SideBarLayout;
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

public class CostEstimateStationActivity extends BaseActivity implements CostEstimateStationContract.ICostEstimateStationView {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    SideBarLayout sideBarLayout;
    TextView tvSearch;
    LinearLayout llSearchStation;

    @InjectPresenter
    CostEstimateStationPresenter costEstimateStationPresenter;
    private CostEstimateStationAdapter costEstimateStationAdapter;
    /**
     * Sorted rows shared by the adapter, the side-bar lookup and the scroll listener; each
     * response clears and refills it in place.
     */
    private List<SortBean> stationData = new ArrayList<>();

    private int type = 0;
    private String province = "";
    /**
     * -1 means no scroll is being tracked; onScrollStateChanged stores the latest RecyclerView
     * state here and onScrolled sets it back to -1 once that state is idle.
     */
    private int mScrollState = -1;

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        sideBarLayout = findViewById(R.id.sideBar);
        tvSearch = findViewById(R.id.tv_search);
        llSearchStation = findViewById(R.id.ll_search_station);


    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        province = getIntent().getStringExtra("province");
        // The title is the province name followed by 收费站, so 山东 gives 山东收费站.
        tvTitle.setText(String.format(Locale.CHINA, "%s收费站", province));

        // Snapping to the start makes a side-bar jump put the target station at the top of the
        // list rather than just bringing it into view.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return super.SNAP_TO_START;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        costEstimateStationAdapter = new CostEstimateStationAdapter(R.layout.adapter_cost_estimate_station, stationData);
        recyclerView.setAdapter(costEstimateStationAdapter);

        // Picks the first row whose word equals the tapped letter; a letter with no matching row
        // leaves position at -1, and the list stays where it is.
        sideBarLayout.setSideBarLayout(s -> {
            int position = -1;
            for (int i = 0; i < stationData.size(); i++) {
                if (s.equals(stationData.get(i).getWord())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                // The same scroller instance is reused for every jump, with only its target
                // position changed.
                linearSmoothScroller.setTargetPosition(position);
                manager.startSmoothScroll(linearSmoothScroller);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled after layout passes with no state change, for
                // example after notifyDataSetChanged; the -1 check skips those calls.
                if (mScrollState != -1) {
                    int firstVisibleItemPosition = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // Row 0 is the fallback if the layout manager were not linear; initView
                        // installs a LinearLayoutManager.
                        firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    sideBarLayout.onItemScrollUpdateSideBarText(stationData.get(firstVisibleItemPosition).getWord());
                    // After the state turns idle, the next onScrolled call still updates the
                    // letter once and then clears the flag, so later layout-only calls are
                    // ignored.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }

            }
        });

    }

    @Override
    public void initData() {
        // An empty keyword requests the whole province; the search screen passes the typed name in
        // this same argument.
        costEstimateStationPresenter.getStation(province, "");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_cost_estimate_station;
    }


    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        // Scrolls to a fixed row index of 19 rather than opening a search.
        tvSearch.setOnClickListener(v -> {
            recyclerView.smoothScrollToPosition(19);
        });

        llSearchStation.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("province", TextUtil.isEmptyConvert(province));
            bundle.putInt("type", type);
            startAty(CostEstimateStationSearchActivity.class, bundle);
        });

        // CLEAR_TOP with SINGLE_TOP returns to an existing CostEstimateActivity and closes the
        // screens above it instead of stacking a new copy. The station is posted after the intent
        // is sent, with the caller's type stored on the bean through setObj.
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
        stationData.clear();

        for (CostEstimateStationBean.DataDTO dataDTO : data) {
            // Station name and id both pass through isEmptyConvert before being wrapped, so each
            // SortBean is built from converted values.
            SortBean sortBean = new SortBean(TextUtil.isEmptyConvert(dataDTO.getStationName()));
            sortBean.setCode(TextUtil.isEmptyConvert(dataDTO.getStationId()));
            stationData.add(sortBean);
        }

        // Sorting before notifyDataSetChanged means the adapter, the side-bar lookup and the
        // scroll listener all see the same order.
        Collections.sort(stationData, new SortComparator());

        costEstimateStationAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStationFailure(String msg) {
        // Unlike the province screen, a failure here also empties the list, so stations from an
        // earlier response are not left on screen.
        ToastUtils.getInstance().toast(TextUtil.isEmptyConvert(msg, "暂无信息"));
        stationData.clear();
        costEstimateStationAdapter.notifyDataSetChanged();
    }
}
