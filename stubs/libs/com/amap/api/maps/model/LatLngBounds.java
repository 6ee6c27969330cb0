// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a rectangle of coordinates.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * A box that crosses the 180th meridian (southwest longitude above the northeast one) contains
     * no point in this stub, whereas AMap wraps the longitude test around that meridian.
     */
    public boolean contains(LatLng point) {
        return point != null
                && point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "southwest=" + southwest + " northeast=" + northeast;
    }
}
