/*
 * Shows one charging station passed in the "data" intent extra: its text fields, a picture banner,
 * a map marker and the list of its charging piles. initView fills the text and banner from the
 * extra. initData sets up the map and then waits for a location fix before it requests the piles
 * and centres the map on the station. The presenter's reply refills pileData, which is shared with
 * the adapter, and the activity lifecycle methods are forwarded to the MapView.
 */
package com.belrero.shandonggst.module.servicearea.activity;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.GlideImageLoader;
import com.belrero.shandonggst.core.util.PermissionsCheckerUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.map.AMapUtils;
import com.belrero.shandonggst.module.servicearea.adapter.ChargingStationSurplusAdapter;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationPileBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingPileContract;
import com.belrero.shandonggst.module.servicearea.presenter.ServiceChargingPilePresenter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServiceChargingStationDetailsActivity extends BaseActivity implements ServiceChargingPileContract.IServiceChargingPileView {

    MapView mapView;
    Banner banner;
    ImageView ivBack;

    private AMap aMap;

    TextView tvService, tvDistance, tvName, tvState, tvChargeType, tvSize, tvPower, tvPrice, tvPay, tvTitle;

    RecyclerView recyclerView;

    private ChargingStationSurplusAdapter adapter;

    private List<ChargingStationPileBean.DataDTO> pileData = new ArrayList<>();

    @InjectPresenter
    ServiceChargingPilePresenter presenter;

    /**
     * Null when the extra is missing. The location callback and the distance click both return
     * early in that case.
     */
    private ChargingStationBean.DataDTO.ItemsDTO data;

    /**
     * Stay 0.0 until the location callback stores the fix and sends it with the pile request.
     */
    private double lat = 0.0, lon = 0.0;

    @Override
    public int initLayout() {
        return R.layout.activity_charging_station_details;
    }

    @Override
    public void findView() {
        recyclerView = $(R.id.recyclerView);
        mapView = $(R.id.mapView);
        tvTitle = $(R.id.tv_title);
        tvName = $(R.id.tv_name);
        tvState = $(R.id.tv_state);
        banner = $(R.id.banner);
        tvService = $(R.id.tv_service);
        tvDistance = $(R.id.tv_distance);
        ivBack = $(R.id.iv_back);
        tvChargeType = $(R.id.tv_charge_type);
        tvSize = $(R.id.tv_size);
        tvPower = $(R.id.tv_power);
        tvPrice = $(R.id.tv_price);
        tvPay = $(R.id.tv_pay);

    }

    @Override
    public void initView() {
        tvTitle.setText("详情");
        data = (ChargingStationBean.DataDTO.ItemsDTO) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvName.setText(TextUtil.isEmptyConvert(data.getStationName()));
            tvService.setText(TextUtil.isEmptyConvert(data.getAddress()));
            // Status codes 1, 5, 6 and 50 each set a label and a colour. Any other code leaves
            // tvState as the layout defines it.
            if (data.getStationStatus() == 1) {
                tvState.setText("建设中");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FE9A00));
            } else if (data.getStationStatus() == 5) {
                tvState.setText("关闭下线");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F55F61));
            } else if (data.getStationStatus() == 6) {
                tvState.setText("维护中");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FE9A00));
            } else if (data.getStationStatus() == 50) {
                tvState.setText("正常使用");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_30BAAF));
            }

            tvDistance.setText(String.format("距%dkm", data.getDistance()));
            tvPower.setText(String.format("%dkw", data.getPower()));
            tvPrice.setText(TextUtil.isEmptyConvert(data.getElectricityFee()));
            tvPay.setText(TextUtil.isEmptyConvert(data.getPayment()));
            // Pictures arrive as a bracketed, quoted list string. Stripping brackets and quotes
            // and splitting on commas turns ["a.jpg","b.jpg"] into a.jpg and b.jpg.
            String pictures = TextUtil.isEmptyConvert(data.getPictures());

            // Only initBanner makes the banner visible, so with no pictures this screen never
            // shows it.
            if (!TextUtil.isEmpty(pictures)) {
                try {
                    pictures = pictures.replace("[", "");
                    pictures = pictures.replace("]", "");
                    pictures = pictures.replace("\"", "");
                    String[] split = pictures.split(",");
                    // Tests the stripped string, so "[]" becomes "" and skips the banner.
                    if (!TextUtil.isEmpty(pictures)) {
                        initBanner(Arrays.asList(split));
                    }
                } catch (Exception e) {
                    // a malformed picture list just leaves the banner hidden
                }
            }

        }
        // Set up whether or not the extra was present. The adapter holds pileData by reference, so
        // the pile callback only has to refill it and notify.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChargingStationSurplusAdapter(R.layout.adapter_charging_station_surplus, pileData);
        recyclerView.setAdapter(adapter);
    }

    public void initBanner(List<String> list) {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        // Rounds the corners with a radius of 16 pixels. setClipToOutline below is what makes the
        // images follow that shape.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play turns pages every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void initData() {
        // Must run first, so that aMap is already set when it is passed to getLocation and used in
        // the callback.
        initMap();
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                lat = location.getLatitude();
                lon = location.getLongitude();
                if (data == null) {
                    return;
                }
                // Sends this screen's own fix, not the values in Constant.
                presenter.initChargingStationPile(data.getStationId(), lon, lat);
                // 添加地图marker点
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(data.getStationLat(), data.getStationLng()), 12, 0, 0));
                // Centres on the station at zoom 12 with no tilt or bearing, moving over 500 ms.
                aMap.animateCamera(cameraUpdate, 500, null);//添加动画
                MarkerOptions mMarkerOptions = new MarkerOptions();
                mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_station_pile_position));
                // Marker sits at the same station coordinates the camera centres on, and it cannot
                // be dragged.
                mMarkerOptions.position(new LatLng(data.getStationLat(), data.getStationLng()));
                mMarkerOptions.draggable(false);
                mMarkerOptions.visible(true);
                aMap.addMarker(mMarkerOptions);
            }

            @Override
            public void locationError() {

            }
        }, aMap, 8);
    }

    public void initMap() {
        // The MapView needs its onCreate call before AMapUtils takes its map.
        mapView.onCreate(savedInstanceState);
        aMap = AMapUtils.getInstance().setMapView(mapView);
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
        tvDistance.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            // Same origin and destination as the list screen's distance tap: the address and
            // coordinates in Constant, then the station.
            PermissionsCheckerUtils.Permissions(ServiceChargingStationDetailsActivity.this,
                    new Poi(Constant.address, new LatLng(Constant.lat, Constant.lon), ""),
                    new Poi(data.getAddress(), new LatLng(data.getStationLat(), data.getStationLng()), ""));
        });
    }

    @Override
    public void showChargingStationPileSuccess(List<ChargingStationPileBean.DataDTO> itemsDTO) {
        // The piles are requested once per fix, so each reply replaces the list instead of
        // appending to it.
        pileData.clear();
        pileData.addAll(itemsDTO);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showChargingStationPileFailure() {

    }

    /**
     * The AMap MapView has to get each of these lifecycle calls, each one forwarded after the
     * matching super call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state in the same bundle the activity saves.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map when the activity goes away.
        mapView.onDestroy();
    }
}
