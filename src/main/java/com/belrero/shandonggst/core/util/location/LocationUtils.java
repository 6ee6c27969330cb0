/*
 * Gets one high-accuracy location fix from a single shared AMap client and passes the result out
 * in three ways: it writes app-wide fields in Constant, optionally moves a map camera, and calls a
 * LocationCallBack. getLocation creates the client if there is none, attaches a listener and
 * starts it. The listener destroys the client after the first result, so the next call builds a
 * new one.
 */
package com.belrero.shandonggst.core.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.belrero.shandonggst.core.util.Constant;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.location.interfaceCallBack.LocationCallBack;

/**
 * 定位工具类
 */

public class LocationUtils {

    /**
     * Shared by all calls. The listener sets it to null after each result and the catch block does
     * the same on failure, so getLocation knows whether to reuse it or create a new one.
     */
    private static AMapLocationClient mLocationClient;
    /**
     * Zoom level used by showMap. Every getLocation call overwrites it, so 14 applies only before
     * the first call.
     */
    private static int mZoomIndex=14;

    public static void getLocation(Context context, LocationCallBack back, AMap mAMap, int zoom) {
        L.d("GD_TAG", "6.调用 getLocation 方法");
        mZoomIndex=zoom;
        L.d("GD_TAG", "7.调用高德 updatePrivacyShow 和 updatePrivacyAgree 方法");
        // 更新隐私政策状态
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        //初始化定位
        try {
            L.d("GD_TAG", "8.准备创建AMapLocationClient对象");
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(context);
                L.d("GD_TAG", "mLocationClient不存在，创建mLocationClient");
                L.d("GD_TAG", "9.创建AMapLocationClient对象完成" + mLocationClient.toString());
            } else {
                L.d("GD_TAG", "mLocationClient已存在，直接使用" + mLocationClient.toString());
            }
            L.d("GD_TAG", "mLocationClient isStarted " + mLocationClient.isStarted());
            //设置定位监听
            mLocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    L.d("GD_TAG", "11.得到aMapLocation对象" + aMapLocation.toString());
                    //判断定位是否成功
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        // Constant is written only on success. After a failed fix, the earlier
                        // values stay in place.
                        Constant.lat=aMapLocation.getLatitude();
                        Constant.lon=aMapLocation.getLongitude();
                        Constant.province=aMapLocation.getProvince();
                        Constant.city=aMapLocation.getCity();
                        Constant.address=aMapLocation.getAddress();

                        // latitude and longitude must be set before this call because showMap
                        // reads them. For example, with zoom 16 the camera centres on this fix at
                        // zoom level 16.
                        if (mAMap != null) showMap(mAMap);
                        if (back != null) back.locationInfo(aMapLocation);
                    } else {
                        //定位失败
                        if (back != null) back.locationError();
                    }
                } else {
                    if (back != null) back.locationError();
                }
                // 单次定位完成后销毁客户端
                mLocationClient.onDestroy();
                L.d("GD_TAG", "执行了 mLocationClient.onDestroy");
                // Clearing the field makes the next getLocation create a new client instead of
                // reusing a destroyed one.
                mLocationClient = null;
                L.d("GD_TAG", "mLocationClient = null");
                L.d("GD_TAG", "mLocationClient isStarted " + (mLocationClient != null && mLocationClient.isStarted()));
            });
            //设置定位参数
            mLocationClient.setLocationOption(initOption());
            // Stopping first halts any run still active on a reused client, so startLocation
            // begins a new one-shot request.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
            L.d("GD_TAG", "10.执行 mLocationClient.stopLocation() 和 mLocationClient.startLocation() 方法");
            L.d("GD_TAG", "mLocationClient isStarted " + mLocationClient.isStarted());
        } catch (Exception e) {
            // Any exception, including one thrown by the constructor, is reported as an error and
            // the client is discarded.
            if (back != null) back.locationError();
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
                if (mLocationClient.isStarted()) {
                    L.d("GD_TAG", "mLocationClient isStarted true");
                } else {
                    L.d("GD_TAG", "mLocationClient isStarted false");
                }
                mLocationClient = null;
            }
        }
    }

    //设置定位参数
    private static AMapLocationClientOption initOption() {
        // Requests one fix with the sign-in purpose and high accuracy. Address lookup is on so
        // province, city and address are filled, and mock locations are refused.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//签到场景
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        option.setOnceLocation(true);
        return option;
    }

    private static double latitude;
    private static double longitude;

    private static void showMap(AMap mAMap) {
        try {
            CameraUpdate up = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), mZoomIndex, 0, 0));
            mAMap.animateCamera(up, 500, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
