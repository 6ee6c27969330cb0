// Stand-in for the AMap 3D map SDK (com.amap.api.maps, 高德地图): a View (XML-inflatable) that holds an AMap,
// draws its markers and my-location dot on a plain background, and turns taps and drags into marker/map
// clicks and camera moves.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean created;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        BitmapDescriptorFactory.setContext(context);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        getMap();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Empty in this stub, so nothing is kept when the view is recreated; the real AMap MapView
     * saves the map's state into the bundle here.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        resumed = false;
        created = false;
    }

    /**
     * Handles one finger only: a drag past the touch slop pans the camera, anything shorter is a
     * click; the real map also zooms, rotates and tilts with multi-finger gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap aMap = getMap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop)) {
                    dragging = aMap.getUiSettings().isScrollGesturesEnabled();
                }
                if (dragging) {
                    aMap.panBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    aMap.endGesture();
                } else {
                    aMap.performClick(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) aMap.endGesture();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Draws no map tiles, only a flat background, the markers (a red circle where there is no icon
     * bitmap) and the my-location dot, unlike the real view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        AMap aMap = getMap();
        Projection p = aMap.getProjection();
        for (Marker m : aMap.getMapScreenMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point pt = p.toScreenLocation(m.getPosition());
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, pt.x - icon.getWidth() * m.getAnchorU(), pt.y - icon.getHeight() * m.getAnchorV(), paint);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(pt.x, pt.y - 12, 12, paint);
            }
        }
        Location me = aMap.getMyLocation();
        if (me != null && aMap.getMyLocationStyle().isMyLocationShowing()) {
            Point pt = p.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(pt.x, pt.y, 10, paint);
        }
    }
}
