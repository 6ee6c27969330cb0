/*
 * Shows a paged two-column grid of restaurants that can be sorted and filtered by service area. No
 * list is requested until the location callback fires, and then the presenter is asked for the
 * first page and for the service-area list. The presenter answers through the show* callbacks,
 * which fill restaurantData and serviceAreaData. The fields page, orderCase and serviceDetailId
 * hold the current query, and refresh, load-more and both filter popups all reuse them. Tapping a
 * card opens the details screen with that item, and tapping its distance starts navigation from
 * the position stored in Constant.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.amap.api.location.AMapLocation;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.popupwindow.PopUpWindowItemBean;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowFilter;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowList;
import com.belrero.shandonggst.module.servicearea.adapter.RestaurantListAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceRestaurantContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceRestaurantPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceRestaurantActivity extends BaseActivity implements ServiceRestaurantContract.IServiceRestaurantView {
    TextView tvTitle;
    RecyclerView recyclerView;
    ImageView ivBack;
    LinearLayout llFilter;
    LinearLayout llService;
    TextView tvFilter;
    TextView tvService;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;

    /**
     * Rows shown by the adapter. Every change is followed by notifyDataSetChanged, and click
     * handlers index into this list by adapter position, so it must match what the grid shows.
     */
    List<RestaurantListBean.DataDTO.ItemsDTO> restaurantData = new ArrayList<>();
    PopupWindowFilter popupWindowFilter;
    PopupWindowList popupWindowList;
    private RestaurantListAdapter adapter;
    private RequestManager glide;

    /**
     * "-1" selects all service areas. It is the same id given to the "全部" item built in
     * showServiceSuccess, and each popup item's check mark is set by comparing against it.
     */
    String serviceDetailId = "-1";
    /**
     * Page numbers start at 1 and pages hold limit (10) items. Page 1 replaces the list and higher
     * pages append to it.
     */
    int page = 1;
    int limit = 10;
    int orderCase = 1;
    /**
     * Stays empty until showServiceSuccess runs. The service button tests for that and shows a
     * toast instead of the popup.
     */
    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();
    @InjectPresenter
    ServiceRestaurantPresenter presenter;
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

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("餐饮美食");
        glide = Glide.with(getContext());
        Utils.hideSmartFreshFooter(classicsFooter);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RestaurantListAdapter(R.layout.adapter_characteristic_supermarket, restaurantData, glide);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent=new Intent(getContext(),ServiceRestaurantDetailsActivity.class);
                // The item goes in under the "data" key, which is the key
                // ServiceRestaurantDetailsActivity reads back with getSerializableExtra.
                intent.putExtra("data", (Serializable) restaurantData.get(position));
                startActivity(intent);
            }
        });

        // Only the distance view is registered, so the child-click listener below fires for that
        // view alone.
        adapter.addChildClickViewIds(R.id.tv_distance);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The start point is the address and coordinates kept in Constant, and the end
                // point is the tapped restaurant. LatLng takes latitude first, so lat comes before
                // lon here, while the presenter calls pass lon before lat.
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(restaurantData.get(position).getRestaurantName(), new LatLng(restaurantData.get(position).getLat(), restaurantData.get(position).getLng()), "");
                PermissionsCheckerUtils.Permissions(ServiceRestaurantActivity.this, start, end);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves ahead before the request. If page 2 is showing and the load
                // for page 3 fails, showRestaurantFailure steps back to 2, so the next load-more
                // asks for page 3 again.
                page++;
                presenter.initRestaurant(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showRestaurantSuccess replace the list instead of
                // appending.
                page = 1;
                presenter.initRestaurant(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }
        });
    }

    @Override
    public void initData() {
        getLocationData();
    }

    private void getLocationData() {
        // The restaurant list and the service-area list are requested independently, after the
        // location fix. The service filter stays unusable until the second one answers.
        LocationUtils.getLocation(this.getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                // Both requests start only after a successful location callback, and locationError
                // requests nothing.
                presenter.initRestaurant(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                presenter.initRestaurantService();
            }

            @Override
            public void locationError() {
            }
        }, null, 9);
    }


    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());

        llFilter.setOnClickListener(v -> {
            // A new popup is built on every tap and is handed the current orderCase.
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int orderCase, String from) {
                    ServiceRestaurantActivity.this.orderCase = orderCase;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(from);
                    // The list is emptied right away so rows from the old sort disappear before
                    // the first page of the new query arrives.
                    page = 1;
                    restaurantData.clear();
                    adapter.notifyDataSetChanged();
                    presenter.initRestaurant(ServiceRestaurantActivity.this.orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                }
            }, orderCase);
            popupWindowFilter.setPopupGravity(Gravity.BOTTOM);
            popupWindowFilter.setBackground(0);
            popupWindowFilter.setOutSideDismiss(true);
            popupWindowFilter.showPopupWindow(llFilter);
        });

        llService.setOnClickListener(v -> {
            // Check marks are recomputed on every open from serviceDetailId, because a choice made
            // in the popup changes that id after the items were built. The list also stays empty
            // when the service request fails, since showServiceFailure does nothing, so the toast
            // keeps showing.
            if (serviceAreaData != null && !serviceAreaData.isEmpty()) {
                for (PopUpWindowItemBean bean : serviceAreaData) {
                    if (serviceDetailId.equals(bean.getServiceareaDetailId())) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                    @Override
                    public void onService(String serviceareaDetailId, String serviceareaName, int index) {
                        serviceDetailId = serviceareaDetailId;
                        popupWindowList.dismiss();
                        tvService.setText(serviceareaName);
                        // Same reset as the sort filter: back to page 1 with an empty list, then a
                        // fresh request using the new area id.
                        page = 1;
                        restaurantData.clear();
                        adapter.notifyDataSetChanged();
                        presenter.initRestaurant(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                    }
                }, serviceDetailId, serviceAreaData);
                popupWindowList.setPopupGravity(Gravity.BOTTOM);
                popupWindowList.setBackground(0);
                popupWindowList.setOutSideDismiss(true);
                popupWindowList.showPopupWindow(llService);
            } else {
                ToastUtils.getInstance().toast("数据加载中，请稍后...");
            }
        });
    }


    @Override
    public int initLayout() {
        return R.layout.activity_characteristic_supermarket;
    }

    @Override
    public void showRestaurantSuccess(List<RestaurantListBean.DataDTO.ItemsDTO> itemsDTOS) {
        // Page 1 comes from the first load, a refresh or a filter change, and it replaces the
        // rows. Later pages are appended.
        if (page == 1) {
            restaurantData.clear();
        }
        restaurantData.addAll(itemsDTOS);
        adapter.notifyDataSetChanged();
        // One callback answers both refresh and load-more, so both indicators are stopped
        // whichever gesture started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showRestaurantFailure() {
        // A failed load-more leaves the page counter ahead, so step back to retry that page.
        if (page > 1) {
            // Only a page above 1 is stepped back, so a failed first page stays at 1.
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> dataDTOList) {
        // The "全部" entry goes first with id "-1" and starts checked, matching the initial
        // serviceDetailId.
        PopUpWindowItemBean itemBean = new PopUpWindowItemBean();
        itemBean.setItemName("全部");
        itemBean.setServiceareaDetailId("-1");
        itemBean.setChecked(true);
        serviceAreaData.add(itemBean);

        for (HasThisServiceListBean.DataDTO dataDTO : dataDTOList) {
            PopUpWindowItemBean item = new PopUpWindowItemBean();
            // The label is the area name followed by the direction name inside full-width
            // parentheses.
            String directionName = "（" + TextUtil.isEmptyConvert(dataDTO.getDirectionName()) + "）";
            String serviceareaName = TextUtil.isEmptyConvert(dataDTO.getServiceareaName()) + directionName;
            item.setItemName(serviceareaName);
            // This detail id is what a choice in the popup stores into serviceDetailId for later
            // requests.
            item.setServiceareaDetailId(dataDTO.getServiceareaDetailId());
            if (serviceDetailId == dataDTO.getServiceareaId()) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
            serviceAreaData.add(item);
        }
    }

    @Override
    public void showServiceFailure() {

    }
}
