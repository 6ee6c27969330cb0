// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): screen pixels <-> coordinates, Web Mercator, 256 px tiles.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    /**
     * Uses only the camera's target and zoom and ignores tilt and bearing, so on a rotated or
     * tilted camera the results differ from the real projection.
     */
    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256.0D * Math.pow(2.0D, camera.zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180.0D) / 360.0D * size;
    }

    private static double worldY(double lat, double size) {
        double clamped = Math.max(-85.05112878D, Math.min(85.05112878D, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5D - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double x = worldX(latLng.longitude, size) - worldX(camera.target.longitude, size) + width / 2.0D;
        double y = worldY(latLng.latitude, size) - worldY(camera.target.latitude, size) + height / 2.0D;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double wx = worldX(camera.target.longitude, size) + point.x - width / 2.0D;
        double wy = worldY(camera.target.latitude, size) + point.y - height / 2.0D;
        double lng = wx / size * 360.0D - 180.0D;
        double n = Math.PI - 2.0D * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, nearLeft.longitude),
                new LatLng(farRight.latitude, farRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
