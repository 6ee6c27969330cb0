/*
 * Forwards a toll-fee estimate request from the view to the model and routes the model's answer
 * back: a success delivers the inner data object, a failure delivers the message text.
 */
package com.belrero.shandonggst.module.estimate.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateContract;
import com.belrero.shandonggst.module.estimate.model.CostEstimateModel;

/**
 * Presenter of the toll-fee estimate: passes the model's result or failure to the view.
 */
public class CostEstimatePresenter extends BasePresenterImpl<CostEstimateContract.ICostEstimateView, CostEstimateModel> implements CostEstimateContract.ICostEstimatePresenter {

    @Override
    public void doCostEstimate(String en_station_id, String ex_station_id, String vehicle_type) {
        // The three station and vehicle arguments go to the model unchanged; this anonymous
        // listener is the only path from the model's result back to the view.
        getModel().doCostEstimate(en_station_id, ex_station_id, vehicle_type, new IBaseObjectListener<CostEstimateBean.DataDTO>() {
            @Override
            public void loadSuccess(CostEstimateBean.DataDTO dataDTO) {
                // getView() is called here, when the answer arrives, not when the request was
                // made.
                getView().doCostEstimateSuccess(dataDTO);
            }

            @Override
            public void loadFailure(String msg) {
                getView().doCostEstimateFailure(msg);
            }
        });
    }
}
