/*
 * Relays a nearby scenery request from the view to the model and routes the model's answer back. A
 * loaded NearbySceneryBean goes to showNearbyScenerySuccess, and a failure message goes to
 * showErrorMessage, where the activity rolls back its page counter.
 */
package com.belrero.shandonggst.module.nearby.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean;
import com.belrero.shandonggst.module.nearby.contract.NearbySceneryContract;
import com.belrero.shandonggst.module.nearby.model.NearbySceneryModel;

public class NearbySceneryPresenter extends BasePresenterImpl<NearbySceneryContract.INearbySceneryView, NearbySceneryModel> implements NearbySceneryContract.INearbySceneryPresenter {
    @Override
    public void initNearbySceneryList(double lon, double lat, int page) {
        // Arguments pass through unchanged, keeping the longitude-first order.
        getModel().initNearbySceneryList(lon, lat, page, new IBaseObjectListener<NearbySceneryBean>() {
            @Override
            public void loadSuccess(NearbySceneryBean nearbySceneryBean) {
                getView().showNearbyScenerySuccess(nearbySceneryBean);
            }

            @Override
            public void loadFailure(String message) {
                getView().showErrorMessage(message);
            }
        });
    }
}
