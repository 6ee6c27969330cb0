/*
 * Defines the model, presenter and view roles for searching stations by brand name and station
 * name. The model delivers results through an IBaseListListener, the presenter takes the same two
 * filters without a listener, and the view receives the station list or a warning.
 */
package com.belrero.shandonggst.module.estimate.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateStationBean;

import java.util.List;

public interface CostEstimateStationContract {
    interface ICostEstimateStationModel {
        void getStation(String brand_name, String station_name, IBaseListListener<CostEstimateStationBean.DataDTO> listener);
    }

    interface ICostEstimateStationPresenter extends IBasePresenter<IBaseView> {
        void getStation(String brand_name, String station_name);
    }

    interface ICostEstimateStationView extends IBaseView {
        void getStationSuccess(List<CostEstimateStationBean.DataDTO> dataDTOList);

        void getStationFailure(String warn);
    }
}
