// Stand-in for the AMap location SDK (com.amap.api.location, 高德定位). The location source is the device:
// each startLocation() delivers one fix, on the main thread, from Android's LocationManager last known
// location (GPS, else network), with error code 0; with none, an AMapLocation with a non-zero error code.
// The address fields come from android.location.Geocoder when it has an answer, else they are empty.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static boolean privacyShow;
    private static boolean privacyAgree;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;
    private Runnable pending;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
        if (!privacyShow || !privacyAgree) throw new Exception("隐私合规校验失败：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener参数不能为null");
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option.clone();
    }

    public boolean isStarted() {
        return started;
    }

    /** Schedules one fix on the main thread (repeated every interval unless the option says once). */
    public void startLocation() {
        if (destroyed) return;
        cancelPending();
        started = true;
        pending = new Runnable() {
            @Override
            public void run() {
                if (pending != this || destroyed) return;
                boolean once = option.isOnceLocation();
                if (once) {
                    started = false;
                    pending = null;
                }
                AMapLocation location = locate();
                AMapLocationListener l = listener;
                if (l != null) l.onLocationChanged(location);
                if (!once && pending == this && !destroyed) {
                    handler.postDelayed(this, option.getInterval());
                }
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        cancelPending();
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void cancelPending() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /**
     * The SDK computes a fresh fix itself; this stub only reads Android's cached last known
     * location, so with no earlier fix on the device each call gives error 13, and the option's
     * location mode has no effect.
     */
    private AMapLocation locate() {
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            return error;
        }
        if (last == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            error.setErrorInfo("获取到的定位结果为空");
            return error;
        }
        AMapLocation location = new AMapLocation(last);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setErrorInfo("success");
        if (option.isNeedAddress()) fillAddress(location);
        return location;
    }

    private void fillAddress(AMapLocation location) {
        try {
            if (!Geocoder.isPresent()) return;
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) return;
            Address a = list.get(0);
            location.setProvince(nonNull(a.getAdminArea()));
            location.setCity(nonNull(a.getLocality()));
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            location.setAddress(nonNull(line));
        } catch (Exception ignored) {
            // no address: the fields stay empty, as the SDK leaves them when reverse geocoding fails
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public String toString() {
        return "AMapLocationClient{started=" + started + ", destroyed=" + destroyed + "}";
    }
}
