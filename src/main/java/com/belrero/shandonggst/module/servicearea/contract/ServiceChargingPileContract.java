/*
 * Declares the roles for loading the pile entries of one charging station, selected by pFileNum
 * and a coordinate pair. The model reports ChargingStationPileBean.DataDTO items through a list
 * listener, the same element type the view's success callback takes, and the failure callback
 * carries no message.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationPileBean;

import java.util.List;

public interface ServiceChargingPileContract {

    interface IServiceChargingPileView extends IBaseView {

        void showChargingStationPileSuccess(List<ChargingStationPileBean.DataDTO> list);

        void showChargingStationPileFailure();
    }

    interface IServiceChargingPileModel {

        void initChargingStationPile(String pFileNum, double sw_x, double sw_y,
                                 IBaseListListener<ChargingStationPileBean.DataDTO> listener);

    }


    interface IServiceChargingPilePresenter extends IBasePresenter<IBaseView> {

        /**
         * Mirrors the model call without the trailing listener.
         */
        void initChargingStationPile(String pFileNum, double sw_x, double sw_y);
    }
}
