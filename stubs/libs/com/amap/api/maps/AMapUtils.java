// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): distance on the earth.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    private static final double EARTH_DIAMETER = 12742001.579854401D;

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            throw new IllegalArgumentException("非法坐标值");
        }
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (EARTH_DIAMETER * Math.asin(Math.min(1.0D, Math.sqrt(h))));
    }
}
