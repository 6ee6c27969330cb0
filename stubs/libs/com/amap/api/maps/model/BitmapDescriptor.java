// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a marker icon, from a drawable resource or a Bitmap.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The icon's image; a resource is decoded on first use (null if it can't be). */
    public Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0) {
            Context context = BitmapDescriptorFactory.context;
            if (context != null) {
                try {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
                } catch (RuntimeException ignored) {
                    // not a bitmap resource
                }
            }
        }
        return bitmap;
    }

    public int getWidth() {
        Bitmap b = getBitmap();
        return b == null ? 0 : b.getWidth();
    }

    public int getHeight() {
        Bitmap b = getBitmap();
        return b == null ? 0 : b.getHeight();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapDescriptor)) return false;
        BitmapDescriptor other = (BitmapDescriptor) o;
        if (resourceId != 0 || other.resourceId != 0) return resourceId == other.resourceId;
        return bitmap == other.bitmap;
    }

    @Override
    public int hashCode() {
        return resourceId != 0 ? resourceId : System.identityHashCode(bitmap);
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{resourceId=" + resourceId + "}";
    }
}
