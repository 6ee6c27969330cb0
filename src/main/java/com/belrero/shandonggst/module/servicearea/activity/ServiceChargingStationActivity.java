/*
 * Shows a paged list of charging stations that the user can sort and limit to one service area,
 * and opens a detail screen or a route prompt for a chosen station. initData asks LocationUtils
 * for a fix, and only its success callback requests the first page and the service-area list from
 * the presenter. The presenter answers through the show* callbacks, which fill the data list
 * shared with the adapter and the serviceAreaData list used by the area popup. Every station
 * request sends the same fields (orderCase, serviceDetailId, page, limit, plus Constant.lon and
 * Constant.lat), so each filter change resets page to 1 before asking again.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.view.popupwindow.PopUpWindowItemBean;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowFilter;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowList;
import com.belrero.shandonggst.module.servicearea.adapter.ChargingStationAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceChargingPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceChargingStationActivity extends BaseActivity implements ServiceChargingContract.IServiceChargingView {
    ImageView ivBack;
    TextView tvTitle;


    @InjectPresenter
    ServiceChargingPresenter presenter;

    RecyclerView recyclerView;
    LinearLayout llFilter, llService;

    TextView tvFilter, tvService;

    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;


    private ChargingStationAdapter adapter;
    /**
     * Backs the adapter by reference, so changes here show up only after notifyDataSetChanged, and
     * click positions index straight into it.
     */
    List<ChargingStationBean.DataDTO.ItemsDTO> data = new ArrayList<>();

    /**
     * "-1" matches the id of the catch-all entry built in showServiceSuccess, so the list starts
     * unfiltered and that entry starts checked.
     */
    String serviceDetailId = "-1";
    /**
     * One-based page number: raised before a load-more request and lowered again by
     * showChargingStationFailure, so a failed page is requested again next time.
     */
    int page = 1;
    int limit = 10;
    int orderCase = 1;

    private RequestManager glide;

    PopupWindowFilter popupWindowFilter;
    PopupWindowList popupWindowList;

    /**
     * Empty until showServiceSuccess runs, and the service-area popup refuses to open while it is
     * empty.
     */
    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_charging_station;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);

        recyclerView = $(R.id.recyclerView);

        ivBack = $(R.id.iv_back);

        llFilter = $(R.id.ll_filter);

        llService = $(R.id.ll_service);

        tvFilter = $(R.id.tv_filter);
        tvService = $(R.id.tv_service);
        smartRefreshLayout = $(R.id.smartRefresh);
        classicsFooter = $(R.id.classicsFooter);

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tvTitle.setText("充电站");
        glide = Glide.with(getContext());
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChargingStationAdapter(R.layout.adapter_charging_station, data, glide);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter was built on the same list, so position maps directly to a row here.
                ChargingStationBean.DataDTO.ItemsDTO itemsDTO = data.get(position);
                Intent intent = new Intent(getContext(), ServiceChargingStationDetailsActivity.class);
                // Sent as a Serializable extra, which the detail screen reads back with
                // getSerializableExtra under the same "data" key.
                intent.putExtra("data",itemsDTO);
                startActivity(intent);
            }
        });
        // Only tv_distance is registered, so the child-click listener below fires for that view
        // alone.
        adapter.addChildClickViewIds(R.id.tv_distance);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Origin is the address and coordinates held in Constant, and the destination is
                // the tapped station. Both LatLng values are built latitude first.
                Poi poi = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi poi2 = new Poi(data.get(position).getAddress(), new LatLng(data.get(position).getStationLat(), data.get(position).getStationLng()), "");
                PermissionsCheckerUtils.Permissions(ServiceChargingStationActivity.this, poi, poi2);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incrementing first means the request asks for the next page; with limit 10, page
                // 2 covers rows 11 to 20.
                page++;
                presenter.initChargingStation(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes showChargingStationSuccess clear the list before adding, so a
                // refresh replaces rather than appends.
                page = 1;
                presenter.initChargingStation(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }
        });
    }

    private void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                // The request reads Constant.lon and Constant.lat rather than the location
                // argument. Nothing is requested when locationError fires, so the list and the
                // area popup stay empty.
                presenter.initChargingStation(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                presenter.initChargingStationService();
            }

            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public void initData() {
        getLocationData();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        llFilter.setOnClickListener(view -> {
            // A new popup is built on each tap and given the current orderCase, so it opens on the
            // sort already in use.
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int order, String orderStr) {
                    orderCase = order;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(orderStr);
                    // Clearing the list before the request keeps rows in the old order off screen
                    // while the new page loads. Page 1 then makes the success callback replace
                    // rather than append.
                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presenter.initChargingStation(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                }
            }, orderCase);
            popupWindowFilter.setPopupGravity(Gravity.BOTTOM);
            popupWindowFilter.setBackground(0);
            popupWindowFilter.setOutSideDismiss(true);
            popupWindowFilter.showPopupWindow(llFilter);
        });
        llService.setOnClickListener(view -> {
            // Blocks the popup until showServiceSuccess has filled the list.
            if (serviceAreaData == null || serviceAreaData.isEmpty()) {
                ToastUtils.getInstance().toast("数据加载中，请稍后...");
                return;
            }
            // Re-syncs every checked flag to the current serviceDetailId on each open. After
            // picking an area with id "12", only that entry is checked and the "-1" entry is
            // cleared.
            for (PopUpWindowItemBean bean : serviceAreaData) {
                if (serviceDetailId.equals(bean.getServiceareaDetailId())) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
            popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                @Override
                public void onService(String serviceId, String name, int positionList) {
                    // The chosen id is kept for every later refresh and load-more, and on
                    // reopening the popup it decides which entry is checked.
                    serviceDetailId = serviceId;
                    popupWindowList.dismiss();
                    tvService.setText(name);
                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presenter.initChargingStation(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                }
            }, serviceDetailId, serviceAreaData);
            popupWindowList.setPopupGravity(Gravity.BOTTOM);
            popupWindowList.setBackground(0);
            popupWindowList.setOutSideDismiss(true);
            popupWindowList.showPopupWindow(llService);
        });
    }

    @Override
    public void showChargingStationSuccess(List<ChargingStationBean.DataDTO.ItemsDTO> itemsDTO) {
        // Page 1 replaces the rows and later pages append. A page 2 result of 10 items after a
        // first page of 10 leaves 20 rows.
        if (page == 1) {
            data.clear();
        }
        data.addAll(itemsDTO);
        adapter.notifyDataSetChanged();
        // The same callback answers both refresh and load-more, so both indicators are finished
        // whichever one started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showChargingStationFailure() {
        // Stepping back keeps page on the last loaded page: a failed page 3 returns it to 2, and
        // page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> itemsDTO) {
        // The first entry uses id "-1", the value serviceDetailId starts with, meaning no
        // service-area filter.
        PopUpWindowItemBean popUpWindowItemBean = new PopUpWindowItemBean();
        popUpWindowItemBean.setItemName("全部");
        popUpWindowItemBean.setServiceareaDetailId("-1");
        popUpWindowItemBean.setChecked(true);
        serviceAreaData.add(popUpWindowItemBean);
        for (HasThisServiceListBean.DataDTO item : itemsDTO) {
            PopUpWindowItemBean pop = new PopUpWindowItemBean();
            // Label is the area name followed by its direction in full-width parentheses, each
            // part passed through TextUtil.isEmptyConvert.
            pop.setItemName(TextUtil.isEmptyConvert(item.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(item.getDirectionName()) + "）");
            pop.setServiceareaDetailId(item.getServiceareaDetailId());
            // The flags set here are overwritten each time the popup is opened, because the
            // llService click sets every entry's flag from serviceDetailId.
            if (serviceDetailId == item.getServiceareaId()) {
                pop.setChecked(true);
            } else {
                pop.setChecked(false);
            }
            serviceAreaData.add(pop);
        }
    }

    @Override
    public void showServiceFailure() {

    }
}
