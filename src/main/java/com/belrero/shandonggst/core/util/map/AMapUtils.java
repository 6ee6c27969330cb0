/*
 * Keeps one lazily created instance that binds to a MapView. It turns off zoom buttons, the
 * compass, and tilt and rotate gestures, and shows the device location with a custom icon and no
 * visible accuracy circle. setMapView must run before setLocationType, which uses the map that
 * setMapView stores.
 */
package com.belrero.shandonggst.core.util.map;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.belrero.shandonggst.R;

public class AMapUtils {

    private AMap aMap;
    private UiSettings mUiSettings;

    private static AMapUtils aMapUtils;

    public static AMapUtils getInstance() {
        if (aMapUtils == null) {
            // The second check inside the lock means that two threads arriving here at the same
            // time still create only one instance.
            synchronized (AMapUtils.class) {
                if (aMapUtils == null) {
                    aMapUtils = new AMapUtils();
                }
            }
        }

        return aMapUtils;
    }

    public AMap setMapView(MapView mapView) {

        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        if (mUiSettings != null) {
            //关闭缩放按钮、罗盘、倾斜、旋转手势
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
        }

        setLocationType();
        return aMap;
    }

    /**
     * 定位样式  可以根据实际情况修改到自定义方法
     */
    public void setLocationType() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_gps_point));//设置定位蓝点的图标
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色--精度圈颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        // The type is set after the style is first applied, so the style is applied again to put
        // that type into effect.
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

}
