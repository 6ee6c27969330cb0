/*
 * Declares the view, presenter and model roles for the handmade home screen. The presenter
 * receives two coordinates, and the model fetches a HandmadeHomeBean.DataDTO and reports it
 * through an IBaseObjectListener. The view receives either that data or an error string, and
 * HandmadeModel can pass null as that string.
 */
package com.belrero.shandonggst.module.handmade.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;

public interface HandmadeContract {

    interface IHandmadeView extends IBaseView {

        void showHandmadeSuccess(HandmadeHomeBean.DataDTO dataDTO);

        void showHandmadeFailure(String error);
    }

    interface IHandmadePresenter extends IBasePresenter<IBaseView> {

        void initHandmade(double lat, double lon);
    }

    interface IHandmadeModel {

        void initHandmade(double lat, double lon, IBaseObjectListener<HandmadeHomeBean.DataDTO> listener);
    }
}
