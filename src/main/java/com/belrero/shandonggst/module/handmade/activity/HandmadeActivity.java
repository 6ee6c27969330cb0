/*
 * Shows a page that first obtains the device location, asks HandmadePresenter for data near that
 * point, and renders the returned banners, introduction text and service-area list. The location
 * is kept in fields so that a later "go there" tap can build a route start point, while tapping a
 * row opens HandmadeInfoActivity with that item. The adapter and the activity share one list,
 * which is refilled in place when data arrives. initView must run before onViewClick, because the
 * click handlers are attached to the adapter created there.
 */
package com.belrero.shandonggst.module.handmade.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.view.MyBanner;
import com.belrero.shandonggst.module.handmade.adapter.HandmadeServiceAreaAdapter;
import com.belrero.shandonggst.module.handmade.contract.HandmadeContract;
import com.belrero.shandonggst.module.handmade.presenter.HandmadePresenter;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HandmadeActivity extends BaseActivity implements HandmadeContract.IHandmadeView {

    @InjectPresenter
    HandmadePresenter presenter;

    ImageView ivBack;
    TextView tvTitle;

    MyBanner banner;
    TextView tvContent;

    RecyclerView recyclerView;
    private RequestManager glide;
    private HandmadeServiceAreaAdapter handmadeServiceAreaAdapter;
    /**
     * Passed to the adapter in initView and later cleared and refilled rather than reassigned, so
     * positions from adapter callbacks index this same list.
     */
    private List<HandmadeHomeBean.DataDTO.ServicesDTO> serviceAreaAll = new ArrayList<>();

    /**
     * Empty address and 0.0 coordinates until the first location callback; a "go there" tap before
     * that builds its start Poi from these defaults.
     */
    private String thisAddress = "";
    private double thisLat;
    private double thisLng;

    @Override
    public void findView() {
        ivBack = $(R.id.iv_back);
        tvTitle = $(R.id.tv_title);
        banner = $(R.id.banner);
        tvContent = $(R.id.tv_content);
        recyclerView = $(R.id.recyclerView);
    }

    @Override
    public void initView() {
        tvTitle.setText("山东手造");

        glide = Glide.with(this);
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        handmadeServiceAreaAdapter = new HandmadeServiceAreaAdapter(R.layout.adapter_handmade_service_area_item, serviceAreaAll, glide);
        recyclerView.setAdapter(handmadeServiceAreaAdapter);
    }

    @Override
    public void initData() {
        getLocationData();
    }

    private void getLocationData() {
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation amapLocation) {
                // The fields are written before the request so the route start matches the point
                // used for the query; page data is only requested from here, after a successful
                // location result.
                thisAddress = amapLocation.getAddress();
                thisLat = amapLocation.getLatitude();
                thisLng = amapLocation.getLongitude();
                //初始化首页布局
                presenter.initHandmade(thisLat,thisLng);
            }

            @Override
            public void locationError() {

            }
        }, null, 9);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
        //列表跳转
        handmadeServiceAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            HandmadeHomeBean.DataDTO.ServicesDTO dataDTO = serviceAreaAll.get(position);
            Intent intent = new Intent(getContext(), HandmadeInfoActivity.class);
            // The item travels as the Serializable "data" extra, which HandmadeInfoActivity reads
            // when no "serviceId" extra is present.
            intent.putExtra("data", dataDTO);
            startActivity(intent);
        });
        //去那儿
        handmadeServiceAreaAdapter.addChildClickViewIds(R.id.ll_go_there);
        // The child view id registered just above must be in place before the adapter reports
        // clicks on it; the id check below ignores other child views.
        handmadeServiceAreaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_go_there) {
                    // Start Poi comes from the stored location and end Poi from the tapped row's
                    // name and coordinates, both with empty ids; PermissionsCheckerUtils receives
                    // both together with the activity.
                    Poi poiS = new Poi(thisAddress, new LatLng(thisLat, thisLng), "");
                    Poi poiE = new Poi(serviceAreaAll.get(position).getName(), new LatLng(serviceAreaAll.get(position).getLat(), serviceAreaAll.get(position).getLng()), "");
                    //检查权限
                    PermissionsCheckerUtils.Permissions(HandmadeActivity.this, poiS, poiE);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_handmade;
    }

    @Override
    public void showHandmadeSuccess(HandmadeHomeBean.DataDTO data) {
        // getBanners() must be non-null; URLs keep banner order, so two banners give a two-entry
        // image list shown in that order.
        List<HandmadeHomeBean.DataDTO.BannersDTO> banners = data.getBanners();
        List<String> images = new ArrayList<>();
        for (HandmadeHomeBean.DataDTO.BannersDTO bannersDTO : banners) {
            images.add(bannersDTO.getUrl());
        }
        initBanner(images);//广告
        String introduce = data.getIntroduce();
        // Two full-width spaces indent the first line of the introduction, which passes through
        // TextUtil.isEmptyConvert first.
        tvContent.setText("　　" + TextUtil.isEmptyConvert(introduce));//介绍

        // Cleared and refilled in place so the adapter keeps its list reference; getServices()
        // must be non-null.
        serviceAreaAll.clear();
        serviceAreaAll.addAll(data.getServices());
        handmadeServiceAreaAdapter.notifyDataSetChanged();//列表
    }

    @Override
    public void showHandmadeFailure(String message) {

    }

    /**
     * Runs on each successful load; start() is called last, after the images and every setting are
     * applied.
     */
    private void initBanner(List<String> urls) {
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urls);
        //banner 圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Recomputed from the view's current width and height whenever the outline is
                // queried, with a 16-pixel corner radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16f);
            }
        });
        // Clipping to the outline is what cuts the banner's content to the rounded shape.
        banner.setClipToOutline(true);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当indicatorGravity != gone）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
