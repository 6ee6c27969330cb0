// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a marker on the map. Equality is identity.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private static int nextId;

    private final AMap map;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean visible;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.id = "Marker" + (++nextId);
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.visible = options.isVisible();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
    }

    private void changed() {
        if (map != null) map.invalidateMap();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (map != null) map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }

    @Override
    public String toString() {
        return id + "{position=" + position + ", title=" + title + ", visible=" + visible + "}";
    }
}
