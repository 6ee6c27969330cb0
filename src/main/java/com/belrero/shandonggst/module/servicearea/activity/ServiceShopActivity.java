/*
 * Lists shops in a two-column paged grid, filtered by a sort order and a selected service area.
 * Nothing is requested until the location lookup calls back, and that callback asks for the first
 * page and for the list of service areas. Pull-to-refresh, load-more and both filter popups all
 * reset or advance the shared page counter. Each of them then calls presenter.initSpecialShop with
 * orderCase, serviceDetailId and Constant.lon/lat. The presenter answers through
 * showSpecialShopSuccess or showSpecialShopFailure, which merge rows into goodsData and end the
 * refresh state, and tapping a row hands that row to ServiceShopDetailsActivity.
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

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.view.popupwindow.PopUpWindowItemBean;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowFilter;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowList;
import com.belrero.shandonggst.module.servicearea.adapter.CharacteristicSupermarketAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceShopContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceShopPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @类名:特色商超
 */
public class ServiceShopActivity extends BaseActivity implements ServiceShopContract.IServiceMainView {

    @InjectPresenter
    ServiceShopPresenter presenter;
    private CharacteristicSupermarketAdapter adapter;
    /**
     * goodsData is the same list instance the adapter displays, so it is changed in place with
     * clear/addAll and followed by notifyDataSetChanged rather than reassigned.
     */
    List<SpecialShopBean.DataDTO.ItemsDTO> goodsData = new ArrayList<>();
    PopupWindowList popupWindowList;
    PopupWindowFilter popupWindowFilter;
    /**
     * "-1" is the id given to the first popup entry built in showServiceSuccess, so that entry
     * counts as selected until the user picks an area.
     */
    String serviceDetailId = "-1";
    /**
     * page is 1-based. Load-more raises it before requesting and showSpecialShopFailure rolls it
     * back, so a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    int page = 1;
    int limit = 10;
    /**
     * Passed back into PopupWindowFilter when it opens, so the popup starts on the current sort.
     */
    int orderCase = 1;
    private RequestManager glide;
    /**
     * Filled by showServiceSuccess. While it is still empty, the service click handler only shows
     * a toast instead of opening the popup.
     */
    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();

    TextView tvTitle;

    RecyclerView recyclerView;
    ImageView ivBack;
    LinearLayout llFilter;
    LinearLayout llService;
    TextView tvFilter;
    TextView tvService;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;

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

        tvTitle.setText("特色商超");

        glide = Glide.with(getContext());
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CharacteristicSupermarketAdapter(R.layout.adapter_characteristic_supermarket, goodsData, glide);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ServiceShopDetailsActivity.class);
                // The row is cast to Serializable for the extra, and ServiceShopDetailsActivity
                // reads it back under the same "data" key.
                intent.putExtra("data", (Serializable) goodsData.get(position));
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the presenter receives the next page number, and
                // showSpecialShopFailure undoes this if the request fails.
                page++;
                presenter.initSpecialShop(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showSpecialShopSuccess clear goodsData before adding the
                // reply, so a refresh replaces the rows rather than appending.
                page = 1;
                presenter.initSpecialShop(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
            }
        });
    }

    @Override
    public void initData() {

        // Neither presenter call is made here; both wait for the location callback in
        // getLocationData.
        getLocationData();


    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });

        llFilter.setOnClickListener(view -> {

            // A new popup is built on each tap. The callback parameter shadows the field, hence
            // the qualified ServiceShopActivity.this.orderCase when storing the chosen sort.
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int orderCase, String title) {
                    ServiceShopActivity.this.orderCase = orderCase;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(title);
                    // Clearing and notifying before the request empties the grid at once, so rows
                    // from the old sort are not shown while waiting.
                    page = 1;
                    goodsData.clear();
                    adapter.notifyDataSetChanged();
                    presenter.initSpecialShop(ServiceShopActivity.this.orderCase , serviceDetailId, Constant.lon, Constant.lat, page, limit);

                }
            }, this.orderCase);
            popupWindowFilter.setPopupGravity(Gravity.BOTTOM)
                    .setBackground(0)
                    .setOutSideDismiss(true)
                    .showPopupWindow(llFilter);


        });

        llService.setOnClickListener(view -> {
            // Each entry's checked flag is recomputed by string equality with serviceDetailId
            // before the popup opens. For example, after picking id "12" only that entry is
            // checked and the "-1" entry is not.
            if (serviceAreaData != null && !serviceAreaData.isEmpty()) {
                for (PopUpWindowItemBean bean : serviceAreaData
                ) {
                    if (serviceDetailId.equals(bean.getServiceareaDetailId())) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }

                popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                    @Override
                    public void onService(String newServiceDetailId, String serviceDetailName, int index) {
                        // The chosen id is kept in the field, so every later refresh, load-more
                        // and sort change reuses it.
                        serviceDetailId = newServiceDetailId;
                        popupWindowList.dismiss();
                        tvService.setText(serviceDetailName);
                        page = 1;
                        goodsData.clear();
                        adapter.notifyDataSetChanged();
                        presenter.initSpecialShop(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);

                    }
                }, serviceDetailId, serviceAreaData);

                popupWindowList.setPopupGravity(Gravity.BOTTOM)
                        .setBackground(0)
                        .setOutSideDismiss(true)
                        .showPopupWindow(llService);

            } else {
                // Reached only while serviceAreaData is empty, i.e. before showServiceSuccess has
                // added anything.
                ToastUtils.getInstance().toast("数据加载中，请稍后...");
            }
        });
    }

    /**
     *  获取位置信息后再请求数据
     *
     */
    private void getLocationData(){
        LocationUtils.getLocation(this.getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                // The aMapLocation argument is not read; coordinates come from Constant.lon/lat.
                // If locationError fires instead, neither request is made.
                presenter.initSpecialShop(orderCase, serviceDetailId, Constant.lon, Constant.lat, page, limit);
                presenter.initSpecialShopService();

            }

            @Override
            public void locationError() {

            }
        }, null, 9);

    }

    @Override
    public void showSpecialShopSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> data) {

        // Page 1 means a refresh or filter change, so old rows are dropped, while later pages are
        // appended. An empty reply on page 1 leaves the grid empty.
        if (page == 1) {
            goodsData.clear();
        }
        goodsData.addAll(data);
        adapter.notifyDataSetChanged();
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showSpecialShopFailure() {
        // Only pages above 1 are rolled back, so a failed first load keeps page at 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> data) {
        // The popup list starts with an entry of id "-1", checked by default, followed by one
        // entry per returned area.
        PopUpWindowItemBean popUpWindowItemBean = new PopUpWindowItemBean();
        popUpWindowItemBean.setItemName("全部");
        popUpWindowItemBean.setServiceareaDetailId("-1");
        popUpWindowItemBean.setChecked(true);
        serviceAreaData.add(popUpWindowItemBean);
        for (HasThisServiceListBean.DataDTO bean : data
        ) {
            PopUpWindowItemBean itemBean = new PopUpWindowItemBean();
            // The label is the area name followed by its direction inside full-width parentheses,
            // each passed through TextUtil.isEmptyConvert.
            itemBean.setItemName(TextUtil.isEmptyConvert(bean.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(bean.getDirectionName()) + "）");
            itemBean.setServiceareaDetailId(bean.getServiceareaDetailId());
            if (serviceDetailId == bean.getServiceareaId()) {
                itemBean.setChecked(true);
            } else {

                itemBean.setChecked(false);
            }
            serviceAreaData.add(itemBean);
        }


    }

    @Override
    public void showServiceFailure() {

    }


    @Override
    public int initLayout() {
        return R.layout.activity_characteristic_supermarket;
    }


}
