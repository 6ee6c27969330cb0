/*
 * Groups the view, presenter and model interfaces for the nearby scenery screen. The view receives
 * a NearbySceneryBean on success. The presenter and model both take longitude, latitude and a page
 * number, and the model reports back through an IBaseObjectListener.
 */
package com.belrero.shandonggst.module.nearby.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean;

public interface NearbySceneryContract {
    interface INearbySceneryView extends IBaseView {
        void showNearbyScenerySuccess(NearbySceneryBean nearbySceneryBean);
    }

    interface INearbySceneryPresenter extends IBasePresenter<IBaseView> {
        /**
         * Coordinates come longitude first, matching the model call.
         */
        void initNearbySceneryList(double lon, double lat, int page);
    }

    interface INearbySceneryModel {
        void initNearbySceneryList(double lon, double lat, int page, IBaseObjectListener<NearbySceneryBean> listener);
    }
}
