// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图). The map is a renderer, so this keeps the state the
// app sets (camera, markers in the order added, listeners, UI settings, my-location style, traffic) and reports
// camera moves and taps to the app's listeners on the main thread. The "my location" is Android's last known
// location once setMyLocationEnabled(true) is set.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {


    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216D, 116.3978653D), 10f, 0f, 0f);

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.context = mapView.getContext();
    }

    public void invalidateMap() {
        mapView.postInvalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return 20f;
    }

    public float getMinZoomLevel() {
        return 3f;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update.apply(camera), null);
    }

    /** Moves at once; onCameraChangeFinish and then the callback's onFinish follow on the main thread. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        applyCamera(update.apply(camera), callback);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    void applyCamera(CameraPosition position, final CancelableCallback callback) {
        float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), position.zoom));
        LatLng target = position.target != null ? position.target : camera.target;
        camera = new CameraPosition(target, zoom, position.tilt, position.bearing);
        for (OnCameraChangeListener l : listeners()) l.onCameraChange(camera);
        invalidateMap();
        final CameraPosition finished = camera;
        handler.post(() -> {
            for (OnCameraChangeListener l : listeners()) l.onCameraChangeFinish(finished);
            if (callback != null) callback.onFinish();
        });
    }

    /** A drag of the map by the user: the camera follows, the finish is reported by endGesture(). */
    void panBy(float dx, float dy) {
        Projection p = getProjection();
        Point center = new Point(mapView.getWidth() / 2 + Math.round(dx), mapView.getHeight() / 2 + Math.round(dy));
        LatLng target = p.fromScreenLocation(center);
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        for (OnCameraChangeListener l : listeners()) l.onCameraChange(camera);
        invalidateMap();
    }

    void endGesture() {
        final CameraPosition finished = camera;
        handler.post(() -> {
            for (OnCameraChangeListener l : listeners()) l.onCameraChangeFinish(finished);
        });
    }

    private List<OnCameraChangeListener> listeners() {
        List<OnCameraChangeListener> all = new ArrayList<>();
        if (cameraListener != null) all.add(cameraListener);
        all.addAll(cameraListeners);
        return all;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && !cameraListeners.contains(listener)) cameraListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidateMap();
        return marker;
    }

    /** Markers in the order of the options; moveToCenter centres the camera on them. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        if (options == null) return added;
        double lat = 0, lng = 0;
        int n = 0;
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o.getPosition() != null) {
                lat += o.getPosition().latitude;
                lng += o.getPosition().longitude;
                n++;
            }
        }
        if (moveToCenter && n > 0) {
            applyCamera(new CameraPosition(new LatLng(lat / n, lng / n), camera.zoom, camera.tilt, camera.bearing), null);
        }
        return added;
    }

    /** The markers on the map, in the order added (hidden ones too). */
    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidateMap();
    }

    public void clear() {
        markers.clear();
        invalidateMap();
    }

    /**
     * A tap on the map at view pixel (x, y): the topmost visible marker whose icon covers the point
     * gets onMarkerClick; otherwise (or if that returns false) onMapClick gets the coordinate.
     */
    public void performClick(float x, float y) {
        Projection p = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point pt = p.toScreenLocation(m.getPosition());
            int w = 48, h = 48;
            if (m.getIcon() != null && m.getIcon().getBitmap() != null) {
                w = m.getIcon().getWidth();
                h = m.getIcon().getHeight();
            }
            float left = pt.x - w * m.getAnchorU();
            float top = pt.y - h * m.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(m)) return;
                break;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }

    // ---- my location ----

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) myLocationStyle = style;
        invalidateMap();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidateMap();
    }

    /** Android's last known location (GPS, else network) while my-location is on; null when off or unknown. */
    public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) return null;
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return last;
        } catch (SecurityException e) {
            return null;
        }
    }

    // ---- layers ----

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        invalidateMap();
    }
}
