/*
 * Shows one service area passed in the intent extra "data": its name, open status, which
 * facilities it has, distance, description, two horizontal picture strips and an auto-playing
 * banner. initView binds both adapters to data1 and data2. initData later fills those same list
 * objects and notifies the adapters, so initView has to run first. Tapping the distance passes the
 * current location from Constant and the service area's coordinates to PermissionsCheckerUtils.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.servicearea.adapter.PictureListAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ServiceDriverHomeBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServiceDriverHomeDetailsActivity extends BaseActivity {
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    Banner banner;
    TextView tvName, tvState, tvKf, tvXc, tvKsj, tvRsz;
    TextView tvRoadName, tvDistance, tvContent;
    ImageView ivBack;
    private RequestManager glide;
    private PictureListAdapter adapter;
    private PictureListAdapter adapter2;
    /**
     * data1 and data2 are shared by reference with adapter and adapter2 and are filled in place
     * rather than replaced, so the adapters see new items after a notify.
     */
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    /**
     * Null when the intent has no "data" extra; initData then leaves every view at its layout
     * default and the distance click does nothing.
     */
    private ServiceDriverHomeBean.DataDTO.ItemsDTO data;

    @Override
    public void findView() {
        recyclerView = $(R.id.recyclerView);
        recyclerView2 = $(R.id.recyclerView2);
        banner = $(R.id.banner);
        tvName = $(R.id.tv_name);
        tvState = $(R.id.tv_state);
        tvKf = $(R.id.tv_kf);
        tvXc = $(R.id.tv_xc);
        tvKsj = $(R.id.tv_ksj);
        tvRsz = $(R.id.tv_rsz);
        tvRoadName = $(R.id.tv_road_name);
        tvDistance = $(R.id.tv_distance);
        tvContent = $(R.id.tv_content);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public void initView() {
        // One Glide request manager, tied to this context, serves both picture adapters.
        glide = Glide.with(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new PictureListAdapter(R.layout.adapter_picture_list, data1, glide);
        recyclerView.setAdapter(adapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter2 = new PictureListAdapter(R.layout.adapter_picture_list, data2, glide);
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void initData() {
        data = (ServiceDriverHomeBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvName.setText(TextUtil.isEmptyConvert(data.getServiceareaName()));
            // Only status 0 and 1 are handled; any other value leaves tvState with its layout text
            // and colour.
            if (data.getStatus() == 0) {
                tvState.setText("暂停服务");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F55F61));
            } else if (data.getStatus() == 1) {
                tvState.setText("正常营业");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
            }
            // Each facility flag shows or removes its label; GONE rather than INVISIBLE lets the
            // remaining labels close up.
            if (data.isBoilerRoom()) {
                tvKsj.setVisibility(View.VISIBLE);
            } else {
                tvKsj.setVisibility(View.GONE);
            }
            if (data.isGuestRoom()) {
                tvKf.setVisibility(View.VISIBLE);
            } else {
                tvKf.setVisibility(View.GONE);
            }
            if (data.isTeaShop()) {
                tvXc.setVisibility(View.VISIBLE);
            } else {
                tvXc.setVisibility(View.GONE);
            }
            if (data.isHotBath()) {
                tvRsz.setVisibility(View.VISIBLE);
            } else {
                tvRsz.setVisibility(View.GONE);
            }
            // %d formats the distance as a whole number, so a distance of 12 is shown as "距12km".
            tvDistance.setText(String.format("距%dkm", data.getDistance()));
            tvContent.setText(TextUtil.isEmptyConvert(data.getContent()));
            String source0 = TextUtil.isEmptyConvert(data.getBannerUrlList());
            String source1 = TextUtil.isEmptyConvert(data.getFoodUrlList());
            String source2 = TextUtil.isEmptyConvert(data.getStayUrlList());
            source2 = TextUtil.isEmptyConvert(source2);
            // A limit of -1 keeps trailing empty entries, so "a.jpg,b.jpg," yields three items and
            // the last one is empty. Empty entries are dropped before the lists are filled.
            String[] split2 = source2.split(",", -1);
            // Arrays.asList is fixed-size, so it is copied into an ArrayList before removeAll. The
            // stay pictures from source2 go into data1 and so the first strip.
            List<String> pictureListBean2 = new ArrayList(Arrays.asList(split2));
            pictureListBean2.removeAll(Arrays.asList(""));
            data1.addAll(pictureListBean2);
            source1 = TextUtil.isEmptyConvert(source1);
            // Food pictures from source1 are cleaned the same way and fill data2, the second
            // strip.
            String[] split1 = source1.split(",", -1);
            List<String> pictureListBean = new ArrayList(Arrays.asList(split1));
            pictureListBean.removeAll(Arrays.asList(""));
            data2.addAll(pictureListBean);
            // Banner URLs are split on spaces, not commas. Repeated spaces leave empty entries,
            // which removeAll drops, so "a.jpg  b.jpg" gives two images.
            String[] split0 = source0.split(" ", -1);
            List<String> images = new ArrayList(Arrays.asList(split0));
            images.removeAll(Arrays.asList(""));
            initBanner(images);
            // Both notifies come after the lists are filled, because the adapters were bound to
            // the then-empty lists in initView.
            adapter.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Starts the banner over the given URLs, loaded through GlideImageLoader, auto-playing and
     * moving on every 3000 ms.
     */
    private void initBanner(List<String> images) {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // The outline is the view's full rectangle with 16-pixel rounded corners. setClipToOutline
        // below cuts the images to those corners.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        tvDistance.setOnClickListener(view -> {
            // The start point is Constant's address and coordinates. The end point is labelled
            // with the area name plus its direction in full-width brackets and placed at the
            // area's lat and lng.
            if (data != null) PermissionsCheckerUtils.Permissions(this,
                new Poi(Constant.address,
                        new LatLng(Constant.lat, Constant.lon), ""),
                new Poi(data.getServiceareaName() + "（" + data.getDirectionName() + "）",
                        new LatLng(data.getLat(), data.getLng()), ""));
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_driver_home_details;
    }
}
