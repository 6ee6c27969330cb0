/*
 * Shows a paged list of driver-home entries under a rounded, auto-playing banner, with sort and
 * service-area popups and a title bar that turns solid once the page scrolls down. initView and
 * onViewClick use the views that findView looks up, so findView has to run first. initData asks
 * for a location, and its callback asks the presenter for the first list page, the banner and the
 * service-area choices. The presenter answers through the show...Success and show...Failure
 * methods. The fields page, orderCase and serviceDetailId hold the current query; every list
 * request reads them, and each popup resets page to 1 before asking again.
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
import com.belrero.shandonggst.module.servicearea.adapter.DriverHomeAdapter;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceDriverHomeBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceDriverHomeContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceDriverHomePresenter;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's view interface, so each presenter result lands in one of the show...
 * methods below.
 */
public class ServiceDriverHomeActivity extends BaseActivity implements ServiceDriverHomeContract.IServiceDriverHomeView {

    @InjectPresenter
    ServiceDriverHomePresenter serviceDriverHomePresenter;

    /**
     * Kept so the scroll lambda can hand ImmersionBar the activity itself rather than a context.
     */
    private Activity thisActivity = this;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlTitle;
    MyBanner banner;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;
    LinearLayout llFilter, llService;
    private DriverHomeAdapter adapter;
    /**
     * The list given to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    List<ServiceDriverHomeBean.DataDTO.ItemsDTO> data = new ArrayList<>();

    PopupWindowFilter popupWindowFilter;
    PopupWindowList popupWindowList;
    SmartRefreshLayout smartRefreshLayout;
    ClassicsFooter classicsFooter;
    private RequestManager glide;
    TextView tvFilter, tvService;

    /**
     * "-1" matches the id given to the "全部" entry in showServiceSuccess, so on first open of the
     * service popup that entry is the one checked.
     */
    String serviceDetailId = "-1";
    /**
     * One-based page number, sent with limit 10, so page 3 asks for items 21 to 30.
     */
    int page = 1;
    int limit = 10;
    /**
     * Sort choice sent with each list request; it is also passed to the filter popup so that popup
     * can mark the current choice.
     */
    int orderCase = 1;

    /**
     * Holds banner image URLs in the same order as bannerData, so a click position indexes both
     * lists alike.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<HomeBannerBean.DataDTO> bannerData;
    private List<PopUpWindowItemBean> serviceAreaData = new ArrayList<>();

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        rlTitle = $(R.id.rl_title);
        banner = $(R.id.banner);
        nestedScrollView = $(R.id.nestedScrollView);
        recyclerView = $(R.id.recyclerView);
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

        tvTitle.setText("司机之家");
        glide = Glide.with(getContext());
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the outer NestedScrollView scrolls the banner and list
        // together, and its scroll listener below drives the title color.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DriverHomeAdapter(R.layout.adapter_driver_home, data, glide);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ServiceDriverHomeDetailsActivity.class);
                // The tapped item goes to the details screen under the key "data".
                intent.putExtra("data", (Serializable) data.get(position));
                startActivity(intent);
            }
        });
        // Only taps on tv_distance inside a row reach the child-click listener.
        adapter.addChildClickViewIds(R.id.tv_distance);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The start point is the shared Constant address and coordinates; the end point
                // labels the area as name plus direction in full-width brackets, using the item's
                // own lat and lng, and both points go to PermissionsCheckerUtils.Permissions.
                Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi end = new Poi(data.get(position).getServiceareaName() + "（" + data.get(position).getDirectionName() + "）",
                        new LatLng(data.get(position).getLat(), data.get(position).getLng()), "");
                PermissionsCheckerUtils.Permissions(ServiceDriverHomeActivity.this, start, end);
            }
        });

        // Below the threshold both the title bar and the status bar go back to transparent, so
        // scrolling back up undoes the solid look.
        nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is 146dp in pixels, e.g. 438 px at density 3. It is tested against the
            // current scrollY. ImmersionBar is set up again on every scroll event.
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
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showDriverHomeFailure lowers it again if
                // that request fails.
                page = page + 1;
                serviceDriverHomePresenter.initDriverHome(orderCase, serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so showDriverHomeSuccess replaces the list instead of appending
                // to it.
                page = 1;
                serviceDriverHomePresenter.initDriverHome(orderCase, serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
            }
        });
    }

    @Override
    public void initData() {
        //获取地理位置
        getLocationData();
    }

    /**
     * The callback does not read its amapLocation argument; the requests use Constant.lon and
     * Constant.lat instead.
     */
    private void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation amapLocation) {
                // All three first requests are made only from this callback, so the list, banner
                // and service choices load only after a location result arrives.
                ServiceDriverHomeActivity.this.serviceDriverHomePresenter.initDriverHome(orderCase, ServiceDriverHomeActivity.this.serviceDetailId, Constant.lon,
                        Constant.lat, page, limit);
                serviceDriverHomePresenter.initBannerData(5, 1, 1);
                serviceDriverHomePresenter.initDriverHomeService();
            }

            @Override
            public void locationError() {
            }
        }, null, 9);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> finishAty());
        // A new filter popup is built on every tap, seeded with the current orderCase.
        llFilter.setOnClickListener(view -> {
            popupWindowFilter = new PopupWindowFilter(getContext(), new PopupWindowFilter.OnClickOrderCaseListener() {
                @Override
                public void onOrderCase(int position, String orderValue) {
                    // The popup position becomes the sort code sent to the presenter.
                    orderCase = position;
                    popupWindowFilter.dismiss();
                    tvFilter.setText(orderValue);
                    page = 1;
                    // Clearing before the request hides old results at once; showDriverHomeSuccess
                    // clears again on page 1 anyway.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    serviceDriverHomePresenter.initDriverHome(orderCase, ServiceDriverHomeActivity.this.serviceDetailId, Constant.lon,
                            Constant.lat, page, limit);
                }
            }, orderCase);
            popupWindowFilter.setPopupGravity(Gravity.BOTTOM);
            popupWindowFilter.setBackground(0);
            popupWindowFilter.setOutSideDismiss(true);
            popupWindowFilter.showPopupWindow(llFilter);
        });
        llService.setOnClickListener(view -> {
            // serviceAreaData stays empty until showServiceSuccess runs, so a tap before then only
            // shows the loading toast.
            if (serviceAreaData != null && !serviceAreaData.isEmpty()) {
                for (PopUpWindowItemBean bean : serviceAreaData) {
                    // Checked flags are reset on each opening, so only the entry whose id equals
                    // serviceDetailId shows as checked, e.g. "-1" checks "全部".
                    if (serviceDetailId.equals(bean.getServiceareaDetailId())) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                popupWindowList = new PopupWindowList(getContext(), new PopupWindowList.OnClickServiceListener() {
                    @Override
                    public void onService(String serverId, String serviceName, int position) {
                        // The chosen id becomes the filter for this and every later list request,
                        // including refresh and load-more.
                        serviceDetailId = serverId;
                        popupWindowList.dismiss();
                        tvService.setText(serviceName);
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        serviceDriverHomePresenter.initDriverHome(orderCase, serviceDetailId, Constant.lon,
                                Constant.lat, page, limit);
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
        return R.layout.activity_driver_home;
    }

    @Override
    public void showDriverHomeSuccess(List<ServiceDriverHomeBean.DataDTO.ItemsDTO> datas) {
        // Page 1 replaces the list and later pages append, e.g. page 2 adds its 10 items after the
        // first 10 for 20 in all.
        if (page == 1) {
            data.clear();
        }
        data.addAll(datas);
        adapter.notifyDataSetChanged();
        // Both finish calls run whatever started the request, so a refresh or load-more indicator
        // never stays spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDriverHomeFailure() {
        // Undoes the raise from onLoadMore, e.g. a failed page 3 leaves page 2 so the next
        // load-more asks for page 3 again; a failed page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showBannerSuccess(List<HomeBannerBean.DataDTO> bannerData2) {
        //没有banner数据
        if (bannerData2 == null || bannerData2.isEmpty()) {
            // Returning here skips initBanner, so the banner keeps whatever visibility the layout
            // gives it.
            return;
        }
        // Kept for the click handler, which reads each entry's link by the clicked position.
        bannerData = bannerData2;
        bannerList.clear();
        for (int i = 0; i < bannerData2.size(); i++) {
            bannerList.add(bannerData2.get(i).getUrl());
        }
        initBanner();
    }

    @Override
    public void showBannerFailure() {

    }

    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        //设置banner显示样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //加载图片
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corners are rounded with a 16-pixel radius across the view's current width and
                // height.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        // Without clipping to the outline the rounded shape would not cut the images.
        banner.setClipToOutline(true);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The click listener is set after start and reads bannerData, which showBannerSuccess set
        // before calling initBanner.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String linkAddress = bannerData.get(position).getLinkAddress();
                // An entry with an empty link does nothing on click.
                if (TextUtil.isEmpty(linkAddress)) return;
                Map<String, Object> map = new HashMap<>();
                // One fixed in-app path is matched without regard to case and opened as a fixed
                // web page; any other link starting with "/pages" is ignored, and every remaining
                // link is opened as a web address.
                if ("/pages/handMade/handMade?noTab=true".equalsIgnoreCase(linkAddress)) {
                    map.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ");
                } else if (linkAddress.startsWith("/pages")) {
                    return;
                } else {
                    map.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(linkAddress));
                }
                // Every opened link shows in WebLinkActivity with the title "详情" and a visible
                // title bar.
                map.put(WebLinkActivity.TITLE, "详情");
                map.put(WebLinkActivity.HAS_TITLE, true);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map, getContext());
            }
        });
    }

    /**
     * The parameter data hides the item-list field of the same name, so inside this method data
     * means the service list.
     */
    @Override
    public void showServiceSuccess(List<HasThisServiceListBean.DataDTO> data) {
        PopUpWindowItemBean bean = new PopUpWindowItemBean();
        // The "全部" entry always comes first, with id "-1" and checked, so the popup offers one
        // choice for no area filter.
        bean.setItemName("全部");
        bean.setServiceareaDetailId("-1");
        bean.setChecked(true);
        serviceAreaData.add(bean);
        for (HasThisServiceListBean.DataDTO s : data) {
            PopUpWindowItemBean item = new PopUpWindowItemBean();
            // Each label is name plus direction in full-width brackets, each part run through
            // TextUtil.isEmptyConvert.
            item.setItemName(TextUtil.isEmptyConvert(s.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(s.getDirectionName()) + "）");
            // The popup reports this detail id back as serverId, and it is the id later compared
            // with serviceDetailId when the popup opens.
            item.setServiceareaDetailId(s.getServiceareaDetailId());
            if (serviceDetailId == s.getServiceareaId()) {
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
