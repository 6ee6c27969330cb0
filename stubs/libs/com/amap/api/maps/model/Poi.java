// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a named point (navigation start or end).
package com.amap.api.maps.model;

import java.io.Serializable;

public class Poi implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final transient LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    @Override
    public String toString() {
        return "poiid " + poiId + " name:" + name + "  coordinate:" + coordinate;
    }
}
