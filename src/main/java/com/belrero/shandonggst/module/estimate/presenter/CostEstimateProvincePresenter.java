/*
 * Asks the model for the province list and passes the outcome to the view: the whole list on
 * success, the message string on failure, with no filtering or sorting in between.
 */
package com.belrero.shandonggst.module.estimate.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateProvinceBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateProvinceContract;
import com.belrero.shandonggst.module.estimate.model.CostEstimateProvinceModel;

import java.util.List;

/**
 * Presenter of the province (brand) list of the station picker.
 */
public class CostEstimateProvincePresenter extends BasePresenterImpl<CostEstimateProvinceContract.ICostEstimateProvinceView, CostEstimateProvinceModel> implements CostEstimateProvinceContract.ICostEstimateProvincePresenter {

    @Override
    public void getProvince() {
        // The request takes no arguments; the listener is typed to the province entries, so the
        // model hands back already parsed DataDTO objects.
        getModel().getProvince(new IBaseListListener<CostEstimateProvinceBean.DataDTO>() {
            @Override
            public void loadSuccess(List<CostEstimateProvinceBean.DataDTO> list) {
                getView().getProvinceSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().getProvinceFailure(msg);
            }
        });
    }
}
