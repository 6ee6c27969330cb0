/*
 * Shows one shop item handed over by ServiceShopActivity in the "data" extra: a single-image
 * rounded banner, name, road, distance and description. Scrolling switches the title bar and
 * status bar between transparent and green at a 146dp threshold. Tapping the distance text calls
 * PermissionsCheckerUtils.Permissions with a start point built from Constant.address/lat/lon and
 * an end point at the shop's coordinates.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.app.Activity;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.ScreenUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名:特色商超详情
 */
public class ServiceShopDetailsActivity extends BaseActivity {
    /**
     * Kept so the anonymous scroll listener can pass the activity to ImmersionBar.with, since
     * `this` inside the listener refers to the listener.
     */
    private Activity thisActivity;
    private SpecialShopBean.DataDTO.ItemsDTO data;
    private RelativeLayout rlTitle;
    private NestedScrollView nestedScrollView;
    private ImageView ivBack;
    private Banner banner;
    private List<String> bannerList = new ArrayList<>();
    private TextView tvRoadName;
    private TextView tvDistance;
    private TextView tvContent;
    private TextView tvName;

    public ServiceShopDetailsActivity() {
        // Set in the constructor, before any lifecycle callback, so it is ready when the scroll
        // listener first runs.
        thisActivity = this;
    }

    @Override
    public void findView() {
        nestedScrollView = $(R.id.nestedScrollView);
        rlTitle = $(R.id.rl_title);
        ivBack = $(R.id.iv_back);
        banner = $(R.id.banner);
        tvRoadName = $(R.id.tv_road_name);
        tvDistance = $(R.id.tv_distance);
        tvContent = $(R.id.tv_content);
        tvName = $(R.id.tv_name);

    }

    @Override
    public void initView() {

        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is the current vertical scroll offset. Once it reaches 146dp the title bar
                // and status bar turn green, and below that they are transparent.
                if (scrollY >= ScreenUtils.dip2px(getContext(), 146)) {
                    //滚过了title，切换到绿色
                    rlTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
                    // The status bar is re-initialised on every scroll callback past the
                    // threshold, not only when the offset first crosses it.
                    ImmersionBar.with(thisActivity)
                            .statusBarColor(R.color.green_30BAAF)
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


    }

    @Override
    public void initData() {

        // Requires the launching intent to carry the item under "data", as ServiceShopActivity
        // does. The fields below are read from it directly.
        data = (SpecialShopBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
        String imgUrl = data.getImgUrl();
        // The banner gets exactly one image, the item's imgUrl.
        bannerList.add(imgUrl);
        initBanner();


        tvName.setText(TextUtil.isEmptyConvert(data.getTradeName()));
        tvRoadName.setText(TextUtil.isEmptyConvert(data.getRoadName()));
        // getDistance is inserted as returned, with "km" appended by the format string. For
        // example, a distance of 2.5 renders as the prefix text followed by "2.5km".
        tvDistance.setText(String.format("距离%skm", data.getDistance()));
        tvContent.setText(TextUtil.isEmptyConvert(data.getContent()));

    }

    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址
        banner.setImages(bannerList);
        //圆角裁剪
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // setRoundRect takes a radius in pixels, so 16 is raw px rather than dp;
                // setClipToOutline below makes the rounded outline actually clip the image.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        banner.setClipToOutline(true);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {
            finishAty();
        });
        // The start is the stored current position named by Constant.address, and the end is the
        // shop named by its trade name; each LatLng takes latitude first.
        tvDistance.setOnClickListener(view ->
                PermissionsCheckerUtils.Permissions(this
                        , new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), ""),
                        new Poi(data.getTradeName(), new LatLng(data.getLat(), data.getLng()), "")));

    }


    @Override
    public int initLayout() {
        return R.layout.activity_characteristic_supermarket_details;
    }


}
