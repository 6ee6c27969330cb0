/*
 * Receives the result of one location request: the fix on success, or an error signal with no
 * details.
 */
package com.belrero.shandonggst.core.util.location.interfaceCallBack;

import com.amap.api.location.AMapLocation;

public interface LocationCallBack {

    void locationInfo(AMapLocation aMapLocation);

    void locationError();
}
