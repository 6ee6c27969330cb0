/*
 * Builds the service-area home tab. findView binds the views, and initView sets a transparent
 * status bar and keeps one Glide request manager. initData then fills the fixed service entry
 * grid, asks the presenter for banners, requests a location fix and wires the goods, scenic-spot
 * and scroll listeners. When the location arrives, four presenter requests go out, and each answer
 * returns through one of the show callbacks, which refill shared lists and notify adapters or
 * redraw the nearest-area card and the marquee. The goods and travel adapters must exist before
 * their callbacks run, because those callbacks call notifyDataSetChanged on them.
 */
package com.belrero.shandonggst.module.servicearea.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ScreenUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.startAty.StartAtyUtils;
import com.belrero.shandonggst.core.view.MyBanner;
import com.belrero.shandonggst.core.view.dialog.TravelDialog;
import com.belrero.shandonggst.module.handmade.activity.HandmadeActivity;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.servicearea.activity.HighSignActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaInfoActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceAreaListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceChargingStationActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceDriverHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceGasStationListActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceMomHomeActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceRestaurantActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceShopDetailsActivity;
import com.belrero.shandonggst.module.servicearea.activity.ServiceTravelActivity;
import com.belrero.shandonggst.module.servicearea.adapter.CharacteristicGoodsAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.CharacteristicTravelAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaFacAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceListAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ServiceBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMainContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceMainPresenter;
import com.belrero.shandonggst.module.station.activity.StationListActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends BaseFragment implements ServiceMainContract.IServiceMainView {

    /**
     * Filled by the base class through the InjectPresenter annotation; every data request in this
     * fragment goes through it, and its answers come back through the view interface methods
     * below.
     */
    @InjectPresenter
    ServiceMainPresenter serviceMainPresenter;
    /**
     * Backing list of the service entry grid; the order of items added in serviceList decides
     * which activity each tapped position opens.
     */
    private List<ServiceBean> serviceData = new ArrayList<>();
    private ServiceListAdapter serviceListAdapter;
    /**
     * Goods and travel lists are owned here and handed to their adapters, so the show callbacks
     * change them in place and then notify, rather than building new lists.
     */
    private List<SpecialShopBean.DataDTO.ItemsDTO> goodsData = new ArrayList<>();
    private List<HomeTravelBean.DataDTO.ItemsDTO> travelData = new ArrayList<>();
    private CharacteristicGoodsAdapter characteristicGoodsAdapter;
    private CharacteristicTravelAdapter characteristicTravelAdapter;
    /**
     * Holds the scenic-spot dialog while it is open; the cancel listener sets it back to null.
     */
    private TravelDialog travelDialog;
    /**
     * bannerList holds only the image URLs shown by the banner, while bannerData keeps the full
     * items at the same positions so a click position can look up its link.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<HomeBannerBean.DataDTO> bannerData;
    private RequestManager glide;
    /**
     * The nearest service area shown on the card; null until a non-empty result arrives, and both
     * the card click and the detail screen rely on it.
     */
    private HomeNearbyServiceAreaBean.DataDTO.ItemsDTO itemsDTO;

    MyBanner banner;
    RecyclerView rvService, rvGoods,rvTravel;
    LinearLayout llGoods,llTravelMore,llTopBar;
    NestedScrollView nestedScrollView;
    LinearLayout llService, llServiceMore;
    ImageView ivNearbyServiceImage;
    TextView tvServiceName, tvServiceStatus, tvServiceAddress, tvServiceDistance;
    RecyclerView recyclerView;
    RelativeLayout rlCut, llShop;
    MarqueeView marqueeView;
    LinearLayout llSwitchServiceArea;

    @Override
    public void findView() {
        banner = $(R.id.banner);
        rvService = $(R.id.rvService);
        rvGoods = $(R.id.rvGoods);
        llGoods = $(R.id.llGoods);
        rvTravel = $(R.id.rvTravel);
        llTravelMore = $(R.id.ll_travel_more);
        llTopBar = $(R.id.ll_top_bar);
        nestedScrollView = $(R.id.nestedScrollView);
        llService = $(R.id.ll_service);
        llServiceMore = $(R.id.ll_service_more);
        ivNearbyServiceImage = $(R.id.iv_nearby_service_image);
        tvServiceName = $(R.id.tvServiceName);
        tvServiceStatus = $(R.id.tvServiceStatus);
        tvServiceAddress = $(R.id.tvServiceAddress);
        tvServiceDistance = $(R.id.tvServiceDistance);
        recyclerView = $(R.id.recyclerView);
        rlCut = $(R.id.rl_cut);
        llShop = $(R.id.ll_shop);
        marqueeView = $(R.id.marqueeView);
        llSwitchServiceArea = $(R.id.ll_switch_service_area);
    }

    @Override
    public void initView() {
        // Starts with a transparent status bar and dark icons; the scroll listener in initData
        // switches between this look and the green one.
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // One request manager shared by all three adapters and the card image so the loads follow
        // this fragment's lifecycle.
        glide = Glide.with(getContext());
    }

    @Override
    public void initData() {
        // Builds the entry grid before any network work so the fixed entries appear at once.
        serviceList();
        // Nearby areas, spots, goods and stations all depend on the position, so they are
        // requested only from the location callback, not here.
        getLocationData();
        serviceMainPresenter.initBannerData(4,1,1);
        //精选商品集合
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own; the same holds for the other grids.
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setHasFixedSize(true);
        characteristicGoodsAdapter = new CharacteristicGoodsAdapter(R.layout.adapter_characteristic_goods, goodsData, glide);
        rvGoods.setAdapter(characteristicGoodsAdapter);
        characteristicGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getContext(), ServiceShopDetailsActivity.class);
                // The cast means the goods item type must implement Serializable, or the tap
                // throws a ClassCastException.
                intent.putExtra("data", (Serializable) goodsData.get(i));
                startActivity(intent);
            }
        });

        //推荐景点
        rvTravel.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTravel.setNestedScrollingEnabled(false);
        rvTravel.setHasFixedSize(true);
        characteristicTravelAdapter = new CharacteristicTravelAdapter(R.layout.adapter_characteristic_travel, travelData, glide);
        rvTravel.setAdapter(characteristicTravelAdapter);
        // Only the distance view is registered as a child click, so tapping it starts navigation
        // while a tap elsewhere on the item opens the dialog below.
        characteristicTravelAdapter.addChildClickViewIds(R.id.tv_distance);
        characteristicTravelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Navigation starts from the position stored in Constant and ends at the tapped
                // spot's coordinates; PermissionsCheckerUtils receives both points.
                Poi startPoi = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
                Poi endPoi = new Poi(travelData.get(i).getScenicName(), new LatLng(travelData.get(i).getLat(), travelData.get(i).getLon()), "");
                // 导航
                PermissionsCheckerUtils.Permissions(getActivity(), startPoi, endPoi);
            }
        });
        characteristicTravelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The dialog banner gets a one-item list built from the spot's first image field
                // only.
                String img1 = travelData.get(i).getImg1();
                List<String> img = new ArrayList<>();
                img.add(img1);
                TravelDialog.Builder builder = new TravelDialog.Builder(getContext());
                builder.setBannerUrl(img);
                builder.setName(travelData.get(i).getScenicName());
                builder.setCity(travelData.get(i).getCity());
                builder.setDescribe(travelData.get(i).getIntroduce());
                builder.setPrice(travelData.get(i).getTickets());
                builder.setLatLng(new LatLng(travelData.get(i).getLat(), travelData.get(i).getLon()));
                // Lets the dialog be cancelled, which is what fires the cancel listener that
                // clears travelDialog.
                builder.setCancel(true);
                travelDialog = builder.create(R.style.dialog_message_normal_white);
                travelDialog.show();
                travelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        travelDialog = null;
                    }
                });
            }
        });

        //根据滚动距离切换顶栏和状态栏颜色
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the current scroll offset, so the bar turns green once the content has
                // scrolled at least 79dp. Above that it is transparent again, matching the initial
                // state set in initView.
                if (scrollY >= ScreenUtils.dip2px(getContext(), 79)) {
                    // Both the bar background and the system status bar are changed together, so
                    // the two always show the same colour.
                    llTopBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_039245));
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.green_039245)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    llTopBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .init();
                }
            }
        });
    }

    //获取定位
    private void getLocationData() {
        // The callback ignores the AMapLocation it receives and sends Constant.lat and
        // Constant.lon to the presenter. On locationError nothing is requested, so the area card,
        // spots, goods and marquee stay empty.
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                //获取数据
                serviceMainPresenter.initNearbyServiceAreaData(1, 1, Constant.lat, Constant.lon);
                serviceMainPresenter.initNearbyTravel(Constant.lat,Constant.lon,1,4);
                serviceMainPresenter.initSpecialShop(-1,Constant.lon,Constant.lat,1,4);
                serviceMainPresenter.initNearbyStation(Constant.lat,Constant.lon);
            }

            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void onViewClick() {
        // The goods header and the shop card both open ServiceShopActivity, and the "more" link
        // and the switch row both open ServiceAreaListActivity.
        llGoods.setOnClickListener(v -> startAty(ServiceShopActivity.class));
        rlCut.setOnClickListener(v -> startAty(HandmadeActivity.class));
        llShop.setOnClickListener(v -> startAty(ServiceShopActivity.class));
        llServiceMore.setOnClickListener(v -> startAty(ServiceAreaListActivity.class));
        tvServiceDistance.setOnClickListener(v -> {
            Poi startPoi = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
            // The tag is the LatLng set in showNearbyServiceAreaSuccess. Before any area has
            // loaded it is null and the tap is ignored.
            LatLng tag = (LatLng) v.getTag();
            if (tag == null) return;
            // The destination name is taken from whatever the name view shows, so it matches the
            // card text built from the area name and direction or the brief name.
            Poi endPoi = new Poi(tvServiceName.getText().toString(), tag, "");
            // 导航
            PermissionsCheckerUtils.Permissions(getActivity(), startPoi, endPoi);

        });
        llService.setOnClickListener(v -> {
            if (itemsDTO == null) return;
            Intent intent = new Intent(getContext(), ServiceAreaInfoActivity.class);
            // Sends the area shown on the card; until a non-empty result has arrived there is none
            // and the tap does nothing.
            intent.putExtra("data", itemsDTO);
            intent.putExtra(ServiceAreaInfoActivity.SOURCES_KEY,ServiceAreaInfoActivity.SOURCES_MAIN);
            startActivity(intent);
        });
        llTravelMore.setOnClickListener(v -> startAty(ServiceTravelActivity.class));
        llSwitchServiceArea.setOnClickListener(v -> startAty(ServiceAreaListActivity.class));
    }

    /**
     * 服务功能入口列表
     */
    private void serviceList() {
        // Five columns, so the eight entries lay out as one full row of five and a second row of
        // three.
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvService.setNestedScrollingEnabled(false);
        rvService.setHasFixedSize(true);
        serviceListAdapter = new ServiceListAdapter(R.layout.adapter_service_list, serviceData, getContext());
        rvService.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Index-based dispatch. Position 0 is the first item added below (charging
                // stations), 1 is fuel and so on up to 7, so reordering the adds below means
                // reordering these branches too.
                if (i == 0) {
                    startAty(ServiceChargingStationActivity.class);
                } else if (i == 1) {
                    startAty(ServiceGasStationListActivity.class);
                } else if (i == 2) {
                    startAty(ServiceShopActivity.class);
                } else if (i == 3) {
                    startAty(ServiceRestaurantActivity.class);
                } else if (i == 4) {
                    startAty(ServiceDriverHomeActivity.class);
                } else if (i == 5) {
                    startAty(ServiceMomHomeActivity.class);
                } else if (i == 6) {
                    startAty(HandmadeActivity.class);
                } else if (i == 7) {
                    startAty(HighSignActivity.class);
                } else if (i == 8) {
                    ToastUtils.getInstance().toast("开发中...");
                }
            }
        });
        // Items are added after setAdapter in the same method, before the grid has been laid out,
        // so the adapter's first layout already sees all eight.
        serviceData.add(new ServiceBean(R.drawable.icon_service_cdz, "充电站"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_yhjy, "优惠加油"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_tssc, "特色商超"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_cyms, "餐饮美食"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_sjzj, "司机之家"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_mmxw, "妈妈小屋"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_sdsz, "山东手造"));
        serviceData.add(new ServiceBean(R.drawable.icon_service_gsdk, "高速打卡"));
    }

    @Override
    public void showBannerSuccess(List<HomeBannerBean.DataDTO> data) {
        // An empty or missing banner list returns early, so the banner keeps its earlier
        // visibility and images.
        if (data == null || data.isEmpty()) {
            return;
        }
        // bannerData is replaced and bannerList rebuilt from the same list, keeping both at equal
        // length and in the same order for click lookups.
        bannerData = data;
        bannerList.clear();
        for (int i = 0; i < data.size(); i++) {
            bannerList.add(data.get(i).getUrl());
        }
        initBanner();
    }

    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        // Rounds the banner corners with a 16-pixel radius computed from the view's current size;
        // setClipToOutline then clips the images to that shape.
        banner.setOutlineProvider(new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                // 这里设置外形为圆角矩形
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play advances one page every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes bannerData, which holds the same items as bannerList at the
                // same positions.
                String linkAddress = bannerData.get(position).getLinkAddress();
                if (TextUtil.isEmpty(linkAddress)) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // One specific in-app page path is matched case-insensitively and sent to a fixed
                // web article instead. Any other path starting with "/pages" is dropped, and
                // anything else is opened as a web URL.
                if ("/pages/handMade/handMade?noTab=true".equalsIgnoreCase(linkAddress)) {
                    map.put(WebLinkActivity.URL, "https://mp.weixin.qq.com/s/tXOCQkWR53dbdXwAc1vzNQ");
                } else {
                    if (linkAddress.startsWith("/pages")) {
                        return;
                    } else {
                        map.put(WebLinkActivity.URL, TextUtil.isEmptyConvert(linkAddress));
                    }
                }
                // Every banner page that opens uses the same title and shows the title bar.
                map.put(WebLinkActivity.TITLE, "详情");
                map.put(WebLinkActivity.HAS_TITLE, true);
                StartAtyUtils.getInstance().startAty(WebLinkActivity.class, map, getContext());
            }
        });
    }

    @Override
    public void showBannerFailure() {

    }

    @Override
    public void showNearbyServiceAreaSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> data) {
        // The card is made visible only after the empty check, so an empty result leaves the card
        // and itemsDTO as they were.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Only the first entry of the result is shown, so the server's order decides which area
        // appears.
        llService.setVisibility(View.VISIBLE);
        itemsDTO = data.get(0);
        // Uses the first image if there is one. Otherwise it picks one of two built-in pictures:
        // isAdminister 0 gets the station default, any other value gets the generic icon.
        if (itemsDTO.getImages() != null && !itemsDTO.getImages().isEmpty()) {
            GlideShowUtils.GlidePicture(glide, itemsDTO.getImages().get(0).getImageUrl(), ivNearbyServiceImage, R.drawable.icon_error_picture, true);
        } else {
            if(itemsDTO.getIsAdminister() == 0) {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_station_default, ivNearbyServiceImage);
            }else {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivNearbyServiceImage);
            }
        }
        if(!TextUtil.isEmpty(itemsDTO.getServiceareaName())){
            // For example, an area named A with direction B shows "A(B)". Without an area name the
            // brief name is shown instead, and the direction is dropped.
            tvServiceName.setText(String.format("%s(%s)", itemsDTO.getServiceareaName(), itemsDTO.getDirectionName()));
        }else {
            tvServiceName.setText(itemsDTO.getBriefName());
        }

        // A road name that is null or the literal text "null" becomes empty, so it never shows up
        // in the address. The pile number is appended straight after it with no separator.
        String roadName = itemsDTO.getRoadName() == null || "null".equals(itemsDTO.getRoadName()) ? "" : TextUtil.isEmptyConvert(itemsDTO.getRoadName());
        String zPileNo = TextUtil.isEmpty(itemsDTO.getZPileNo()) ? "" : TextUtil.isEmptyConvert(itemsDTO.getZPileNo());
        tvServiceAddress.setText(TextUtil.isEmptyConvert(roadName + zPileNo));
        LatLng latLng = new LatLng(itemsDTO.getLat(), itemsDTO.getLng());
        // The distance value is shown as received, followed by "km", and the area's coordinates
        // are stored on the same view for the navigation click.
        tvServiceDistance.setText(String.format("%skm", itemsDTO.getDistance()));
        tvServiceDistance.setTag(latLng);
        //状态判断
        String detailType = itemsDTO.getDetailType();
        String status = itemsDTO.getStatus();
        // Charging-type areas map status "sg" to the construction label and "close" to the closed
        // label; any other status, including null, shows the restricted-traffic label. Other types
        // show closed only for the temporary-closure text and normal for everything else. For
        // example, detailType "charge" with status "open" falls through to the restricted label.
        if ("charge".equals(detailType) && "sg".equals(status)) {
            tvServiceStatus.setText("施工");
        } else if ("charge".equals(detailType) && "close".equals(status)) {
            tvServiceStatus.setText("关闭");
        } else if ("charge".equals(detailType)) {
            tvServiceStatus.setText("限行");
        } else {
            if ("暂时封闭".equals(status)) {
                tvServiceStatus.setText("关闭");
            } else {
                tvServiceStatus.setText("正常");
            }
        }
        // Parking and restrooms are always listed. Every other facility is added only when its
        // field exactly equals the given status text, or, for charging, when the pile count is
        // above zero. The list order is the order icons appear.
        List<String> facilities = new ArrayList<>();
        facilities.add("tcc");//停车场
        facilities.add("xsj");//洗手间
        if (isNormal(itemsDTO.getBoilerRoom(), "正常服务")) {
            facilities.add("ksj");//开水间
        }
        if (isNormal(itemsDTO.getCafeteria(), "正常营业")) {
            facilities.add("ct");//餐厅
        }
        if (isNormal(itemsDTO.getStreetFood(), "正常营业")) {
            facilities.add("xc");//小吃
        }
        if (isNormal(itemsDTO.getSupermarket(), "正常营业")) {
            facilities.add("cs");//超市
        }
        if (isNormal(itemsDTO.getHotel(), "正常营业")) {
            facilities.add("kf");//客房
        }
        if (isNormal(itemsDTO.getEmergencyRoom(), "正常服务")) {
            facilities.add("yjkf");//应急客房
        }
        if (isNormal(itemsDTO.getMbRoom(), "正常服务")) {
            facilities.add("mys");//妈妈小屋
        }
        if (isNormal(itemsDTO.getWifi(), "正常服务")) {
            facilities.add("wf");//wifi
        }
        if (isNormal(itemsDTO.getDirveHome(), "正常服务")) {
            facilities.add("sjzj");//司机之家
        }
        if (isNormal(itemsDTO.getPoliceStation(), "正常服务")) {
            facilities.add("jwzd");//警务站点
        }
        if (itemsDTO.getChargePileCount() > 0) {
            facilities.add("cdz");//充电站
        }
        if (isNormal(itemsDTO.getReplaceStation(), "正常营业")) {
            facilities.add("hdz");//换电站
        }
        if (isNormal(itemsDTO.getOilStation(), "正常营业")) {
            facilities.add("jyz");//加油站
        }
        if (isNormal(itemsDTO.getGasStation(), "正常营业")) {
            facilities.add("jqz");//加气站
        }
        if (isNormal(itemsDTO.getHStation(), "正常营业")) {
            facilities.add("jqz2");//加氢站
        }
        if (isNormal(itemsDTO.getGarage(), "正常营业")) {
            facilities.add("xl");//修理
        }
        // Ten columns with vertical scrolling turned off, so the icons stay a fixed strip inside
        // the card and the outer view does all the scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 10) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter and facility list are built on every result instead of reusing the old
        // ones.
        ServiceAreaFacAdapter serviceAreaFacAdapter = new ServiceAreaFacAdapter(R.layout.adapter_service_area_fac_small_item, facilities, glide);
        recyclerView.setAdapter(serviceAreaFacAdapter);
    }

    private boolean isNormal(String str, String tag) {
        // Calling equals on the tag, not on the field, makes a null field count as not normal
        // instead of throwing.
        return tag.equals(str);
    }

    @Override
    public void showNearbyServiceAreaFailure() {

    }

    @Override
    public void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> items) {
        // There is no empty check here, so an empty result clears the spot grid. The goods
        // callback below works the same way.
        travelData.clear();
        travelData.addAll(items);
        characteristicTravelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSpecialShopSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> items) {
        goodsData.clear();
        goodsData.addAll(items);
        characteristicGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSpecialShopFailure() {

    }

    @Override
    public void showNearbyStationServiceSuccess(List<NearbyStationServiceBean.DataDTO> list) {
        // A null name becomes the text from TextUtil.isEmptyConvert, so each station still gets
        // its own marquee line.
        List<String> data = new ArrayList<>();
        for (NearbyStationServiceBean.DataDTO dataDTO : list) {
            data.add(TextUtil.isEmptyConvert(dataDTO.getName()));
        }
        // Stopping first restarts the marquee from the new list instead of continuing the old
        // cycle.
        marqueeView.stopFlipping();
        marqueeView.startWithList(data);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Positions 0 to 3 open the station list, and any later line opens the service
                // area list; the listener is replaced on every result.
                if (position < 4) {
                    startAty(StationListActivity.class);
                } else {
                    startAty(ServiceAreaListActivity.class);
                }
            }
        });
    }
}
