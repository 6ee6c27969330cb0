/*
 * Declares the roles for unbinding a vehicle by its plate. The presenter forwards the plate, and
 * the model reports through a listener. The view is told only of success and receives the parsed
 * response.
 */
package com.belrero.shandonggst.module.car.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.car.bean.DeleteCarInfoBean;

public interface BindCarInfoContract {

    interface IBindCarInfoView extends IBaseView{
        void deleteCarInfoSuccess(DeleteCarInfoBean deleteCarInfoBean);
    }

    interface IBindCarInfoPresenter extends IBasePresenter<IBaseView> {
        void deleteCarInfo(String vehiclePlate);
    }

    interface IBindCarInfoModel{
        void deleteCarInfo(String vehiclePlate, IBaseObjectListener<DeleteCarInfoBean> iBaseObjectListener);
    }
}
