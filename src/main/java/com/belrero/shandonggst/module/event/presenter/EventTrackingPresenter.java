/*
 * Forwards event-tracking bundles from a caller to the EventTrackingModel bound through
 * BasePresenterImpl, without passing any result back to the view.
 */
package com.belrero.shandonggst.module.event.presenter;

import android.os.Bundle;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.event.contract.EventTrackingContract;
import com.belrero.shandonggst.module.event.model.EventTrackingModel;

public class EventTrackingPresenter
        extends BasePresenterImpl<EventTrackingContract.IEventTrackingView, EventTrackingModel>
        implements EventTrackingContract.IEventTrackingPresenter  {
    @Override
    public void setEventTracking(Bundle bundle) {
        // getModel() returns the model typed by the second generic argument; both callbacks are
        // empty, so the call is fire-and-forget for the caller.
        getModel().setEventTracking(bundle, new IBaseObjectListener<Object>() {
            @Override
            public void loadSuccess(Object t) {
            }
            @Override
            public void loadFailure(String msg) {}
        });
    }
}
