/*
 * Declares the roles for a charging station screen with two loads: a paged station list that takes
 * sort, word and a coordinate pair, and a service list. Each model call reports through an
 * IBaseListListener whose element type matches the list the view's success callback receives, and
 * each success callback has a no-argument failure partner.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;

import java.util.List;

public interface ServiceChargingContract {

    interface IServiceChargingView extends IBaseView {

        void showChargingStationSuccess(List<ChargingStationBean.DataDTO.ItemsDTO> list);

        void showChargingStationFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();
    }

    interface IServiceChargingModel {

        /**
         * start and limit page the results; the presenter version takes the same six arguments in
         * this order.
         */
        void initChargingStation(int sort, String word, double sw_x, double sw_y, int start, int limit,
                              IBaseListListener<ChargingStationBean.DataDTO.ItemsDTO> listener);

        void initChargingStationService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }


    interface IServiceChargingPresenter extends IBasePresenter<IBaseView> {

        void initChargingStation(int sort, String word, double sw_x, double sw_y, int start, int limit);

        void initChargingStationService();
    }


}
