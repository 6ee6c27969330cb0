/*
 * Shows the details of one service area: banner photos, name with direction, open state, phone,
 * address, introduction, and row tables for services, parking, charging, fuel sites and
 * accessibility facilities. The data comes from an item bean in the launching intent. initView
 * reads the source extra, and initData uses it to choose between a ServiceAreaListBean item and a
 * HomeNearbyServiceAreaBean item. Each bean type has its own parallel set of builder methods that
 * append row beans to lists owned by this activity; the adapters are attached afterwards. The
 * charging section is built only when the presenter request, sent from initData with the item id,
 * comes back through showServiceAreaChargingPileSuccess. Click handlers dial the fixed phone
 * number, start navigation from the stored current location to the item's coordinates, or open the
 * handmade page with the service area id.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.view.MyBanner;
import com.belrero.shandonggst.module.handmade.activity.HandmadeInfoActivity;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaInfoChargingPileAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaInfoConvenienceServicesAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaInfoParkingAdapter;
import com.belrero.shandonggst.module.servicearea.adapter.ServiceAreaInfoSiteAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaChargingPileBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoChargingPileBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoParkingBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoServiceBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceAreaInfoContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceAreaInfoPresenter;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of the service area info contract. Only the charging-pile success
 * callback does any work. All other state is built once, in initData, from the intent extras.
 */
public class ServiceAreaInfoActivity extends BaseActivity implements ServiceAreaInfoContract.IServiceAreaInfoView {

    /**
     * View references bound in findView. Each one is null until then, so initView, initData and
     * onViewClick all assume findView has already run.
     */
    TextView tvTitle;

    MyBanner banner;

    TextView tvName;

    TextView tvState;

    TextView tvType;

    TextView tvContent;

    TextView tvTel;

    ImageView ivCall;

    TextView tvAddress;

    TextView tvIntroduction;

    RecyclerView recyclerViewService;

    RecyclerView recyclerViewParkingSpace;

    RecyclerView recyclerViewChargingPile;

    RecyclerView recyclerViewSite;

    RecyclerView recyclerViewAccessibility;

    ImageView ivBack;

    LinearLayout llGoThere;

    LinearLayout llHandmade;

    /**
     * 来源
     */
    private String sources = SOURCES_MAIN;

    /**
     * Image URLs for the banner, appended in bean order by put*OfData before initBanner passes
     * this same list to the banner.
     */
    private List<String> bannerList = new ArrayList<>();

    /**
     * Row lists owned by the activity and passed by reference to their adapters. The builder
     * methods only ever append to them, and nothing in this class clears them.
     */
    private List<ServiceAreaInfoServiceBean> convenienceServicesList = new ArrayList<>();

    /**
     * Parking rows, always five per build, shown by the two-column grid set up in initView.
     */
    private List<ServiceAreaInfoParkingBean> parkingList = new ArrayList<>();

    /**
     * Charging rows. They are added only in the charging callbacks, two per call, so the list
     * stays empty until showServiceAreaChargingPileSuccess runs.
     */
    private List<ServiceAreaInfoChargingPileBean> chargingPileList = new ArrayList<>();

    /**
     * Accessibility rows. The list path and the home path both append eleven here, using the same
     * item layout and adapter class as the convenience list.
     */
    private List<ServiceAreaInfoServiceBean> accessibilityServicesList = new ArrayList<>();

    /**
     * Fuel and energy site rows, five per build, each a STATE row.
     */
    private List<ServiceAreaInfoServiceBean> siteList = new ArrayList<>();

    @InjectPresenter
    private ServiceAreaInfoPresenter presenter;

    /**
     * The convenience and accessibility adapters share the
     * ServiceAreaInfoConvenienceServicesAdapter class but wrap different lists.
     */
    private ServiceAreaInfoConvenienceServicesAdapter serviceAreaInfoConvenienceServicesAdapter;

    private ServiceAreaInfoParkingAdapter serviceAreaInfoParkingAdapter;

    /**
     * Created in putListOfData on the list path and recreated in each charging callback on both
     * paths. Each new instance replaces whatever adapter the RecyclerView held before.
     */
    private ServiceAreaInfoChargingPileAdapter serviceAreaInfoChargingPileAdapter;

    private ServiceAreaInfoSiteAdapter serviceAreaInfoSiteAdapter;

    private ServiceAreaInfoConvenienceServicesAdapter serviceAreaInfoConvenienceAccessibilityAdapter;

    /**
     * A single request manager made from this activity in initView and passed to every adapter, so
     * initView must run before any adapter is built.
     */
    private RequestManager glide;

    /**
     * A fixed number that no code in this class changes. It is both displayed in tvTel on both
     * paths and dialled by the ivCall handler.
     */
    private String phone = "96659";
    /**
     * Item id passed to presenter.intServiceAreaThirdFacility. It stays "" if initData returns
     * early.
     */
    private String id = "";

    /**
     * Service area id forwarded to HandmadeInfoActivity under the "serviceId" key. Until initData
     * sets it from the bean, a click sends "".
     */
    private String serviceAreaId = "";

    /**
     * Source value for the home path. It is also the field default, but initView overwrites that
     * default whenever getIntent() is non-null.
     */
    public static String SOURCES_MAIN = "MAIN";

    /**
     * Source value the caller passes when the bean is a ServiceAreaListBean item.
     */
    public static String SOURCES_SERVICE_AREA_LIST = "serviceAreaList";

    /**
     * Intent extra key under which callers pass one of the two source values.
     */
    public static String SOURCES_KEY = "source";

    /**
     * Set only on the list path. On the home path it stays null, and the charging list builder
     * reads it as this.data because a local variable shadows it.
     */
    private ServiceAreaListBean.DataDTO.ItemsDTO data;
    /**
     * Set only on the home path, so at most one of data and dataMain is non-null after initData.
     */
    private HomeNearbyServiceAreaBean.DataDTO.ItemsDTO dataMain;

    @Override
    public void findView() {
        // Binds every view from activity_service_area_info. Later code assumes each of these ids
        // exists in that layout.
        tvTitle = $(R.id.tv_title);
        banner = $(R.id.banner);
        tvName = $(R.id.tv_name);
        tvState = $(R.id.tv_state);
        tvType = $(R.id.tv_type);
        tvContent = $(R.id.tv_content);
        tvTel = $(R.id.tv_tel);
        ivCall = $(R.id.iv_call);
        tvAddress = $(R.id.tv_address);
        tvIntroduction = $(R.id.tv_introduction);
        recyclerViewService = $(R.id.recyclerView_service);
        recyclerViewParkingSpace = $(R.id.recyclerView_parking_space);
        recyclerViewChargingPile = $(R.id.recyclerView_charging_pile);
        recyclerViewSite = $(R.id.recyclerView_site);
        recyclerViewAccessibility = $(R.id.recyclerView_accessibility);
        ivBack = $(R.id.iv_back);
        llGoThere = $(R.id.ll_go_there);
        llHandmade = $(R.id.ll_handmade);
    }

    @Override
    public void initView() {
        // Glide.with(this) ties image loading to this activity's lifecycle. Every adapter receives
        // this one RequestManager.
        glide = Glide.with(this);
        // Services, accessibility, charging and site rows stack as single vertical columns.
        recyclerViewService.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAccessibility.setLayoutManager(new LinearLayoutManager(getContext()));
        // The parking grid has two columns, so its five rows lay out as 2, 2 and 1.
        recyclerViewParkingSpace.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewChargingPile.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSite.setLayoutManager(new LinearLayoutManager(getContext()));
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the key is absent. In that case sources becomes
            // null instead of keeping SOURCES_MAIN, and initData matches neither branch, so the
            // page keeps its layout defaults and sends no request.
            sources = getIntent().getStringExtra(SOURCES_KEY);
        }
    }

    @Override
    public void initData() {
        // The constant is the receiver of equals, so a null sources simply fails both comparisons.
        // Both branches read the same "data" extra but cast it to different bean types, so the
        // source extra must match the bean type the caller stored; a mismatch throws
        // ClassCastException at the cast.
        if (SOURCES_SERVICE_AREA_LIST.equals(sources)) {
            data = (ServiceAreaListBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
            // With no bean, nothing is requested or filled. id and serviceAreaId stay "", and the
            // go-there handler returns at its null check.
            if (data == null) {
                return;
            }
            // id and serviceAreaId must be set before the request below and before any click
            // handler reads them.
            id = data.getId();
            serviceAreaId = data.getServiceareaId();
            // The charging request goes out before the other sections are filled. Its rows come
            // back through showServiceAreaChargingPileSuccess, which checks sources again to pick
            // the matching builder.
            presenter.intServiceAreaThirdFacility(id);
            putListOfData();
        } else if (SOURCES_MAIN.equals(sources)) {
            // The home-path branch repeats the list branch step by step but uses the
            // HomeNearbyServiceAreaBean item type and putMainOfData.
            dataMain = (HomeNearbyServiceAreaBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
            if (dataMain == null) {
                return;
            }
            id = dataMain.getId();
            serviceAreaId = dataMain.getServiceareaId();
            presenter.intServiceAreaThirdFacility(id);
            putMainOfData();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_service_area_info;
    }

    @Override
    public void onViewClick() {
        // finishAty is a BaseActivity method that closes this screen.
        ivBack.setOnClickListener(view -> finishAty());
        // Dials the fixed phone field after passing it through TextUtil.isEmptyConvert.
        ivCall.setOnClickListener(view -> Utils.callPhone(getContext(), TextUtil.isEmptyConvert(phone)));
        llGoThere.setOnClickListener(view -> {
            // The starting point comes from the address and coordinates stored in Constant, not
            // from the bean. The empty third argument is the Poi id.
            Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
            // data is assigned only on the list path, so a non-null data means the list bean;
            // otherwise the home bean is used. Lat and lng are boxed numbers, unwrapped with
            // doubleValue before building the LatLng. With neither bean there is no destination.
            if (data == null && dataMain == null) return;
            Poi end = data != null ? new Poi(data.getServiceareaName(), new LatLng(data.getLat().doubleValue(), data.getLng().doubleValue()), "") : new Poi(dataMain.getServiceareaName(), new LatLng(dataMain.getLat().doubleValue(), dataMain.getLng().doubleValue()), "");
            PermissionsCheckerUtils.Permissions(this, start, end);
        });
        llHandmade.setOnClickListener(view -> {
            // Passes serviceAreaId, not the item id used for the charging request, under the key
            // "serviceId".
            Bundle bundle = new Bundle();
            bundle.putString("serviceId", serviceAreaId);
            startAty(HandmadeInfoActivity.class, bundle);
        });
    }

    /**
     * Fills every section from data, so it runs only after the null check in initData. Rows are
     * built first, then the banner, then the text fields, and adapters are attached last, so each
     * RecyclerView gets a list that is already complete.
     */
    private void putListOfData() {
        createServiceListData();
        createParkingListData();
        createSiteListData();
        createAccessibilityListData();
        // Each image contributes its URL in bean order, and the banner shows them in that order.
        for (ServiceAreaListBean.DataDTO.ItemsDTO.ImagesDTO images : data.getImages()) {
            bannerList.add(images.getImageUrl());
        }
        // Must come after the loop above, because initBanner gives bannerList to the banner and
        // then starts it.
        initBanner();
        tvTitle.setText(TextUtil.isEmptyConvert(data.getServiceareaName()));
        // Formats as name(direction). For example, name "A" and direction "B" give "A(B)".
        tvName.setText(String.format("%s(%s)", TextUtil.isEmptyConvert(data.getServiceareaName()), TextUtil.isEmptyConvert(data.getDirectionName())));
        String status = TextUtil.isEmptyConvert(data.getStatus());
        // Only the exact text "暂时封闭" selects the red temporarily-closed label. Any other value,
        // including whatever isEmptyConvert returns for an empty status, falls to the green "正常"
        // label.
        switch (status) {
            case "暂时封闭":
                tvState.setText("临时关闭");
                // This list path uses the _2_1 background drawables, while putMainOfData uses
                // sh_all_red_3_3 and sh_all_green_3 for the same two states.
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_2_1);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            default:
                tvState.setText("正常");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_green_2_1);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.green_248D3E);
                break;
        }
        // The label shows the fixed phone field, never a number from the bean.
        tvTel.setText(String.format("服务电话：%s", phone));
        String roadName = TextUtil.isEmptyConvert(data.getRoadName());
        // The road name and zPileNo are joined with no separator. Road "R" with zPileNo "K" gives
        // "RK", and an empty zPileNo leaves just "R".
        String zPileNo = TextUtil.isEmpty(data.getZPileNo()) ? "" : data.getZPileNo();
        tvAddress.setText(String.format("%s%s", roadName, zPileNo));
        // When the introduction is empty the view shows the placeholder text "暂无简介内容" instead.
        if (!TextUtil.isEmpty(data.getIntroduce())) {
            tvIntroduction.setText(data.getIntroduce());
        } else {
            tvIntroduction.setText("暂无简介内容");
        }
        // The site and accessibility adapters reuse the service item layout. Only parking and
        // charging have their own item layouts.
        serviceAreaInfoConvenienceServicesAdapter = new ServiceAreaInfoConvenienceServicesAdapter(R.layout.adapter_service_area_info_service_item, convenienceServicesList, glide);
        recyclerViewService.setAdapter(serviceAreaInfoConvenienceServicesAdapter);
        serviceAreaInfoParkingAdapter = new ServiceAreaInfoParkingAdapter(R.layout.adapter_service_area_info_parking_item, parkingList, glide);
        recyclerViewParkingSpace.setAdapter(serviceAreaInfoParkingAdapter);
        // On this path the charging adapter is attached while chargingPileList is still empty. The
        // callback later appends two rows and attaches a new adapter over the same list.
        serviceAreaInfoChargingPileAdapter = new ServiceAreaInfoChargingPileAdapter(R.layout.adapter_service_area_info_charging_pile_item, chargingPileList, glide);
        recyclerViewChargingPile.setAdapter(serviceAreaInfoChargingPileAdapter);
        serviceAreaInfoSiteAdapter = new ServiceAreaInfoSiteAdapter(R.layout.adapter_service_area_info_service_item, siteList, glide);
        recyclerViewSite.setAdapter(serviceAreaInfoSiteAdapter);
        serviceAreaInfoConvenienceAccessibilityAdapter = new ServiceAreaInfoConvenienceServicesAdapter(R.layout.adapter_service_area_info_service_item, accessibilityServicesList, glide);
        recyclerViewAccessibility.setAdapter(serviceAreaInfoConvenienceAccessibilityAdapter);
        // Only the string "1" shows the handmade entry. null, "", "0" and any other value hide it
        // with GONE, which removes its space from the layout.
        if ("1".equals(data.getIsHandMade())) {
            llHandmade.setVisibility(View.VISIBLE);
        } else {
            llHandmade.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the page from dataMain the same way putListOfData does from data, and needs dataMain
     * to be non-null. Unlike the list path, it attaches no charging adapter, so the charging
     * RecyclerView has no adapter until the callback runs createChargingPileMainListData.
     */
    private void putMainOfData() {
        createServiceMainListData();
        createParkingMainListData();
        createSiteMainListData();
        createAccessibilityMainListData();
        for (HomeNearbyServiceAreaBean.DataDTO.ItemsDTO.ImagesDTO images : dataMain.getImages()) {
            bannerList.add(images.getImageUrl());
        }
        initBanner();
        tvTitle.setText(TextUtil.isEmptyConvert(dataMain.getServiceareaName()));
        tvName.setText(String.format("%s(%s)", TextUtil.isEmptyConvert(dataMain.getServiceareaName()), TextUtil.isEmptyConvert(dataMain.getDirectionName())));
        // Same single-case status test as the list path: only "暂时封闭" gives the closed label, and
        // everything else reads as "正常".
        String status = TextUtil.isEmptyConvert(dataMain.getStatus());
        switch (status) {
            case "暂时封闭":
                tvState.setText("临时关闭");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_red_3_3);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.red_f95c5c);
                break;
            default:
                tvState.setText("正常");
                Utils.setViewBg(getContext(), tvState, R.drawable.sh_all_green_3);
                Utils.setTextViewTextColor(getContext(), tvState, R.color.green_248D3E);
                break;
        }
        tvTel.setText(String.format("服务电话：%s", phone));
        String roadName = TextUtil.isEmptyConvert(dataMain.getRoadName());
        String zPileNo = TextUtil.isEmpty(dataMain.getZPileNo()) ? "" : dataMain.getZPileNo();
        tvAddress.setText(String.format("%s%s", roadName, zPileNo));
        if (!TextUtil.isEmpty(dataMain.getIntroduce())) {
            tvIntroduction.setText(dataMain.getIntroduce());
        } else {
            tvIntroduction.setText("暂无简介内容");
        }
        serviceAreaInfoConvenienceServicesAdapter = new ServiceAreaInfoConvenienceServicesAdapter(R.layout.adapter_service_area_info_service_item, convenienceServicesList, glide);
        recyclerViewService.setAdapter(serviceAreaInfoConvenienceServicesAdapter);
        serviceAreaInfoParkingAdapter = new ServiceAreaInfoParkingAdapter(R.layout.adapter_service_area_info_parking_item, parkingList, glide);
        recyclerViewParkingSpace.setAdapter(serviceAreaInfoParkingAdapter);
        // The site adapter is attached next, and no charging adapter is created on this path.
        serviceAreaInfoSiteAdapter = new ServiceAreaInfoSiteAdapter(R.layout.adapter_service_area_info_service_item, siteList, glide);
        recyclerViewSite.setAdapter(serviceAreaInfoSiteAdapter);
        serviceAreaInfoConvenienceAccessibilityAdapter = new ServiceAreaInfoConvenienceServicesAdapter(R.layout.adapter_service_area_info_service_item, accessibilityServicesList, glide);
        recyclerViewAccessibility.setAdapter(serviceAreaInfoConvenienceAccessibilityAdapter);
        // The same rule as the list path: only "1" makes the handmade entry visible.
        if ("1".equals(dataMain.getIsHandMade())) {
            llHandmade.setVisibility(View.VISIBLE);
        } else {
            llHandmade.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图片轮播
     */
    private void initBanner() {
        // Forced visible because it is only shown once image URLs are available.
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        // The outline is computed from the view's current width and height whenever it is
        // requested, so the rounded corners follow the banner's size. The radius is 16 pixels, not
        // dp.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                final float radius = 16f;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow. Clipping makes the image
        // content itself follow the rounded corners.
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
    }

    /**
     * Appends fifteen rows to convenienceServicesList in display order. A STATE row maps the bean
     * text to a code: the normal wording gives 1, the paused or not-open wording gives 2, "无"
     * gives 0, and anything else gives -1 with no stateStr set. Facilities compare against
     * 正常服务/暂停服务 and businesses against 正常营业/暂未营业, so a business field holding "暂停服务" gets -1. A
     * COUNT row carries the bean's count without any mapping.
     */
    private void createServiceListData() {
        ServiceAreaInfoServiceBean preventPoint = new ServiceAreaInfoServiceBean();
        preventPoint.setName("防疫点");
        preventPoint.setResId(R.drawable.icon_fyd);
        preventPoint.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        // The three comparisons put the constant on the left, so a null field fails them all and
        // lands in the -1 branch.
        if ("正常服务".equals(data.getPreventPoint())) {
            preventPoint.setState(1);
            preventPoint.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getPreventPoint())) {
            preventPoint.setState(2);
            preventPoint.setStateStr("暂停服务");
        } else if ("无".equals(data.getPreventPoint())) {
            preventPoint.setState(0);
            preventPoint.setStateStr("无");
        } else {
            // An unmatched or null value gets code -1, and setStateStr is never called for this
            // row.
            preventPoint.setState(-1);
        }
        convenienceServicesList.add(preventPoint);

        ServiceAreaInfoServiceBean boilerRoom = new ServiceAreaInfoServiceBean();
        boilerRoom.setName("开水间");
        boilerRoom.setResId(R.drawable.icon_ksj);
        boilerRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getBoilerRoom())) {
            boilerRoom.setState(1);
            boilerRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getBoilerRoom())) {
            boilerRoom.setState(2);
            boilerRoom.setStateStr("暂停服务");
        } else if ("无".equals(data.getBoilerRoom())) {
            boilerRoom.setState(0);
            boilerRoom.setStateStr("无");
        } else {
            boilerRoom.setState(-1);
        }
        convenienceServicesList.add(boilerRoom);

        ServiceAreaInfoServiceBean cafeteria = new ServiceAreaInfoServiceBean();
        cafeteria.setName("自助餐厅");
        cafeteria.setResId(R.drawable.icon_ct);
        cafeteria.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        // Cafeteria, street food, supermarket and hotel use the business wording 正常营业/暂未营业. The
        // other STATE rows in this list use the service wording.
        if ("正常营业".equals(data.getCafeteria())) {
            cafeteria.setState(1);
            cafeteria.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getCafeteria())) {
            cafeteria.setState(2);
            cafeteria.setStateStr("暂未营业");
        } else if ("无".equals(data.getCafeteria())) {
            cafeteria.setState(0);
            cafeteria.setStateStr("无");
        } else {
            cafeteria.setState(-1);
        }
        convenienceServicesList.add(cafeteria);

        ServiceAreaInfoServiceBean streetFood = new ServiceAreaInfoServiceBean();
        streetFood.setName("小吃");
        streetFood.setResId(R.drawable.icon_xc);
        streetFood.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getStreetFood())) {
            streetFood.setState(1);
            streetFood.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getStreetFood())) {
            streetFood.setState(2);
            streetFood.setStateStr("暂未营业");
        } else if ("无".equals(data.getStreetFood())) {
            streetFood.setState(0);
            streetFood.setStateStr("无");
        } else {
            streetFood.setState(-1);
        }
        convenienceServicesList.add(streetFood);

        ServiceAreaInfoServiceBean supermarket = new ServiceAreaInfoServiceBean();
        supermarket.setName("商超");
        supermarket.setResId(R.drawable.icon_cs);
        supermarket.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getSupermarket())) {
            supermarket.setState(1);
            supermarket.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getSupermarket())) {
            supermarket.setState(2);
            supermarket.setStateStr("暂未营业");
        } else if ("无".equals(data.getSupermarket())) {
            supermarket.setState(0);
            supermarket.setStateStr("无");
        } else {
            supermarket.setState(-1);
        }
        convenienceServicesList.add(supermarket);

        ServiceAreaInfoServiceBean hotel = new ServiceAreaInfoServiceBean();
        hotel.setName("客房");
        hotel.setResId(R.drawable.icon_kf);
        hotel.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getHotel())) {
            hotel.setState(1);
            hotel.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getHotel())) {
            hotel.setState(2);
            hotel.setStateStr("暂未营业");
        } else if ("无".equals(data.getHotel())) {
            hotel.setState(0);
            hotel.setStateStr("无");
        } else {
            hotel.setState(-1);
        }
        convenienceServicesList.add(hotel);

        // The emergency room uses the service wording even though the hotel row above it uses the
        // business wording.
        ServiceAreaInfoServiceBean emergencyRoom = new ServiceAreaInfoServiceBean();
        emergencyRoom.setName("应急客房");
        emergencyRoom.setResId(R.drawable.icon_yjkf);
        emergencyRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getEmergencyRoom())) {
            emergencyRoom.setState(1);
            emergencyRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getEmergencyRoom())) {
            emergencyRoom.setState(2);
            emergencyRoom.setStateStr("暂停服务");
        } else if ("无".equals(data.getEmergencyRoom())) {
            emergencyRoom.setState(0);
            emergencyRoom.setStateStr("无");
        } else {
            emergencyRoom.setState(-1);
        }
        convenienceServicesList.add(emergencyRoom);

        ServiceAreaInfoServiceBean mbRoom = new ServiceAreaInfoServiceBean();
        mbRoom.setName("母婴室");
        mbRoom.setResId(R.drawable.icon_mys);
        mbRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getMbRoom())) {
            mbRoom.setState(1);
            mbRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getMbRoom())) {
            mbRoom.setState(2);
            mbRoom.setStateStr("暂停服务");
        } else if ("无".equals(data.getMbRoom())) {
            mbRoom.setState(0);
            mbRoom.setStateStr("无");
        } else {
            mbRoom.setState(-1);
        }
        convenienceServicesList.add(mbRoom);

        ServiceAreaInfoServiceBean mtoilet = new ServiceAreaInfoServiceBean();
        mtoilet.setName("男卫生间");
        // Both toilet rows and most accessibility rows reuse the icon_xsj drawable.
        mtoilet.setResId(R.drawable.icon_xsj);
        mtoilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getMtoilet())) {
            mtoilet.setState(1);
            mtoilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getMtoilet())) {
            mtoilet.setState(2);
            mtoilet.setStateStr("暂停服务");
        } else if ("无".equals(data.getMtoilet())) {
            mtoilet.setState(0);
            mtoilet.setStateStr("无");
        } else {
            mtoilet.setState(-1);
        }
        convenienceServicesList.add(mtoilet);

        // A COUNT row: the bean value is passed to setCount as is, with no state or stateStr set.
        // Its icon_nc drawable is shared with the women's count row.
        ServiceAreaInfoServiceBean menCount = new ServiceAreaInfoServiceBean();
        menCount.setName("男厕位数（含小便站位）");
        menCount.setResId(R.drawable.icon_nc);
        menCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menCount.setCount(data.getMenCount());
        convenienceServicesList.add(menCount);

        ServiceAreaInfoServiceBean wtoilet = new ServiceAreaInfoServiceBean();
        wtoilet.setName("女卫生间");
        wtoilet.setResId(R.drawable.icon_xsj);
        wtoilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getWtoilet())) {
            wtoilet.setState(1);
            wtoilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getWtoilet())) {
            wtoilet.setState(2);
            wtoilet.setStateStr("暂停服务");
        } else if ("无".equals(data.getWtoilet())) {
            wtoilet.setState(0);
            wtoilet.setStateStr("无");
        } else {
            wtoilet.setState(-1);
        }
        convenienceServicesList.add(wtoilet);

        // The women's count follows the women's toilet row, mirroring the men's pair above it.
        // Unlike the home path, no third-toilet row follows here.
        ServiceAreaInfoServiceBean womenCount = new ServiceAreaInfoServiceBean();
        womenCount.setName("女厕位数");
        womenCount.setResId(R.drawable.icon_nc);
        womenCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenCount.setCount(data.getWomenCount());
        convenienceServicesList.add(womenCount);

        // The list path goes straight from the toilet counts to WIFI. On this path the third
        // toilet appears only in the accessibility list.
        ServiceAreaInfoServiceBean wifi = new ServiceAreaInfoServiceBean();
        wifi.setName("WIFI服务");
        wifi.setResId(R.drawable.icon_wf);
        wifi.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getWifi())) {
            wifi.setState(1);
            wifi.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getWifi())) {
            wifi.setState(2);
            wifi.setStateStr("暂停服务");
        } else if ("无".equals(data.getWifi())) {
            wifi.setState(0);
            wifi.setStateStr("无");
        } else {
            wifi.setState(-1);
        }
        convenienceServicesList.add(wifi);

        ServiceAreaInfoServiceBean dirveHome = new ServiceAreaInfoServiceBean();
        dirveHome.setName("司机之家");
        dirveHome.setResId(R.drawable.icon_sjzj);
        dirveHome.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getDirveHome())) {
            dirveHome.setState(1);
            dirveHome.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getDirveHome())) {
            dirveHome.setState(2);
            dirveHome.setStateStr("暂停服务");
        } else if ("无".equals(data.getDirveHome())) {
            dirveHome.setState(0);
            dirveHome.setStateStr("无");
        } else {
            dirveHome.setState(-1);
        }
        convenienceServicesList.add(dirveHome);

        // The last row, which brings the list-path total to fifteen.
        ServiceAreaInfoServiceBean policeStation = new ServiceAreaInfoServiceBean();
        policeStation.setName("警务站点");
        policeStation.setResId(R.drawable.icon_jwzd);
        policeStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(data.getPoliceStation())) {
            policeStation.setState(1);
            policeStation.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getPoliceStation())) {
            policeStation.setState(2);
            policeStation.setStateStr("暂停服务");
        } else if ("无".equals(data.getPoliceStation())) {
            policeStation.setState(0);
            policeStation.setStateStr("无");
        } else {
            policeStation.setState(-1);
        }
        convenienceServicesList.add(policeStation);

    }

    /**
     * Appends five rows in fixed order: small car, bus, truck, hazardous goods and new energy. The
     * two-column grid shows them as 2, 2 and 1. Counts are copied from the bean unchanged.
     */
    private void createParkingListData() {
        ServiceAreaInfoParkingBean smallCar = new ServiceAreaInfoParkingBean();
        smallCar.setName("小车车位");
        smallCar.setCount(data.getCarParkCount());
        parkingList.add(smallCar);

        ServiceAreaInfoParkingBean bus = new ServiceAreaInfoParkingBean();
        bus.setName("客车车位");
        bus.setCount(data.getBusParkCount());
        parkingList.add(bus);

        ServiceAreaInfoParkingBean truck = new ServiceAreaInfoParkingBean();
        truck.setName("货车车位");
        truck.setCount(data.getTruckParkCount());
        parkingList.add(truck);

        ServiceAreaInfoParkingBean danger = new ServiceAreaInfoParkingBean();
        danger.setName("危化品车位");
        danger.setCount(data.getDangerParkCount());
        parkingList.add(danger);

        ServiceAreaInfoParkingBean nenergy = new ServiceAreaInfoParkingBean();
        nenergy.setName("新能源车位");
        nenergy.setCount(data.getNEnergyParkCount());
        parkingList.add(nenergy);
    }

    /**
     * Builds the two charging rows (piles, then guns) for the list path from the local bean's
     * total counts and the response's usable counts. Each call appends two rows and installs a new
     * adapter over chargingPileList.
     */
    private void createChargingPileListData(ServiceAreaChargingPileBean bean) {
        ServiceAreaInfoChargingPileBean chargingPile = new ServiceAreaInfoChargingPileBean();
        chargingPile.setName("充电桩数量");
        // The occupy slot receives the bean's total pile count. The idle slot is filled from the
        // response below.
        chargingPile.setOccupy(data.getChargePileCount());
        if (bean != null && bean.getData() != null) {
            // This local variable shadows the data field, so the bean's totals must be read as
            // this.data here.
            ServiceAreaChargingPileBean.DataDTO data = bean.getData();
            // Idle is the smaller of the usable count and the total. For example, with 12 usable
            // and 10 total, idle is 10; with 6 usable and 10 total, idle is 6.
            chargingPile.setIdle(data.getEquipmentUsable() > this.data.getChargePileCount() ? this.data.getChargePileCount() : data.getEquipmentUsable());
        } else {
            // A null response or a null data payload sets idle to 0 instead of leaving it unset.
            chargingPile.setIdle(0);
        }
        chargingPileList.add(chargingPile);

        ServiceAreaInfoChargingPileBean chargingGun = new ServiceAreaInfoChargingPileBean();
        chargingGun.setName("充电枪数量");
        chargingGun.setOccupy(data.getChargeGunCount());
        if (bean != null && bean.getData() != null) {
            ServiceAreaChargingPileBean.DataDTO data = bean.getData();
            // The same cap for guns. With 20 usable connectors and 16 guns, idle is 16.
            chargingGun.setIdle(data.getConnectorUsable() > this.data.getChargeGunCount() ? this.data.getChargeGunCount() : data.getConnectorUsable());
        } else {
            chargingGun.setIdle(0);
        }
        chargingPileList.add(chargingGun);

        // Attached after both rows are added, so the first layout shows both.
        serviceAreaInfoChargingPileAdapter = new ServiceAreaInfoChargingPileAdapter(R.layout.adapter_service_area_info_charging_pile_item, chargingPileList, glide);
        recyclerViewChargingPile.setAdapter(serviceAreaInfoChargingPileAdapter);
    }

    /**
     * Appends five STATE rows, all compared against the business wording 正常营业/暂未营业/无. A field
     * holding 正常服务 falls to -1.
     */
    private void createSiteListData() {
        ServiceAreaInfoServiceBean replaceStation = new ServiceAreaInfoServiceBean();
        replaceStation.setName("换电站");
        replaceStation.setResId(R.drawable.icon_hdz);
        replaceStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getReplaceStation())) {
            replaceStation.setState(1);
            replaceStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getReplaceStation())) {
            replaceStation.setState(2);
            replaceStation.setStateStr("暂未营业");
        } else if ("无".equals(data.getReplaceStation())) {
            replaceStation.setState(0);
            replaceStation.setStateStr("无");
        } else {
            replaceStation.setState(-1);
        }
        siteList.add(replaceStation);

        ServiceAreaInfoServiceBean oilStation = new ServiceAreaInfoServiceBean();
        oilStation.setName("加油站");
        oilStation.setResId(R.drawable.icon_jyz);
        oilStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getOilStation())) {
            oilStation.setState(1);
            oilStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getOilStation())) {
            oilStation.setState(2);
            oilStation.setStateStr("暂未营业");
        } else if ("无".equals(data.getOilStation())) {
            oilStation.setState(0);
            oilStation.setStateStr("无");
        } else {
            oilStation.setState(-1);
        }
        siteList.add(oilStation);

        ServiceAreaInfoServiceBean gasStation = new ServiceAreaInfoServiceBean();
        gasStation.setName("加气站");
        gasStation.setResId(R.drawable.icon_jqz);
        gasStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getGasStation())) {
            gasStation.setState(1);
            gasStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getGasStation())) {
            gasStation.setState(2);
            gasStation.setStateStr("暂未营业");
        } else if ("无".equals(data.getGasStation())) {
            gasStation.setState(0);
            gasStation.setStateStr("无");
        } else {
            gasStation.setState(-1);
        }
        siteList.add(gasStation);

        ServiceAreaInfoServiceBean hStation = new ServiceAreaInfoServiceBean();
        hStation.setName("加氢站");
        // hStation uses icon_jqz2, kept separate from the gasStation icon_jqz above it.
        hStation.setResId(R.drawable.icon_jqz2);
        hStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getHStation())) {
            hStation.setState(1);
            hStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getHStation())) {
            hStation.setState(2);
            hStation.setStateStr("暂未营业");
        } else if ("无".equals(data.getHStation())) {
            hStation.setState(0);
            hStation.setStateStr("无");
        } else {
            hStation.setState(-1);
        }
        siteList.add(hStation);

        ServiceAreaInfoServiceBean garage = new ServiceAreaInfoServiceBean();
        garage.setName("汽修厂");
        garage.setResId(R.drawable.icon_xl);
        garage.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(data.getGarage())) {
            garage.setState(1);
            garage.setStateStr("正常营业");
        } else if ("暂未营业".equals(data.getGarage())) {
            garage.setState(2);
            garage.setStateStr("暂未营业");
        } else if ("无".equals(data.getGarage())) {
            garage.setState(0);
            garage.setStateStr("无");
        } else {
            garage.setState(-1);
        }
        siteList.add(garage);
    }

    /**
     * Appends eleven rows: the entrance STATE row, the parking COUNT row, the third-toilet STATE
     * row, and eight fixture COUNT rows.
     */
    private void createAccessibilityListData() {
        ServiceAreaInfoServiceBean buildAccessEntrance = new ServiceAreaInfoServiceBean();
        buildAccessEntrance.setName("综合服务楼无障碍出入口");
        buildAccessEntrance.setResId(R.drawable.icon_yjkf);
        buildAccessEntrance.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        // The entrance field is compared against "有" and "无" only. "有" maps to code 1 but shows
        // the service label "正常服务", and there is no paused state (code 2) for this row.
        if ("有".equals(data.getBuildAccessEntrance())) {
            buildAccessEntrance.setState(1);
            buildAccessEntrance.setStateStr("正常服务");
        } else if ("无".equals(data.getBuildAccessEntrance())) {
            buildAccessEntrance.setState(0);
            buildAccessEntrance.setStateStr("无");
        } else {
            buildAccessEntrance.setState(-1);
        }
        accessibilityServicesList.add(buildAccessEntrance);

        // A COUNT row that uses the icon_tcc drawable. All the fixture rows below use icon_xsj.
        ServiceAreaInfoServiceBean parkCount = new ServiceAreaInfoServiceBean();
        parkCount.setName("无障碍停车位");
        parkCount.setResId(R.drawable.icon_tcc);
        parkCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        parkCount.setCount(data.getParkCount());
        accessibilityServicesList.add(parkCount);

        ServiceAreaInfoServiceBean thirdToilet = new ServiceAreaInfoServiceBean();
        thirdToilet.setName("第三卫生间");
        thirdToilet.setResId(R.drawable.icon_xsj);
        thirdToilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        // Uses the service wording. On the list path this row exists only in the accessibility
        // list.
        if ("正常服务".equals(data.getThirdToilet())) {
            thirdToilet.setState(1);
            thirdToilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(data.getThirdToilet())) {
            thirdToilet.setState(2);
            thirdToilet.setStateStr("暂停服务");
        } else if ("无".equals(data.getThirdToilet())) {
            thirdToilet.setState(0);
            thirdToilet.setStateStr("无");
        } else {
            thirdToilet.setState(-1);
        }
        accessibilityServicesList.add(thirdToilet);

        ServiceAreaInfoServiceBean menUrinal = new ServiceAreaInfoServiceBean();
        menUrinal.setName("男厕无障碍小便器");
        menUrinal.setResId(R.drawable.icon_xsj);
        menUrinal.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        // The eight fixture rows below each pass the bean count straight to setCount.
        menUrinal.setCount(data.getMenUrinal());
        accessibilityServicesList.add(menUrinal);

        ServiceAreaInfoServiceBean menToilet = new ServiceAreaInfoServiceBean();
        menToilet.setName("男厕无障碍坐便器");
        menToilet.setResId(R.drawable.icon_xsj);
        menToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menToilet.setCount(data.getMenToilet());
        accessibilityServicesList.add(menToilet);

        ServiceAreaInfoServiceBean menBasin = new ServiceAreaInfoServiceBean();
        menBasin.setName("男厕无障碍洗手盆");
        menBasin.setResId(R.drawable.icon_xsj);
        menBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menBasin.setCount(data.getMenBasin());
        accessibilityServicesList.add(menBasin);

        ServiceAreaInfoServiceBean womenToilet = new ServiceAreaInfoServiceBean();
        womenToilet.setName("女厕无障碍坐便器");
        womenToilet.setResId(R.drawable.icon_xsj);
        womenToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenToilet.setCount(data.getWomenToilet());
        accessibilityServicesList.add(womenToilet);

        ServiceAreaInfoServiceBean womenBasin = new ServiceAreaInfoServiceBean();
        womenBasin.setName("女厕无障碍洗手盆");
        womenBasin.setResId(R.drawable.icon_xsj);
        womenBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenBasin.setCount(data.getWomenBasin());
        accessibilityServicesList.add(womenBasin);

        ServiceAreaInfoServiceBean childUrinal = new ServiceAreaInfoServiceBean();
        childUrinal.setName("儿童专用小便器");
        childUrinal.setResId(R.drawable.icon_xsj);
        childUrinal.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childUrinal.setCount(data.getChildUrinal());
        accessibilityServicesList.add(childUrinal);

        ServiceAreaInfoServiceBean childToilet = new ServiceAreaInfoServiceBean();
        childToilet.setName("儿童专用坐便器");
        childToilet.setResId(R.drawable.icon_xsj);
        childToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childToilet.setCount(data.getChildToilet());
        accessibilityServicesList.add(childToilet);

        ServiceAreaInfoServiceBean childBasin = new ServiceAreaInfoServiceBean();
        childBasin.setName("儿童专用洗手盆");
        childBasin.setResId(R.drawable.icon_xsj);
        childBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childBasin.setCount(data.getChildBasin());
        accessibilityServicesList.add(childBasin);
    }

    /**
     * Builds convenienceServicesList from dataMain in the same order as the list path, but with
     * sixteen rows: a thirdToilet row is inserted after the women's count. The same state coding
     * applies: 1, 2 or 0 for the three wordings and -1 for anything else.
     */
    private void createServiceMainListData() {
        ServiceAreaInfoServiceBean preventPoint = new ServiceAreaInfoServiceBean();
        preventPoint.setName("防疫点");
        preventPoint.setResId(R.drawable.icon_fyd);
        preventPoint.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getPreventPoint())) {
            preventPoint.setState(1);
            preventPoint.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getPreventPoint())) {
            preventPoint.setState(2);
            preventPoint.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getPreventPoint())) {
            preventPoint.setState(0);
            preventPoint.setStateStr("无");
        } else {
            preventPoint.setState(-1);
        }
        convenienceServicesList.add(preventPoint);

        ServiceAreaInfoServiceBean boilerRoom = new ServiceAreaInfoServiceBean();
        boilerRoom.setName("开水间");
        boilerRoom.setResId(R.drawable.icon_ksj);
        boilerRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getBoilerRoom())) {
            boilerRoom.setState(1);
            boilerRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getBoilerRoom())) {
            boilerRoom.setState(2);
            boilerRoom.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getBoilerRoom())) {
            boilerRoom.setState(0);
            boilerRoom.setStateStr("无");
        } else {
            boilerRoom.setState(-1);
        }
        convenienceServicesList.add(boilerRoom);

        ServiceAreaInfoServiceBean cafeteria = new ServiceAreaInfoServiceBean();
        cafeteria.setName("自助餐厅");
        cafeteria.setResId(R.drawable.icon_ct);
        cafeteria.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getCafeteria())) {
            cafeteria.setState(1);
            cafeteria.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getCafeteria())) {
            cafeteria.setState(2);
            cafeteria.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getCafeteria())) {
            cafeteria.setState(0);
            cafeteria.setStateStr("无");
        } else {
            cafeteria.setState(-1);
        }
        convenienceServicesList.add(cafeteria);

        ServiceAreaInfoServiceBean streetFood = new ServiceAreaInfoServiceBean();
        streetFood.setName("小吃");
        streetFood.setResId(R.drawable.icon_xc);
        streetFood.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getStreetFood())) {
            streetFood.setState(1);
            streetFood.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getStreetFood())) {
            streetFood.setState(2);
            streetFood.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getStreetFood())) {
            streetFood.setState(0);
            streetFood.setStateStr("无");
        } else {
            streetFood.setState(-1);
        }
        convenienceServicesList.add(streetFood);

        ServiceAreaInfoServiceBean supermarket = new ServiceAreaInfoServiceBean();
        supermarket.setName("商超");
        supermarket.setResId(R.drawable.icon_cs);
        supermarket.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getSupermarket())) {
            supermarket.setState(1);
            supermarket.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getSupermarket())) {
            supermarket.setState(2);
            supermarket.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getSupermarket())) {
            supermarket.setState(0);
            supermarket.setStateStr("无");
        } else {
            supermarket.setState(-1);
        }
        convenienceServicesList.add(supermarket);

        ServiceAreaInfoServiceBean hotel = new ServiceAreaInfoServiceBean();
        hotel.setName("客房");
        hotel.setResId(R.drawable.icon_kf);
        hotel.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getHotel())) {
            hotel.setState(1);
            hotel.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getHotel())) {
            hotel.setState(2);
            hotel.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getHotel())) {
            hotel.setState(0);
            hotel.setStateStr("无");
        } else {
            hotel.setState(-1);
        }
        convenienceServicesList.add(hotel);

        ServiceAreaInfoServiceBean emergencyRoom = new ServiceAreaInfoServiceBean();
        emergencyRoom.setName("应急客房");
        emergencyRoom.setResId(R.drawable.icon_yjkf);
        emergencyRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getEmergencyRoom())) {
            emergencyRoom.setState(1);
            emergencyRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getEmergencyRoom())) {
            emergencyRoom.setState(2);
            emergencyRoom.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getEmergencyRoom())) {
            emergencyRoom.setState(0);
            emergencyRoom.setStateStr("无");
        } else {
            emergencyRoom.setState(-1);
        }
        convenienceServicesList.add(emergencyRoom);

        ServiceAreaInfoServiceBean mbRoom = new ServiceAreaInfoServiceBean();
        mbRoom.setName("母婴室");
        mbRoom.setResId(R.drawable.icon_mys);
        mbRoom.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getMbRoom())) {
            mbRoom.setState(1);
            mbRoom.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getMbRoom())) {
            mbRoom.setState(2);
            mbRoom.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getMbRoom())) {
            mbRoom.setState(0);
            mbRoom.setStateStr("无");
        } else {
            mbRoom.setState(-1);
        }
        convenienceServicesList.add(mbRoom);

        ServiceAreaInfoServiceBean mtoilet = new ServiceAreaInfoServiceBean();
        mtoilet.setName("男卫生间");
        mtoilet.setResId(R.drawable.icon_xsj);
        mtoilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getMtoilet())) {
            mtoilet.setState(1);
            mtoilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getMtoilet())) {
            mtoilet.setState(2);
            mtoilet.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getMtoilet())) {
            mtoilet.setState(0);
            mtoilet.setStateStr("无");
        } else {
            mtoilet.setState(-1);
        }
        convenienceServicesList.add(mtoilet);

        ServiceAreaInfoServiceBean menCount = new ServiceAreaInfoServiceBean();
        menCount.setName("男厕位数（含小便站位）");
        menCount.setResId(R.drawable.icon_nc);
        menCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menCount.setCount(dataMain.getMenCount());
        convenienceServicesList.add(menCount);

        ServiceAreaInfoServiceBean wtoilet = new ServiceAreaInfoServiceBean();
        wtoilet.setName("女卫生间");
        wtoilet.setResId(R.drawable.icon_xsj);
        wtoilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getWtoilet())) {
            wtoilet.setState(1);
            wtoilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getWtoilet())) {
            wtoilet.setState(2);
            wtoilet.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getWtoilet())) {
            wtoilet.setState(0);
            wtoilet.setStateStr("无");
        } else {
            wtoilet.setState(-1);
        }
        convenienceServicesList.add(wtoilet);

        ServiceAreaInfoServiceBean womenCount = new ServiceAreaInfoServiceBean();
        womenCount.setName("女厕位数");
        womenCount.setResId(R.drawable.icon_nc);
        womenCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenCount.setCount(dataMain.getWomenCount());
        convenienceServicesList.add(womenCount);

        // Only on the home path does the third toilet appear here, so on this path it shows in
        // both the convenience and accessibility sections.
        ServiceAreaInfoServiceBean thirdToilet = new ServiceAreaInfoServiceBean();
        thirdToilet.setName("第三卫生间");
        thirdToilet.setResId(R.drawable.icon_xsj);
        thirdToilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(1);
            thirdToilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(2);
            thirdToilet.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(0);
            thirdToilet.setStateStr("无");
        } else {
            thirdToilet.setState(-1);
        }
        convenienceServicesList.add(thirdToilet);

        // After the inserted row, the remaining order matches the list path: WIFI, the drivers'
        // home, then the police station.
        ServiceAreaInfoServiceBean wifi = new ServiceAreaInfoServiceBean();
        wifi.setName("WIFI服务");
        wifi.setResId(R.drawable.icon_wf);
        wifi.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getWifi())) {
            wifi.setState(1);
            wifi.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getWifi())) {
            wifi.setState(2);
            wifi.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getWifi())) {
            wifi.setState(0);
            wifi.setStateStr("无");
        } else {
            wifi.setState(-1);
        }
        convenienceServicesList.add(wifi);

        ServiceAreaInfoServiceBean dirveHome = new ServiceAreaInfoServiceBean();
        dirveHome.setName("司机之家");
        dirveHome.setResId(R.drawable.icon_sjzj);
        dirveHome.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getDirveHome())) {
            dirveHome.setState(1);
            dirveHome.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getDirveHome())) {
            dirveHome.setState(2);
            dirveHome.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getDirveHome())) {
            dirveHome.setState(0);
            dirveHome.setStateStr("无");
        } else {
            dirveHome.setState(-1);
        }
        convenienceServicesList.add(dirveHome);

        ServiceAreaInfoServiceBean policeStation = new ServiceAreaInfoServiceBean();
        policeStation.setName("警务站点");
        policeStation.setResId(R.drawable.icon_jwzd);
        policeStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getPoliceStation())) {
            policeStation.setState(1);
            policeStation.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getPoliceStation())) {
            policeStation.setState(2);
            policeStation.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getPoliceStation())) {
            policeStation.setState(0);
            policeStation.setStateStr("无");
        } else {
            policeStation.setState(-1);
        }
        convenienceServicesList.add(policeStation);
    }

    /**
     * The same five parking rows as the list path, read from dataMain.
     */
    private void createParkingMainListData() {
        ServiceAreaInfoParkingBean smallCar = new ServiceAreaInfoParkingBean();
        smallCar.setName("小车车位");
        smallCar.setCount(dataMain.getCarParkCount());
        parkingList.add(smallCar);

        ServiceAreaInfoParkingBean bus = new ServiceAreaInfoParkingBean();
        bus.setName("客车车位");
        bus.setCount(dataMain.getBusParkCount());
        parkingList.add(bus);

        ServiceAreaInfoParkingBean truck = new ServiceAreaInfoParkingBean();
        truck.setName("货车车位");
        truck.setCount(dataMain.getTruckParkCount());
        parkingList.add(truck);

        ServiceAreaInfoParkingBean danger = new ServiceAreaInfoParkingBean();
        danger.setName("危化品车位");
        danger.setCount(dataMain.getDangerParkCount());
        parkingList.add(danger);

        ServiceAreaInfoParkingBean nenergy = new ServiceAreaInfoParkingBean();
        nenergy.setName("新能源车位");
        nenergy.setCount(dataMain.getNEnergyParkCount());
        parkingList.add(nenergy);
    }

    /**
     * The home-path charging builder. It reads totals from dataMain and caps the usable counts by
     * them, exactly as the list path does.
     */
    private void createChargingPileMainListData(ServiceAreaChargingPileBean bean) {
        ServiceAreaInfoChargingPileBean chargingPile = new ServiceAreaInfoChargingPileBean();
        chargingPile.setName("充电桩数量");
        chargingPile.setOccupy(dataMain.getChargePileCount());
        if (bean != null && bean.getData() != null) {
            // This local variable shadows the field data, which is null on this path. The totals
            // are read from dataMain, which nothing shadows.
            ServiceAreaChargingPileBean.DataDTO data = bean.getData();
            // Idle is the smaller of the usable pile count and the dataMain pile total. For
            // example, 3 usable and 8 total give 3.
            chargingPile.setIdle(data.getEquipmentUsable() > dataMain.getChargePileCount() ? dataMain.getChargePileCount() : data.getEquipmentUsable());
        } else {
            // A null response or payload gives idle 0.
            chargingPile.setIdle(0);
        }
        chargingPileList.add(chargingPile);

        ServiceAreaInfoChargingPileBean chargingGun = new ServiceAreaInfoChargingPileBean();
        chargingGun.setName("充电枪数量");
        chargingGun.setOccupy(dataMain.getChargeGunCount());
        if (bean != null && bean.getData() != null) {
            ServiceAreaChargingPileBean.DataDTO data = bean.getData();
            // Same cap for guns, using the usable connector count against dataMain's gun total.
            chargingGun.setIdle(data.getConnectorUsable() > dataMain.getChargeGunCount() ? dataMain.getChargeGunCount() : data.getConnectorUsable());
        } else {
            chargingGun.setIdle(0);
        }
        chargingPileList.add(chargingGun);

        // On the home path this is the only place the charging RecyclerView gets an adapter.
        serviceAreaInfoChargingPileAdapter = new ServiceAreaInfoChargingPileAdapter(R.layout.adapter_service_area_info_charging_pile_item, chargingPileList, glide);
        recyclerViewChargingPile.setAdapter(serviceAreaInfoChargingPileAdapter);
    }

    /**
     * The same five business-worded site rows as the list path, read from dataMain.
     */
    private void createSiteMainListData() {
        ServiceAreaInfoServiceBean replaceStation = new ServiceAreaInfoServiceBean();
        replaceStation.setName("换电站");
        replaceStation.setResId(R.drawable.icon_hdz);
        replaceStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getReplaceStation())) {
            replaceStation.setState(1);
            replaceStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getReplaceStation())) {
            replaceStation.setState(2);
            replaceStation.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getReplaceStation())) {
            replaceStation.setState(0);
            replaceStation.setStateStr("无");
        } else {
            replaceStation.setState(-1);
        }
        siteList.add(replaceStation);

        ServiceAreaInfoServiceBean oilStation = new ServiceAreaInfoServiceBean();
        oilStation.setName("加油站");
        oilStation.setResId(R.drawable.icon_jyz);
        oilStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getOilStation())) {
            oilStation.setState(1);
            oilStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getOilStation())) {
            oilStation.setState(2);
            oilStation.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getOilStation())) {
            oilStation.setState(0);
            oilStation.setStateStr("无");
        } else {
            oilStation.setState(-1);
        }
        siteList.add(oilStation);

        ServiceAreaInfoServiceBean gasStation = new ServiceAreaInfoServiceBean();
        gasStation.setName("加气站");
        gasStation.setResId(R.drawable.icon_jqz);
        gasStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getGasStation())) {
            gasStation.setState(1);
            gasStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getGasStation())) {
            gasStation.setState(2);
            gasStation.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getGasStation())) {
            gasStation.setState(0);
            gasStation.setStateStr("无");
        } else {
            gasStation.setState(-1);
        }
        siteList.add(gasStation);

        ServiceAreaInfoServiceBean hStation = new ServiceAreaInfoServiceBean();
        hStation.setName("加氢站");
        hStation.setResId(R.drawable.icon_jqz2);
        hStation.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getHStation())) {
            hStation.setState(1);
            hStation.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getHStation())) {
            hStation.setState(2);
            hStation.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getHStation())) {
            hStation.setState(0);
            hStation.setStateStr("无");
        } else {
            hStation.setState(-1);
        }
        siteList.add(hStation);

        ServiceAreaInfoServiceBean garage = new ServiceAreaInfoServiceBean();
        garage.setName("汽修厂");
        garage.setResId(R.drawable.icon_xl);
        garage.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常营业".equals(dataMain.getGarage())) {
            garage.setState(1);
            garage.setStateStr("正常营业");
        } else if ("暂未营业".equals(dataMain.getGarage())) {
            garage.setState(2);
            garage.setStateStr("暂未营业");
        } else if ("无".equals(dataMain.getGarage())) {
            garage.setState(0);
            garage.setStateStr("无");
        } else {
            garage.setState(-1);
        }
        siteList.add(garage);
    }

    /**
     * The same eleven accessibility rows as the list path, read from dataMain.
     */
    private void createAccessibilityMainListData() {
        ServiceAreaInfoServiceBean buildAccessEntrance = new ServiceAreaInfoServiceBean();
        buildAccessEntrance.setName("综合服务楼无障碍出入口");
        buildAccessEntrance.setResId(R.drawable.icon_yjkf);
        buildAccessEntrance.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        // As on the list path, "有" maps to code 1 with the "正常服务" label, "无" maps to 0, and
        // everything else maps to -1.
        if ("有".equals(dataMain.getBuildAccessEntrance())) {
            buildAccessEntrance.setState(1);
            buildAccessEntrance.setStateStr("正常服务");
        } else if ("无".equals(dataMain.getBuildAccessEntrance())) {
            buildAccessEntrance.setState(0);
            buildAccessEntrance.setStateStr("无");
        } else {
            buildAccessEntrance.setState(-1);
        }
        accessibilityServicesList.add(buildAccessEntrance);

        ServiceAreaInfoServiceBean parkCount = new ServiceAreaInfoServiceBean();
        parkCount.setName("无障碍停车位");
        parkCount.setResId(R.drawable.icon_tcc);
        parkCount.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        parkCount.setCount(dataMain.getParkCount());
        accessibilityServicesList.add(parkCount);

        ServiceAreaInfoServiceBean thirdToilet = new ServiceAreaInfoServiceBean();
        thirdToilet.setName("第三卫生间");
        thirdToilet.setResId(R.drawable.icon_xsj);
        thirdToilet.setType(ServiceAreaInfoServiceBean.ServiceType.STATE);
        if ("正常服务".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(1);
            thirdToilet.setStateStr("正常服务");
        } else if ("暂停服务".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(2);
            thirdToilet.setStateStr("暂停服务");
        } else if ("无".equals(dataMain.getThirdToilet())) {
            thirdToilet.setState(0);
            thirdToilet.setStateStr("无");
        } else {
            thirdToilet.setState(-1);
        }
        accessibilityServicesList.add(thirdToilet);

        ServiceAreaInfoServiceBean menUrinal = new ServiceAreaInfoServiceBean();
        menUrinal.setName("男厕无障碍小便器");
        menUrinal.setResId(R.drawable.icon_xsj);
        menUrinal.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menUrinal.setCount(dataMain.getMenUrinal());
        accessibilityServicesList.add(menUrinal);

        ServiceAreaInfoServiceBean menToilet = new ServiceAreaInfoServiceBean();
        menToilet.setName("男厕无障碍坐便器");
        menToilet.setResId(R.drawable.icon_xsj);
        menToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menToilet.setCount(dataMain.getMenToilet());
        accessibilityServicesList.add(menToilet);

        ServiceAreaInfoServiceBean menBasin = new ServiceAreaInfoServiceBean();
        menBasin.setName("男厕无障碍洗手盆");
        menBasin.setResId(R.drawable.icon_xsj);
        menBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        menBasin.setCount(dataMain.getMenBasin());
        accessibilityServicesList.add(menBasin);

        ServiceAreaInfoServiceBean womenToilet = new ServiceAreaInfoServiceBean();
        womenToilet.setName("女厕无障碍坐便器");
        womenToilet.setResId(R.drawable.icon_xsj);
        womenToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenToilet.setCount(dataMain.getWomenToilet());
        accessibilityServicesList.add(womenToilet);

        ServiceAreaInfoServiceBean womenBasin = new ServiceAreaInfoServiceBean();
        womenBasin.setName("女厕无障碍洗手盆");
        womenBasin.setResId(R.drawable.icon_xsj);
        womenBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        womenBasin.setCount(dataMain.getWomenBasin());
        accessibilityServicesList.add(womenBasin);

        ServiceAreaInfoServiceBean childUrinal = new ServiceAreaInfoServiceBean();
        childUrinal.setName("儿童专用小便器");
        childUrinal.setResId(R.drawable.icon_xsj);
        childUrinal.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childUrinal.setCount(dataMain.getChildUrinal());
        accessibilityServicesList.add(childUrinal);

        ServiceAreaInfoServiceBean childToilet = new ServiceAreaInfoServiceBean();
        childToilet.setName("儿童专用坐便器");
        childToilet.setResId(R.drawable.icon_xsj);
        childToilet.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childToilet.setCount(dataMain.getChildToilet());
        accessibilityServicesList.add(childToilet);

        ServiceAreaInfoServiceBean childBasin = new ServiceAreaInfoServiceBean();
        childBasin.setName("儿童专用洗手盆");
        childBasin.setResId(R.drawable.icon_xsj);
        childBasin.setType(ServiceAreaInfoServiceBean.ServiceType.COUNT);
        childBasin.setCount(dataMain.getChildBasin());
        accessibilityServicesList.add(childBasin);
    }

    /**
     * Chooses the charging builder with the same source test as initData, so the matching bean
     * field is the one that was set. Each call appends two more rows, because chargingPileList is
     * never cleared. If sources is null or unknown, nothing happens.
     */
    @Override
    public void showServiceAreaChargingPileSuccess(ServiceAreaChargingPileBean bean) {
        if (SOURCES_SERVICE_AREA_LIST.equals(sources)) {
            createChargingPileListData(bean);
        } else if (SOURCES_MAIN.equals(sources)) {
            createChargingPileMainListData(bean);
        }
    }

    /**
     * A failure adds no rows. On the list path the empty adapter from putListOfData stays
     * attached, and on the home path the charging RecyclerView keeps no adapter.
     */
    @Override
    public void showServiceAreaChargingPileFailure(String msg) {

    }
}
