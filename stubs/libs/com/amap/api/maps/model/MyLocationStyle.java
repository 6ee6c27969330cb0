// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): how the my-location dot is shown.
package com.amap.api.maps.model;

/**
 * Only visibility and interval can be read back; the icon, colours and type change nothing, and
 * MapView draws a fixed blue dot instead.
 */
public class MyLocationStyle {

    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation = true;
    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public long getInterval() {
        return interval;
    }
}
