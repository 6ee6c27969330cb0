package com.belrero.shandonggst.module.event.model;

import android.os.Bundle;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.module.event.contract.EventTrackingContract;

/**
 * Model side of the event tracking contract; it receives the caller's Bundle and a listener for
 * the result.
 */
public class EventTrackingModel implements EventTrackingContract.IEventTrackingModel {

    @Override
    public void setEventTracking(Bundle params, IBaseObjectListener<Object> listener) {
    }

}
