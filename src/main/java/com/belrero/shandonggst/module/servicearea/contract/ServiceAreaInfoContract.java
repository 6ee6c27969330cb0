/*
 * Declares the view callbacks and presenter call for loading charging-pile data for one service
 * area id. No model is declared here; the model method with the same name and a
 * ServiceAreaChargingPileBean listener is in ServiceAreaListContract.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaChargingPileBean;

public interface ServiceAreaInfoContract {
    interface IServiceAreaInfoView extends IBaseView{

        void showServiceAreaChargingPileSuccess(ServiceAreaChargingPileBean data);

        void showServiceAreaChargingPileFailure(String msg);
    }

    interface IServiceAreaInfoPresenter extends IBasePresenter<IBaseView>{

        void intServiceAreaThirdFacility(String id);
    }
}
