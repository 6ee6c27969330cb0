/*
 * Declares the view, presenter and model roles for binding a vehicle. The presenter takes the five
 * vehicle fields, and the model sends them along with a listener. The view hears back only on
 * success, through bindCarSuccess with the parsed response bean.
 */
package com.belrero.shandonggst.module.car.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.car.bean.BindCarBean;

public interface BindCarContract {

    interface IBindCarView extends IBaseView{
        void bindCarSuccess(BindCarBean bindCarBean);
    }

    interface IBindCarPresenter extends IBasePresenter<IBaseView> {
        /**
         * The five values are handed to the model unchanged.
         */
        void bindCar(String engineNo, String vin, String vehiclePlate, String vehiclePlateColor, String hpzl);
    }

    interface IBindCarModel{
        void bindCar(String engineNo, String vin, String vehiclePlate, String vehiclePlateColor, String hpzl, IBaseObjectListener<BindCarBean> iBaseObjectListener);
    }
}
