/*
 * Defines the view, presenter and model roles for sending event-tracking data: the presenter takes
 * a Bundle, and the model sends it and reports the outcome through an IBaseObjectListener.
 */
package com.belrero.shandonggst.module.event.contract;

import android.os.Bundle;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;

public interface EventTrackingContract {

    interface IEventTrackingView extends IBaseView {
    }

    interface IEventTrackingPresenter extends IBasePresenter<IBaseView> {
        void setEventTracking(Bundle bundle);
    }

    interface IEventTrackingModel {
        void setEventTracking(Bundle bundle, IBaseObjectListener<Object> listener);
    }
}
