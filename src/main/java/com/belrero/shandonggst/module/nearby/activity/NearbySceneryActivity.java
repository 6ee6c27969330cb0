/*
 * Shows a paged list of scenic spots near the device's current position. initData asks
 * LocationUtils for a position fix. Its callback stores latitude and longitude, hands them to the
 * adapter for distance display and requests page one through the presenter. The presenter's answer
 * comes back in showNearbyScenerySuccess or showErrorMessage, which work on the shared page
 * counter and on the sceneryData list the adapter draws from. Tapping a row opens that row's URL
 * in WebLinkActivity.
 */
package com.belrero.shandonggst.module.nearby.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.RefreshUtils;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.module.nearby.adapter.NearbySceneryAdapter;
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean;
import com.belrero.shandonggst.module.nearby.contract.NearbySceneryContract;
import com.belrero.shandonggst.module.nearby.presenter.NearbySceneryPresenter;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.List;

public class NearbySceneryActivity extends BaseActivity implements NearbySceneryContract.INearbySceneryView {

    @InjectPresenter
    private NearbySceneryPresenter presenter;

    RecyclerView recyclerView;
    ClassicsFooter classicsFooter;
    SmartRefreshLayout smartRefresh;
    TextView tvTitle;
    ImageView ivBack;

    private NearbySceneryAdapter nearbySceneryAdapter;

    private RequestManager glide;

    /**
     * Backing list handed to the adapter in initView; the click handler reads rows from it by
     * position, and RefreshUtils receives it together with each new page of rows.
     */
    private List<NearbySceneryBean.DataDTO> sceneryData = new ArrayList<>();

    /**
     * 1-based page number sent to the presenter; load-more raises it before requesting, and a
     * failed request lowers it again.
     */
    private int page = 1;
    /**
     * Both hold 0.0 until the location callback fills them in.
     */
    private double latitude;
    private double longitude;


    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        recyclerView = $(R.id.recyclerView);
        classicsFooter = $(R.id.classicsFooter);
        smartRefresh = $(R.id.smartRefresh);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_nearby_scenery;
    }

    @Override
    public void initView() {
        tvTitle.setText("景区推荐");

        glide = Glide.with(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built with the coordinates as they stand at this moment, so distances are measured from
        // 0.0 until setLatLon supplies a real fix.
        nearbySceneryAdapter = new NearbySceneryAdapter(R.layout.adapter_nearby_scenery_item, sceneryData, glide, this.latitude, this.longitude);
        recyclerView.setAdapter(nearbySceneryAdapter);

        nearbySceneryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(WebLinkActivity.TITLE, "景区推荐");
            bundle.putString(WebLinkActivity.URL, sceneryData.get(position).getUrl());
            startAty(WebLinkActivity.class, bundle);
        });

        // Pull-to-refresh and load-more both start switched off, so the listener below fires only
        // once the layout has them enabled again.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initNearbySceneryList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and pushes the stored coordinates into the adapter
                // again before refetching.
                page = 1;
                nearbySceneryAdapter.setLatLon(latitude, longitude);
                initNearbySceneryList();
            }
        });
    }

    @Override
    public void initData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                // This callback uses nearbySceneryAdapter, so it relies on initView having created
                // the adapter before the fix arrives.
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();

                nearbySceneryAdapter.setLatLon(latitude, longitude);
                initNearbySceneryList();
            }

            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
    }

    private void initNearbySceneryList() {
        // The presenter takes longitude before latitude, the reverse of the order in the adapter's
        // setLatLon.
        presenter.initNearbySceneryList(longitude, latitude, page);
    }

    @Override
    public void showNearbyScenerySuccess(NearbySceneryBean nearbySceneryBean) {
        List<NearbySceneryBean.DataDTO> dataDTO = nearbySceneryBean.getData();
        // Passes the current page, a page size of 10, the existing list, the new rows, the adapter
        // and the refresh layout to RefreshUtils, which decides how the rows and the layout state
        // are applied.
        RefreshUtils.getInstance().setRefreshSettingSuccess(page, 10, false, sceneryData, dataDTO, nearbySceneryAdapter, smartRefresh, null);
    }

    @Override
    public void showErrorMessage(String string) {
        // Undoes the increment from onLoadMore so that a retry asks for the same page: a failure
        // while loading page 3 puts page back to 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.getInstance().toast(string);
    }
}
