/*
 * Requests stations by brand and station name through the model and returns the list or the
 * failure message to the view without changing either.
 */
package com.belrero.shandonggst.module.estimate.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateStationBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateStationContract;
import com.belrero.shandonggst.module.estimate.model.CostEstimateStationModel;

import java.util.List;

/**
 * Presenter of the station list and station search of the toll-fee estimate.
 */
public class CostEstimateStationPresenter extends BasePresenterImpl<CostEstimateStationContract.ICostEstimateStationView, CostEstimateStationModel> implements CostEstimateStationContract.ICostEstimateStationPresenter {

    @Override
    public void getStation(String brand_name, String station_name) {
        // Both names are passed to the model as received, so what an empty or null name means is
        // settled there.
        getModel().getStation(brand_name, station_name, new IBaseListListener<CostEstimateStationBean.DataDTO>() {
            @Override
            public void loadSuccess(List<CostEstimateStationBean.DataDTO> list) {
                // The success list reaches the view as the same object the model delivered.
                getView().getStationSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().getStationFailure(msg);
            }
        });
    }
}
