/*
 * Defines the model, presenter and view roles for loading the province list: the model reports
 * through an IBaseListListener, the presenter's getProvince takes no arguments, and the view gets
 * either the list or a warning string.
 */
package com.belrero.shandonggst.module.estimate.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateProvinceBean;

import java.util.List;

public interface CostEstimateProvinceContract {
    interface ICostEstimateProvinceModel {
        void getProvince(IBaseListListener<CostEstimateProvinceBean.DataDTO> listener);
    }

    interface ICostEstimateProvincePresenter extends IBasePresenter<IBaseView> {
        void getProvince();
    }

    interface ICostEstimateProvinceView extends IBaseView {
        void getProvinceSuccess(List<CostEstimateProvinceBean.DataDTO> list);

        void getProvinceFailure(String warn);
    }
}
