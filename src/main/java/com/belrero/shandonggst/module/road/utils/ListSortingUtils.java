/*
 * Sorts event and station lists by straight-line distance from a given point, nearest first. Both
 * sorts rank items with getDistanceNumber, which asks AMapUtils for the distance between two
 * LatLng points and rounds it to hundredths of a kilometre.
 */
package com.belrero.shandonggst.module.road.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belrero.shandonggst.module.road.bean.RoadConditionBean;
import com.belrero.shandonggst.module.road.bean.RoadStationBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 当前定位集合排序
 */
public class ListSortingUtils {

    /**
     * 事件
     */
    public static List<RoadConditionBean.DataBean> listSortingCondition(List<RoadConditionBean.DataBean> tempList, final LatLng thisLatLng) {
        // Sorts the caller's list in place, so the returned list is the same object that was
        // passed in.
        Collections.sort(tempList, new Comparator<RoadConditionBean.DataBean>() {
            @Override
            public int compare(RoadConditionBean.DataBean o1, RoadConditionBean.DataBean o2) {
                //点1到现在位置距离
                Double distancePoint = getDistanceNumber(o1.getLat(), o1.getLng(), thisLatLng.latitude, thisLatLng.longitude);

                //点2到现在位置距离
                Double distanceServer = getDistanceNumber(o2.getLat(), o2.getLng(), thisLatLng.latitude, thisLatLng.longitude);

                // Distances are rounded to 0.01 km before they are compared, so two points 1.231
                // and 1.234 km away compare equal; Collections.sort is stable, so such ties keep
                // their input order.
                if (distancePoint > distanceServer) {
                    return 1;
                } else if (distancePoint < distanceServer) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return tempList;
    }

    /**
     * 站点
     */
    public static List<RoadStationBean.DataBean> listSortingStation(List<RoadStationBean.DataBean> tempList, final LatLng thisLatLng) {
        // Same in-place ascending sort as for events, but over station beans.
        Collections.sort(tempList, new Comparator<RoadStationBean.DataBean>() {
            @Override
            public int compare(RoadStationBean.DataBean o1, RoadStationBean.DataBean o2) {
                //点1到现在位置距离
                Double distancePoint = getDistanceNumber(o1.getLat(), o1.getLng(), thisLatLng.latitude, thisLatLng.longitude);

                //点2到现在位置距离
                Double distanceServer = getDistanceNumber(o2.getLat(), o2.getLng(), thisLatLng.latitude, thisLatLng.longitude);

                if (distancePoint > distanceServer) {
                    return 1;
                } else if (distancePoint < distanceServer) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return tempList;
    }

    /**
     * Returns the distance between two coordinates in kilometres, rounded to two decimal places.
     */
    public static Double getDistanceNumber(double lat, double lng, double thisLat, double thisLng) {

        LatLng startPoint = new LatLng(lat, lng);

        LatLng nowPoint = new LatLng(thisLat, thisLng);

        // Turns metres into kilometres: 1234 m becomes 1.234 and is then formatted as "1.23",
        // which parses to 1.23.
        float distance = AMapUtils.calculateLineDistance(startPoint, nowPoint) / 1000;

        // The US symbols force "." as the decimal separator; under a locale that writes commas,
        // Double.valueOf could not parse the formatted text. DecimalFormat rounds HALF_EVEN by
        // default.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

        return Double.valueOf(df.format(distance));

    }
}
