// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a marker on the map. Equality is identity.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Keeps only position, title, icon, visibility and an attached object; the real marker's anchor,
 * rotation, z-index and dragging have no counterpart here.
 */
public final class Marker {

    private static int nextId;

    private final AMap map;
    private final String id;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.id = "Marker" + (++nextId);
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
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

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    /** The icon's point that sits on the position: the middle of its bottom edge, as the SDK's default. */
    public float getAnchorU() {
        return 0.5f;
    }

    public float getAnchorV() {
        return 1.0f;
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
