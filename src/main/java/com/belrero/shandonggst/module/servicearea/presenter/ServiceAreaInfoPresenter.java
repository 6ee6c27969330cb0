/*
 * Forwards a request for a service area's third-party facility information to ServiceAreaModel and
 * passes the outcome straight to the view. On success the view gets the parsed
 * ServiceAreaChargingPileBean; on failure it gets the model's error string. No state is kept
 * between calls.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaChargingPileBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceAreaInfoContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceAreaModel;

/**
 * 三方设施 页面
 */
public class ServiceAreaInfoPresenter extends BasePresenterImpl<ServiceAreaInfoContract.IServiceAreaInfoView, ServiceAreaModel> implements ServiceAreaInfoContract.IServiceAreaInfoPresenter {

    //获取服务区第三方设施信息
    @Override
    public void intServiceAreaThirdFacility(String serviceAreaDetailId) {
        // The bean is passed on without a null check, so any null handling falls to the view.
        getModel().intServiceAreaThirdFacility(serviceAreaDetailId, new IBaseObjectListener<ServiceAreaChargingPileBean>() {
            @Override
            public void loadSuccess(ServiceAreaChargingPileBean bean) {
                getView().showServiceAreaChargingPileSuccess(bean);
            }

            @Override
            public void loadFailure(String error) {
                getView().showServiceAreaChargingPileFailure(error);
            }
        });
    }
}
