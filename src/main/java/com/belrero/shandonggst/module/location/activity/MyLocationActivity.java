/*
 * Shows a map screen that locates the device and prints its coordinates. Each time the camera
 * stops moving, it asks the presenter for road information at the map centre. A success fills the
 * road, company and phone panel and loads a road icon. A failure swaps in the no-data panel.
 * initMap has to run before the location request and the camera listener, because both use aMap.
 * The map view's lifecycle calls are forwarded from the activity's own lifecycle methods.
 */
package com.belrero.shandonggst.module.location.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.map.AMapUtils;
import com.belrero.shandonggst.module.location.bean.MyLocationBean;
import com.belrero.shandonggst.module.location.contract.MyLocationContract;
import com.belrero.shandonggst.module.location.presenter.MyLocationPresenter;

import java.util.List;
import java.util.Locale;

public class MyLocationActivity extends BaseActivity implements MyLocationContract.IMyLocationView {

  @InjectPresenter
  MyLocationPresenter presenter;
  TextView tvTitle;
  ImageView ivBack;
  TextView tvPosition;
  MapView mapView;
  private RequestManager glide;
  TextView tvRoad;
  TextView tvCompany;
  ImageView ivIcon;
  TextView tvPhone;
  TextView tvTel;
  /**
   * Stays null until initMap runs. The location request, the camera listener and the refresh
   * button all dereference it.
   */
  private AMap aMap;
  LinearLayout llHasData;
  LinearLayout llNoData;
  ImageView ivRefreshLocationIv;
  /**
   * Both coordinates stay 0.0 until the first location fix or camera stop. After that, the
   * location callback and the camera listener overwrite them, and whichever runs last wins.
   */
  private double lat = 0.0;
  private double lon = 0.0;

  @Override
  public int initLayout() {
    return R.layout.activity_my_location;
  }

  @Override
  public void findView() {
    tvTitle = $(R.id.tv_title);
    ivBack = $(R.id.iv_back);
    mapView = $(R.id.mapView);
    tvPosition = $(R.id.tvPosition);
    ivIcon = $(R.id.ivIcon);
    tvRoad = $(R.id.tvRoad);
    tvCompany = $(R.id.tvCompany);
    tvPhone = $(R.id.tvPhone);
    tvTel = $(R.id.tvTel);
    llHasData = $(R.id.ll_has_data);
    llNoData = $(R.id.ll_no_data);
    ivRefreshLocationIv = $(R.id.refresh_location_iv);
  }

  @Override
  public void initView() {
    ImmersionBar.with(this).
        keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        .init();
    glide = Glide.with(this);
    tvTitle.setText("我的位置");
  }

  @Override
  public void initData() {
    // Must come first, because the location request and watchTarget below both use aMap, which
    // this call assigns.
    initMap();
    //定位
    LocationUtils.getLocation(this.getContext(), new LocationCallBack() {
      @Override
      public void locationInfo(AMapLocation aMapLocation) {
        lat = aMapLocation.getLatitude();
        lon = aMapLocation.getLongitude();
        // The format prints longitude first and then latitude. Locale.CHINA only fixes how %s
        // renders the doubles.
        tvPosition.setText(String.format(Locale.CHINA, "（经度：%s，纬度：%s）", lon, lat));
      }

      @Override
      public void locationError() {

      }
    }, aMap, 12);


    // Every completed camera move triggers a road lookup from here on. That includes moves caused
    // by the location helper or the refresh button.
    watchTarget();
  }

  private void watchTarget(){
    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {

      }
      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        lat = latLng.latitude;
        lon = latLng.longitude;
        presenter.getMyLocation(String.valueOf(lon), String.valueOf(lat));
      }
    });
  }

  public void initMap() {
    //获取地图控件引用
    //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
    mapView.onCreate(savedInstanceState);
    aMap = AMapUtils.getInstance().setMapView(mapView);
  }

  @Override
  public void onViewClick() {
    ivBack.setOnClickListener(view -> {
      finishAty();
    });
    tvPhone.setOnClickListener(view -> {
      // The number comes from the view's tag, which showMyLocationSuccess sets. Before the first
      // success the tag is null, and the cast passes null into isEmptyConvert.
      Utils.callPhone(getContext(), TextUtil.isEmptyConvert((String) tvPhone.getTag()));
    });
    tvTel.setOnClickListener(view -> {
      // This dial target is a fixed number and does not depend on the lookup result.
      Utils.callPhone(getContext(), "12122");
    });
    ivRefreshLocationIv.setOnClickListener(view -> {
      //用地图自带的中心显示
      Location myLocation = aMap.getMyLocation();
      // 尚未定位成功时无法回到当前位置
      if (myLocation == null) {
        return;
      }
      // Zoom 12 matches the level passed to the location helper. When the 500 ms animation
      // finishes, onCameraChangeFinish fires and starts a new lookup for the recentred map.
      aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 12), 500, null);
    });
  }

  @Override
  public void showMyLocationSuccess(MyLocationBean.DataDTO dto) {
    llHasData.setVisibility(View.VISIBLE);
    llNoData.setVisibility(View.GONE);
    String roadInfo = "";
    String company = "";
    String phone = "";
    // Only the first company entry is used. An empty list leaves phone and company as empty
    // strings, which then go through isEmptyConvert like any other value.
    List<MyLocationBean.DataDTO.BelCompInfoDTO> list = dto.getBelCompInfo();
    if (!list.isEmpty()) {
      MyLocationBean.DataDTO.BelCompInfoDTO infoDTO = list.get(0);
      phone = TextUtil.isEmptyConvert(infoDTO.getPhone());
      company = TextUtil.isEmptyConvert(infoDTO.getBelongCompany());
    }
    roadInfo = TextUtil.isEmptyConvert(dto.getRoadInfo());
    tvRoad.setText(TextUtil.isEmptyConvert(roadInfo));
    tvCompany.setText(TextUtil.isEmptyConvert(company));
    tvPhone.setText(String.format("联系电话：%s（点击直接拨打）", phone));
    // The raw phone value is stored separately from the display text, because the click handler
    // needs the bare number and not the formatted sentence.
    tvPhone.setTag(phone);
    tvTel.setText("高速交警报警：12122（点击直接拨打）");
    // The icon address is built from the road code in upper case, so a code "g3" asks for
    // "G3.png". sh_all_gray_5 is the placeholder drawable passed in.
    GlideShowUtils.GlidePicture(glide,
        String.format("https://portal.example/imgs/roadIcon/%s.png", TextUtil.isEmptyConvert(dto.getRoadCode()).toUpperCase()),
        ivIcon,
        R.drawable.sh_all_gray_5,true);
  }

  @Override
  public void showMyLocationError() {
    // Only the panels switch. The previous texts, the phone tag and the icon stay in their views
    // until the next success.
    llHasData.setVisibility(View.GONE);
    llNoData.setVisibility(View.VISIBLE);
  }


  @Override
  protected void onPause() {
    super.onPause();
    // MapView needs the activity's lifecycle events forwarded, and this and the next three
    // overrides each pass one on after calling super.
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
    mapView.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }
}
