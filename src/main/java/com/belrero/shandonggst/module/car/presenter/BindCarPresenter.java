/*
 * Connects the bind screen to its model. The five values go to the model with a fresh listener for
 * each call. Success goes to bindCarSuccess with the parsed bean, and failure text goes to
 * showErrorMessage. That text is null after a network error, since the model reports those that
 * way.
 */
package com.belrero.shandonggst.module.car.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.car.bean.BindCarBean;
import com.belrero.shandonggst.module.car.contract.BindCarContract;
import com.belrero.shandonggst.module.car.model.BindCarModel;

public class BindCarPresenter extends BasePresenterImpl<BindCarContract.IBindCarView, BindCarModel> implements BindCarContract.IBindCarPresenter {

    @Override
    public void bindCar(String engineNo, String vin, String vehiclePlate, String vehiclePlateColor, String hpzl) {
        getModel().bindCar(engineNo, vin, vehiclePlate, vehiclePlateColor, hpzl, new IBaseObjectListener<BindCarBean>() {
            @Override
            public void loadSuccess(BindCarBean bindCarBean) {
                getView().bindCarSuccess(bindCarBean);
            }

            @Override
            public void loadFailure(String err) {
                getView().showErrorMessage(err);
            }
        });
    }
}
