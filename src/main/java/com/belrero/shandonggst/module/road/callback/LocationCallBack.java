/*
 * Callback pair that reports either an AMapLocation fix or a failure.
 */
package com.belrero.shandonggst.module.road.callback;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调接口
 */
public interface LocationCallBack {

    void locationInfo(AMapLocation location);

    void locationError();

}
