/*
 * Shows one restaurant received in the launching Intent's "data" extra: its name, road, distance,
 * description and an auto-playing image banner. initData reads the extra and fills the views that
 * findView looked up, and the distance click handler uses the same data field later. The title bar
 * and status bar turn from transparent to green once the page has scrolled far enough. Tapping the
 * distance starts navigation from the position stored in Constant to the restaurant's coordinates.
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
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ServiceRestaurantDetailsActivity extends BaseActivity {
    /**
     * Inside the anonymous scroll listener, `this` refers to the listener, so the activity is kept
     * here for ImmersionBar.with.
     */
    private Activity thisActivity = this;
    private NestedScrollView nestedScrollView;
    private ImageView ivBack;
    private RelativeLayout rlTitle;
    private TextView tvRoadName;
    private TextView tvDistance;
    private TextView tvName;
    private TextView tvContent;
    private Banner banner;

    /**
     * Set in initData and read again when the distance is tapped.
     */
    private RestaurantListBean.DataDTO.ItemsDTO data;
    private List<String> bannerList=new ArrayList<>();

    @Override
    public void findView() {
        nestedScrollView = $(R.id.nestedScrollView);
        rlTitle = $(R.id.rl_title);
        ivBack = $(R.id.iv_back);
        tvRoadName = $(R.id.tv_road_name);
        tvDistance = $(R.id.tv_distance);
        tvContent = $(R.id.tv_content);
        tvName = $(R.id.tv_name);
        banner = $(R.id.banner);
    }

    @Override
    public void initView() {
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Switches the title bar and status bar between green and transparent once the
                // content has scrolled 146 dp. The test uses the current scroll position.
                if (scrollY >= ScreenUtils.dip2px(getContext(),146) ){
                    rlTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.green_30BAAF));
                    // ImmersionBar is re-initialised on every scroll event that lands on this side
                    // of the threshold, not only when the side changes.
                    ImmersionBar.with(thisActivity)
                            .statusBarColor(R.color.green_30BAAF)
                            .statusBarDarkFont(true)
                            .init();
                }else {
                    rlTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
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
        // The cast must match the type the list screen stores under "data".
        data = (RestaurantListBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
        tvName.setText(TextUtil.isEmptyConvert(data.getRestaurantName()));
        tvRoadName.setText(TextUtil.isEmptyConvert(data.getRoadName()));
        tvDistance.setText(String.format("距离%dkm", data.getDistance()));
        tvContent.setText(TextUtil.isEmptyConvert(data.getContent()));

        String imgUrl = data.getImgUrl();
        // Only this path makes the banner visible, so a restaurant without image URLs never gets a
        // banner.
        if (!TextUtil.isEmpty(imgUrl)) {
            // Image URLs are separated by spaces. Empty entries from extra spaces are dropped,
            // so "a.jpg b.jpg" gives 2 entries and "a.jpg " gives only "a.jpg".
            String[] img = imgUrl.split(" ",-1);
            List<String> imgList = new ArrayList<>(Arrays.asList(img));
            imgList.removeAll(Collections.singletonList(""));
            initBanner(imgList);
        }

    }

    private void initBanner(List<String> images) {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius of 16 is in pixels, not dp, so the corner size varies with screen
                // density.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        // Without clipping to the outline, the rounded rectangle would not cut the images'
        // corners.
        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Slides advance every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // start must come after all the settings above so the banner uses them.
        banner.start();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());

        tvDistance.setOnClickListener(v -> {
            Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
            // The end point uses the restaurant's stored coordinates, with latitude first as
            // LatLng expects.
            Poi end = new Poi(data.getRestaurantName(), new LatLng(data.getLat(), data.getLng()), "");
            PermissionsCheckerUtils.Permissions(this, start, end);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_service_restaurant_details;
    }

}
