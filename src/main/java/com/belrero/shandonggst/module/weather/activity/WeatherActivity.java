/*
 * Shows a map screen with a scrolling warning banner, droplet markers for road weather reports in
 * the visible region, and a player that steps a progress bar through the first report's forecast.
 * initData sets up the map, then asks for a location fix and the warning text. Each fix and each
 * finished camera move asks the presenter for reports between the user's position and the map's
 * northeast corner. Presenter callbacks replace the markers, fill the time labels and reset the
 * play counters. The play button drives a Handler runnable that calls ComputeTime once a second
 * until the count runs out or the user pauses.
 */
package com.belrero.shandonggst.module.weather.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.location.LocationUtils;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;
import com.belrero.shandonggst.core.util.map.AMapUtils;
import com.belrero.shandonggst.module.weather.bean.WeatherReportBean;
import com.belrero.shandonggst.module.weather.bean.WeatherWarningBean;
import com.belrero.shandonggst.module.weather.contract.WeatherContract;
import com.belrero.shandonggst.module.weather.presenter.WeatherPresenter;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends BaseActivity implements WeatherContract.IWeatherView {
    TextView tvTitle;
    ImageView ivBack;
    MapView mapView;//地图
    private AMap aMap;
    TextView tvNotice;//预警信息
    LinearLayout llClick;//水滴点击弹出框
    TextView tvRoadName;//路段名称
    TextView tvStakeNum;//桩号
    ImageView ivWeatherClose;//弹出框关闭按钮
    TextView tvJsl;//降水量
    TextView tvNjd;//能见度
    TextView tvWd;//温度
    TextView tvFx;//风向
    TextView tvFj;//风级
    TextView tvForecastTime;//预报时间
    TextView tvTime1;//预报时间点1
    TextView tvTime2;//预报时间点2
    TextView tvTime3;//预报时间点3
    TextView tvTime4;//预报时间点4
    TextView tvTime5;//预报时间点5
    ProgressBar progressBar;//气象预报进度
    ImageView ivPlayBtn;//气象预报进度播放按钮

    @InjectPresenter
    WeatherPresenter weatherPresenter;
    /**
     * Last fixed position. Both stay 0 until the first location callback, and initReportData sends
     * whatever they hold.
     */
    private double lat = 0, lon = 0;

    @Override
    public int initLayout() {
        return R.layout.activity_weather;
    }

    @Override
    public void findView() {
        tvTitle = $(R.id.tv_title);
        ivBack = $(R.id.iv_back);
        mapView = $(R.id.mapView);
        tvNotice = $(R.id.tv_notice);
        llClick = $(R.id.llClick);
        tvRoadName = $(R.id.tv_road_name);
        tvStakeNum = $(R.id.tv_stake_num);
        ivWeatherClose = $(R.id.iv_weather_close);
        tvJsl = $(R.id.tv_jsl);
        tvNjd = $(R.id.tv_njd);
        tvWd = $(R.id.tv_wd);
        tvFx = $(R.id.tv_fx);
        tvFj = $(R.id.tv_fj);
        tvForecastTime = $(R.id.tvForecastTime);

        tvTime1 = $(R.id.tv_time_1);
        tvTime2 = $(R.id.tv_time_2);
        tvTime3 = $(R.id.tv_time_3);
        tvTime4 = $(R.id.tv_time_4);
        tvTime5 = $(R.id.tv_time_5);
        progressBar = $(R.id.progressBar);
        ivPlayBtn = $(R.id.ivPlayBtn);

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        tvTitle.setText("气象");
    }

    @Override
    public void initData() {
        // initMap must run first because it assigns aMap, which both the location call and
        // initReportData use.
        initMap();
        LocationUtils.getLocation(getContext(), new LocationCallBack() {
            @Override
            public void locationInfo(AMapLocation location) {
                lat = location.getLatitude();
                lon = location.getLongitude();

                // The first report request waits for a fix. locationError does nothing, so no
                // markers appear until a finished camera move asks again.
                initReportData();
            }

            @Override
            public void locationError() {

            }
        }, aMap, 11);


        initWaringData();
    }

    /**
     * 获取预警信息
     */
    private void initWaringData() {
        weatherPresenter.initWeatherWaringInfo();
    }

    /**
     * 获取气象预报列表信息
     */
    private void initReportData() {
        // The query box runs from the user's position to the visible region's northeast corner, so
        // it changes each time the map is panned or zoomed.
        LatLng northeastLatLng = aMap.getProjection().getVisibleRegion().latLngBounds.northeast;//右上角经纬度
        double w_lat = northeastLatLng.latitude;//右上角纬度
        double w_lon = northeastLatLng.longitude;//右上角经度
        weatherPresenter.initWeatherReportInfo(lon + "", lat + "", w_lon + "", w_lat + "", "24");
    }

    public void initMap() {
        // savedInstanceState is inherited from the base activity. The MapView must be created
        // before AMapUtils takes its map.
        mapView.onCreate(savedInstanceState);
        aMap = AMapUtils.getInstance().setMapView(mapView);

        //点击水滴
        aMap.setOnMarkerClickListener(marker -> {

            llClick.setVisibility(View.VISIBLE);//设置气象预报框显示
            // Each marker carries its report item, set in weatherReportInfoSuccess, so the popup
            // reads straight from it. Numeric fields pass through String.valueOf before the empty
            // check.
            WeatherReportBean.DataDTO object = (WeatherReportBean.DataDTO) marker.getObject();
            tvRoadName.setText(TextUtil.isEmptyConvert(object.getRoadName()));
            tvStakeNum.setText(TextUtil.isEmptyConvert(object.getStakeNum()));
            tvJsl.setText(TextUtil.isEmptyConvert(String.valueOf(object.getPre())));
            tvNjd.setText(TextUtil.isEmptyConvert(String.valueOf(object.getVis())));
            tvWd.setText(TextUtil.isEmptyConvert(String.valueOf(object.getTem())));
            tvFx.setText(TextUtil.isEmptyConvert(String.valueOf(object.getWindDirection())));
            tvFj.setText(TextUtil.isEmptyConvert(String.valueOf(object.getWindLevel())));

            // Returning true marks the click as handled by this listener.
            return true;
        });

        aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The popup is hidden because the markers, and the item it shows, are about to be
                // replaced by the new region's reports.
                llClick.setVisibility(View.GONE);
                initReportData();
            }
        });
    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(view -> {//返回
            finishAty();
        });
        ivWeatherClose.setOnClickListener(view -> {//点击气象关闭按钮
            llClick.setVisibility(View.GONE);
        });

        ivPlayBtn.setOnClickListener(view -> {
            // Pausing only removes the pending tick and keeps secondCount, so the next tap resumes
            // from the same point.
            if (runnable != null) {//播放中再次点击则暂停
                handler.removeCallbacks(runnable);
                runnable = null;
                ivPlayBtn.setImageResource(R.drawable.icon_weather_play);
                return;
            }
            // A tap while stopped builds a new runnable and runs it at once. It then reschedules
            // itself every second.
            runnable = new Runnable() {
                @Override
                public void run() {
                    ComputeTime();//控制播放或暂停
                    handler.postDelayed(runnable, 1000);
                }
            };
            runnable.run();
        });
    }

    /**
     * Created on the thread that builds the activity, so ticks run on the UI thread and may touch
     * views.
     */
    Handler handler = new Handler();
    private Runnable runnable;
    private int secondCount = 0, secondCountAll = 0;//剩余播放计数，播放总计数


    /**
     * Runs once per tick, and a list of n entries starts the count at 2n. With 24 entries, the
     * step from 48 to 47 only sets the pause icon. At 46 the progress is 100 - (23*100/24) = 100 -
     * 95 = 5, and at 2 it is 100 - 4 = 96. Reaching 0 stops playback and rewinds to 2n. Before any
     * report arrives the count is 0, so the first tick falls to -1 and resets without reading
     * forecastList.
     */
    private void ComputeTime() {
        secondCount--;//倒计时
        if (secondCount <= 0) {//播放结束时重置计数，并显示播放键
            secondCount = secondCountAll;
            handler.removeCallbacks(runnable);
            runnable = null;

            ivPlayBtn.setImageResource(R.drawable.icon_weather_play);
            progressBar.setProgress(0);

        } else {//播放中显示暂停键，每两次计数更新一次进度
            if ((secondCount % 2) == 0) {
                ivPlayBtn.setImageResource(R.drawable.icon_weather_pause);
                int progress = 100 - ((secondCount / 2) * 100 / forecastList.size());
                progressBar.setProgress(progress);
            } else {
                ivPlayBtn.setImageResource(R.drawable.icon_weather_pause);
            }
        }
    }

    /*****************预警信息数据回调*****************/
    @Override
    public void weatherWarningInfoSuccess(WeatherWarningBean.DataDTO data) {
        // Selecting the TextView lets a marquee-ellipsized banner scroll.
        tvNotice.setText(data.getEarlyWorningContent());
        tvNotice.setSelected(true);
    }

    @Override
    public void weatherWarningInfoFailure(String message) {
        tvNotice.setText("数据获取失败，请联系管理员");
    }
    /*****************预警信息数据回调end*****************/

    /*****************气象列表信息数据回调*****************/
    private List<WeatherReportBean.DataDTO.ForecastListDTO> forecastList;//预测列表
    private final List<Marker> reportMarkers = new ArrayList<>();//当前水滴标记

    @Override
    public void weatherReportInfoSuccess(List<WeatherReportBean.DataDTO> data) {
        // Old markers are removed first; otherwise each camera move would stack another set on the
        // map.
        for (Marker old : reportMarkers) {
            old.remove();
        }
        reportMarkers.clear();
        for (WeatherReportBean.DataDTO item : data) {
            //添加水滴标记
            LatLng latLng = new LatLng(item.getLat(), item.getLon());
            MarkerOptions option = new MarkerOptions();
            option.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_traffic_marker_weather_));
            option.position(latLng);
            option.draggable(false);
            option.title(TextUtil.isEmptyConvert(item.getRoadName()));
            option.visible(true);
            Marker marker = aMap.addMarker(option);
            marker.setObject(item);
            reportMarkers.add(marker);
        }


        if (data.isEmpty()) return;
        // Only the first item's forecast drives the forecast time, the labels and playback. This
        // local shadows the field, which is set below.
        List<WeatherReportBean.DataDTO.ForecastListDTO> forecastList = data.get(0).getForecastList();
        //预报时间
        if (forecastList != null && !forecastList.isEmpty()) {
            String forecastTime = forecastList.get(0).getForecastTime();
            // The T separator becomes a space, so a value ending T08:30:00 shows its time as
            // 08:30:00 after a space.
            tvForecastTime.setText(TextUtil.isEmptyConvert(forecastTime).replace("T", " "));
        }


        //判断气象预报进度条时间
        forecastList = data.get(0).getForecastList();//预测列表数据
        // ComputeTime reads this field's size to scale the progress bar.
        this.forecastList = forecastList;
        // The labels take entries 0, 2, 4, 6 and size - 2, so a list of fewer than seven entries
        // leaves them as they were.
        if (forecastList != null && forecastList.size() >= 7) {
            String weatherTime1 = forecastList.get(0).getWeatherTime();
            tvTime1.setText(getShowTime(weatherTime1));
            String weatherTime2 = forecastList.get(2).getWeatherTime();
            tvTime2.setText(getShowTime(weatherTime2));
            String weatherTime3 = forecastList.get(4).getWeatherTime();
            tvTime3.setText(getShowTime(weatherTime3));
            String weatherTime4 = forecastList.get(6).getWeatherTime();
            tvTime4.setText(getShowTime(weatherTime4));
            String weatherTime5 = forecastList.get(forecastList.size() - 2).getWeatherTime();
            tvTime5.setText(getShowTime(weatherTime5));
        }

        if (forecastList != null) {
            // Two ticks per entry. A new report rewinds the counter even during playback, and a
            // null list keeps the old counts.
            secondCount = forecastList.size() * 2;
            secondCountAll = forecastList.size() * 2;
        }
    }

    //从"日期T时:分:秒"格式中取出"时:分"
    private String getShowTime(String time) {
        // Expects a non-null value with a T and at least one colon after it; a part after T of
        // 08:30:00 gives 08:30.
        String[] split = time.split("T", -1);
        String[] split1 = split[1].split(":", -1);
        return split1[0] + ":" + split1[1];
    }

    @Override
    public void weatherReportInfoFailure(String message) {

    }
    /*****************气象列表信息数据回调end*****************/

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView needs the activity's lifecycle calls; these overrides forward each one after
        // the base class has handled it.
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
