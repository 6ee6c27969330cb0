/*
 * Shows a paged, sortable and filterable list of mother-and-baby rooms, with an image banner above
 * it and a scroll-linked title bar. initData waits for a location fix and then asks the presenter
 * for the first list page, the banner and the service-area choices. The presenter answers through
 * the show* callbacks. Every list request reads the shared fields page, limit, orderCase and
 * serviceDetailId, so refresh, load-more and both filter popups only change those fields and then
 * request again. Results land in the data list, which the adapter also holds.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ScreenUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.MyBanner;
import com.belrero.shandonggst.core.view.popupwindow.PopUpWindowItemBean;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowFilter;
import com.belrero.shandonggst.core.view.popupwindow.PopupWindowList;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.servicearea.adapter.MomHomeAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMomHomeContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceMomHomePresenter;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 妈妈小屋首页
 */
public class ServiceMomHomeActivity extends BaseActivity implements ServiceMomHomeContract.IServiceMomHomeView {

    @InjectPresenter
    ServiceMomHomePresenter serviceMomHomePresenter;

    TextView tvTitle;
    RelativeLayout rlTitle;

    MyBanner banner;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;

    ImageView ivBack;
    LinearLayout llFilter;
    LinearLayout llService;
    TextView tvFilter;
    TextView tvService;

    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;

    private MomHomeAdapter adapter;
    /**
     * This same instance is handed to the adapter, so it is mutated in place and then
     * notifyDataSetChanged is called. Item clicks index into it by adapter position.
     */
    List<ServiceMomHomeBean.DataDTO.ItemsDTO> data = new ArrayList<>();
    private RequestManager glide;
    /**
     * Inside anonymous listeners `this` is the listener, so the scroll handler uses this field to
     * pass the activity to ImmersionBar.
     */
    private Activity thisActivity = this;

    /**
     * "-1" is the id given to the "全部" entry built in showServiceSuccess, so at start that entry
     * is the selected service filter.
     */
    String serviceDetailId = "-1";
    /**
     * 1-based page number. Load-more raises it before requesting, refresh and filter changes reset
     * it to 1, and a failed request rolls it back.
     */
    int page = 1;
    int limit = 10;
    /**
     * Sort option sent with every list request. It starts at 1 and is replaced by the value picked
     * in PopupWindowFilter.
     */
    int orderCase = 1;

    private List<String> bannerList = new ArrayList<>();
    /**
     * Kept next to bannerList in the same order, so a banner click position can look up its link
     * address.
     */
    private List<HomeBannerBean.DataDTO> bannerData;

    PopupWindowFilter popupWindowFilter;
    PopupWindowList popupWindowList;
    /**
     * Entries for the service popup. The list is empty until showServiceSuccess runs, and the
     * click handler refuses to open the popup while it is empty.
     */
    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_mom_home;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        rlTitle = $(R.id.rl_title);
        banner = $(R.id.banner);
        nestedScrollView = $(R.id.nestedScrollView);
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
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("妈妈小屋");
        glide = Glide.with(getContext());

        Utils.hideSmartFreshFooter(classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets the RecyclerView scroll as part of the NestedScrollView, whose scrollY drives the
        // title colour change below.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MomHomeAdapter(R.layout.adapter_mom_home, data, glide);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ServiceMomHomeDetailsActivity.class);
                // The item must be Serializable for this cast to succeed.
                // ServiceMomHomeDetailsActivity reads it back under the same "data" key.
                intent.putExtra("data", (Serializable) data.get(position));
                startActivity(intent);
            }
        });

        // Registering tv_distance as a child click view routes taps on it to the child listener
        // instead of opening the details screen.
        adapter.addChildClickViewIds(R.id.tv_distance);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The route starts from the coordinates held in Constant and ends at the item,
                // labelled "name（direction）". For example, area A with direction B gives "A（B）".
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(data.get(position).getServiceareaName() + "（" + data.get(position).getDirectionName() + "）",
                        new LatLng(data.get(position).getLat(), data.get(position).getLng()), "");
                PermissionsCheckerUtils.Permissions(ServiceMomHomeActivity.this, start, end);
            }
        });

        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the current scroll offset reaches 146dp, the title bar and status bar turn
                // solid green; below that they are transparent. This runs on every scroll event,
                // so ImmersionBar is re-initialised each time.
                if (scrollY >= ScreenUtils.dip2px(getContext(), 146)) {
                    rlTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_039245));
                    ImmersionBar.with(thisActivity)
                            .statusBarColor(R.color.green_039245)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    rlTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    ImmersionBar.with(thisActivity)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .init();
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If it fails, showMomHomeFailure lowers it
                // again, so the next pull retries the same page. For example, page 2 becomes 3,
                // then falls back to 2 on failure.
                page++;
                serviceMomHomePresenter.initMomHome(orderCase, serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showMomHomeSuccess clear the old rows before adding the
                // fresh ones.
                page = 1;
                serviceMomHomePresenter.initMomHome(orderCase, serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
            }
        });
    }

    @Override
    public void initData() {
        getLocationData();
    }

    private void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                // The AMapLocation passed in is not read. The request sends the coordinates stored
                // in Constant, and all three loads start only after this callback fires.
                serviceMomHomePresenter.initMomHome(orderCase, serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
                serviceMomHomePresenter.initBannerData(6,1,1);
                serviceMomHomePresenter.initMomHomeService();
            }

            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> finishAty());

        llFilter.setOnClickListener(view -> {
            // A new popup is built on each tap and given the current orderCase, so it can mark the
            // active choice.
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int orderCase1, String orderCaseString) {
                    orderCase = orderCase1;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(orderCaseString);

                    // Clearing at once stops rows from the old sort staying on screen while the
                    // new page 1 loads.
                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    serviceMomHomePresenter.initMomHome(orderCase, serviceDetailId, Constant.lon,
                            Constant.lat, page, limit);
                }
            }, orderCase);
            popupWindowFilter.setPopupGravity(Gravity.BOTTOM);
            popupWindowFilter.setBackground(0);
            popupWindowFilter.setOutSideDismiss(true);
            popupWindowFilter.showPopupWindow(llFilter);
        });

        llService.setOnClickListener(view -> {
            // The service choices arrive asynchronously from initMomHomeService, so until then
            // there is nothing to show.
            if (serviceAreaData == null || serviceAreaData.isEmpty()) {
                ToastUtils.getInstance().toast("数据加载中，请稍后...");
                return;
            }

            // Re-syncs the checked flags to the current filter before showing, so only entries
            // whose id equals serviceDetailId appear ticked.
            for (PopUpWindowItemBean hasThisServiceListBean : serviceAreaData) {
                if (serviceDetailId.equals(hasThisServiceListBean.getServiceareaDetailId())) {
                    hasThisServiceListBean.setChecked(true);
                } else {
                    hasThisServiceListBean.setChecked(false);
                }
            }

            popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                @Override
                public void onService(String serviceDetailId, String serviceName, int index) {
                    // The parameter shadows the field, so the field is set through the qualified
                    // this. The request below passes the parameter, which holds the same value.
                    ServiceMomHomeActivity.this.serviceDetailId = serviceDetailId;
                    popupWindowList.dismiss();
                    tvService.setText(serviceName);

                    page = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    serviceMomHomePresenter.initMomHome(orderCase, serviceDetailId, Constant.lon,
                            Constant.lat, page, limit);
                }
            }, serviceDetailId, serviceAreaData);
            popupWindowList.setPopupGravity(Gravity.BOTTOM);
            popupWindowList.setBackground(0);
            popupWindowList.setOutSideDismiss(true);
            popupWindowList.showPopupWindow(llService);
        });
    }

    @Override
    public void showMomHomeSuccess(List<ServiceMomHomeBean.DataDTO.ItemsDTO> list) {
        // Page 1 replaces the list and later pages append to it. For example, with limit 10, page
        // 3 adds up to 10 rows after the existing 20.
        if (page == 1) {
            data.clear();
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // Both finish calls are made because this callback does not know whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMomHomeFailure() {
        // Undoes the increment from onLoadMore but never drops below 1, so a failed refresh keeps
        // page at 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showBannerSuccess(List<HomeBannerBean.DataDTO> list) {
        // An empty or missing result returns early, leaving the banner untouched and bannerData
        // unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }

        bannerData = list;
        bannerList.clear();
        // Builds the URL list in the same order as bannerData, so both lists share positions.
        for (int i = 0; i < list.size(); i++) {
            bannerList.add(list.get(i).getUrl());
        }
        initBanner();
    }

    @Override
    public void showBannerFailure() {

    }

    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is in pixels. It only takes visible effect because clipping to the
                // outline is switched on next.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F);
            }
        });
        banner.setClipToOutline(true);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //添加 OnBannerListener 监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Handles the link in three ways: an empty link does nothing, one specific
                // "/pages" route opens a fixed web page, and any other "/pages" route is ignored.
                // Every remaining link is opened as a URL in WebLinkActivity with the title "详情".
                String linkAddress = bannerData.get(position).getLinkAddress();
                if (TextUtil.isEmpty(linkAddress)) {
                    return;
                }
                Map<String, Object> paramsMap = new HashMap<>();
                if ("/pages/handMade/handMade?noTab=true".equalsIgnoreCase(linkAddress)) {
                    paramsMap.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ");
                } else {
                    if (linkAddress.startsWith("/pages")) {
                        return;
                    }
                    paramsMap.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(linkAddress));
                }
                paramsMap.put(WebLinkActivity.TITLE, "详情");
                paramsMap.put(WebLinkActivity.HAS_TITLE, true);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, paramsMap, getContext());
            }
        });
    }

    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list) {
        // A "全部" entry with id "-1" always comes first and starts checked, matching the default
        // serviceDetailId.
        PopUpWindowItemBean allService = new PopUpWindowItemBean();
        allService.setItemName("全部");
        allService.setServiceareaDetailId("-1");
        allService.setChecked(true);
        serviceAreaData.add(allService);

        for (HasThisServiceListBean.DataDTO dataDTO : list) {
            PopUpWindowItemBean hasThisServiceListBean = new PopUpWindowItemBean();
            // Each label is "serviceareaName（directionName）", with isEmptyConvert applied to each
            // part before joining.
            hasThisServiceListBean.setItemName(TextUtil.isEmptyConvert(dataDTO.getServiceareaName())
                    + "（" + TextUtil.isEmptyConvert(dataDTO.getDirectionName()) + "）");
            hasThisServiceListBean.setServiceareaDetailId(dataDTO.getServiceareaDetailId());
            if (serviceDetailId == dataDTO.getServiceareaId()) {
                hasThisServiceListBean.setChecked(true);
            } else {
                hasThisServiceListBean.setChecked(false);
            }
            serviceAreaData.add(hasThisServiceListBean);
        }
    }

    @Override
    public void showServiceFailure() {

    }
}
