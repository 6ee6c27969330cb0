// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): makes marker icons.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    /** Set by MapView so resource icons can be decoded. */
    static Context context;

    private BitmapDescriptorFactory() {
    }

    public static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }
}
