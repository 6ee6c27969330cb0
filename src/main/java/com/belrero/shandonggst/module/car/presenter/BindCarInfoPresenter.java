/*
 * Connects the unbind screen to its model. Each delete call passes the plate to the model with a
 * fresh listener. That listener forwards success to deleteCarInfoSuccess and any failure text to
 * the view's showErrorMessage. The failure text can be null, because the model reports network
 * errors that way.
 */
package com.belrero.shandonggst.module.car.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.car.bean.DeleteCarInfoBean;
import com.belrero.shandonggst.module.car.contract.BindCarInfoContract;
import com.belrero.shandonggst.module.car.model.BindCarInfoModel;

public class BindCarInfoPresenter extends BasePresenterImpl<BindCarInfoContract.IBindCarInfoView, BindCarInfoModel> implements BindCarInfoContract.IBindCarInfoPresenter {

    @Override
    public void deleteCarInfo(String vehiclePlate) {
        getModel().deleteCarInfo(vehiclePlate, new IBaseObjectListener<DeleteCarInfoBean>() {
            @Override
            public void loadSuccess(DeleteCarInfoBean deleteCarInfoBean) {
                getView().deleteCarInfoSuccess(deleteCarInfoBean);
            }

            @Override
            public void loadFailure(String err) {
                getView().showErrorMessage(err);
            }
        });
    }
}
