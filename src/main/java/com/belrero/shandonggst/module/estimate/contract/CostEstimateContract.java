/*
 * Defines the three roles of the fare estimate screen. The model fetches an estimate for an entry
 * station, exit station and vehicle type and reports through an IBaseObjectListener. The presenter
 * takes the same three arguments without a listener, and the view receives either the resulting
 * DataDTO or a warning string.
 */
package com.belrero.shandonggst.module.estimate.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateBean;

public interface CostEstimateContract {
    interface ICostEstimateModel {
        void doCostEstimate(String en_station_id, String ex_station_id, String vehicle_type,
                            IBaseObjectListener<CostEstimateBean.DataDTO> listener);
    }

    interface ICostEstimatePresenter extends IBasePresenter<IBaseView> {
        void doCostEstimate(String en_station_id, String ex_station_id, String vehicle_type);
    }

    interface ICostEstimateView extends IBaseView {
        void doCostEstimateSuccess(CostEstimateBean.DataDTO dataDTO);

        void doCostEstimateFailure(String warn);
    }
}
