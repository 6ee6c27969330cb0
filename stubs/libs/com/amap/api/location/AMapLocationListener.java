// Stand-in for the AMap location SDK (com.amap.api.location, 高德定位).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
