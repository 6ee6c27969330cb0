/*
 * Displays one room passed in the intent extra "data": its name, open status, facility tags,
 * distance, description and an image carousel. Tapping the distance starts navigation to the room.
 * initData reads the extra into the data field, and the distance click handler reuses that same
 * object, so both depend on the extra having been present.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 妈妈小屋详情
 */
public class ServiceMomHomeDetailsActivity extends BaseActivity {

    Banner banner;
    TextView tvName;
    TextView tvState;
    TextView tvXxj;
    TextView tvYec;
    TextView tvYsj;
    TextView tvWj;
    TextView tvRoadName;
    TextView tvDistance;
    TextView tvContent;
    ImageView ivBack;

    /**
     * This stays null if the activity starts without a "data" extra, and then initData fills
     * nothing.
     */
    private ServiceMomHomeBean.DataDTO.ItemsDTO data;

    @Override
    public int initLayout() {
        return R.layout.activity_mom_home_details;
    }

    @Override
    public void findView() {
        banner = $(R.id.banner);
        tvName = $(R.id.tv_name);
        tvState = $(R.id.tv_state);
        tvXxj = $(R.id.tv_xxj);
        tvYec = $(R.id.tv_yec);
        tvYsj = $(R.id.tv_ysj);
        tvWj = $(R.id.tv_wj);
        tvRoadName = $(R.id.tv_road_name);
        tvDistance = $(R.id.tv_distance);
        tvContent = $(R.id.tv_content);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        data = (ServiceMomHomeBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvName.setText(TextUtil.isEmptyConvert(data.getServiceareaName()));
            // Status 0 shows "暂停服务" in red and 1 shows "正常营业" in green. Any other value leaves the
            // label as the layout defines it.
            if (data.getStatus() == 0) {
                tvState.setText("暂停服务");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F55F61));
            } else if (data.getStatus() == 1) {
                tvState.setText("正常营业");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
            }
            // Each boolean flag shows or hides one tag: water toggles tvYsj, restRoom toggles
            // tvXxj, toys toggles tvWj and babyBed toggles tvYec.
            if (data.isWater()) {
                tvYsj.setVisibility(View.VISIBLE);
            } else {
                tvYsj.setVisibility(View.GONE);
            }
            if (data.isRestRoom()) {
                tvXxj.setVisibility(View.VISIBLE);
            } else {
                tvXxj.setVisibility(View.GONE);
            }
            if (data.isToys()) {
                tvWj.setVisibility(View.VISIBLE);
            } else {
                tvWj.setVisibility(View.GONE);
            }
            if (data.isBabyBed()) {
                tvYec.setVisibility(View.VISIBLE);
            } else {
                tvYec.setVisibility(View.GONE);
            }

            // The %d conversion prints the distance as a whole number. For example, 12 becomes
            // "距12km".
            tvDistance.setText(String.format("距%dkm", data.getDistance()));
            tvContent.setText(TextUtil.isEmptyConvert(data.getContent()));

            // Image URLs arrive as one space-separated string. Using the -1 limit keeps the empty
            // pieces, and removeAll then drops them. For example, "a  b " splits to
            // ["a","","b",""] and ends as ["a","b"]. The copy into an ArrayList is needed because
            // the list from Arrays.asList has a fixed size and cannot have elements removed.
            String[] split = TextUtil.isEmptyConvert(data.getBannerUrlList()).split(" ", -1);
            List<String> list = new ArrayList<>(Arrays.asList(split));
            list.removeAll(Collections.singleton(""));
            initBanner(list);
        }

    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> finishAty());
        // Without data, as initData allows, there is no destination and the tap does nothing.
        tvDistance.setOnClickListener(v -> {
            if (data == null) return;
            // Builds the same start and end points as the list screen's distance tap, labelled
            // "name（direction）".
            Poi start = new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), "");
            Poi end = new Poi(data.getServiceareaName() + "（" + data.getDirectionName() + "）",
                    new LatLng(data.getLat(), data.getLng()), "");
            PermissionsCheckerUtils.Permissions(ServiceMomHomeDetailsActivity.this, start, end);
        });
    }

    private void initBanner(List<String> list) {
        // Configured the same way as the list screen's banner, but with no click listener, so the
        // images cannot be tapped.
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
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
    }
}
