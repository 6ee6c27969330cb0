/*
 * Defines the view, model and presenter roles for a list of HomeTravelBean items fetched by region
 * or id plus a longitude and latitude. Each presenter method takes the same arguments as a model
 * method minus the listener, and the model reports back through a listener typed on
 * HomeTravelBean.DataDTO.ItemsDTO.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;

import java.util.List;

public interface HighSignContract {


    /**
     * Typed on the generic IBaseView rather than on IHighSignView.
     */
    interface IHighSignPresenter extends IBasePresenter<IBaseView> {

        /**
         * Counterpart of the model's initHighSignList, taking the same five arguments in the same
         * order.
         */
        void initNearbyTravel(String region,double longitude, double latitude, int sort, int order);

        void doHighSign(String idStr, double longitude, double latitude, int start, int limit);
    }

    interface IHighSignModel {

        void initHighSignList(String region,double longitude, double latitude,int sort, int order,
                                      IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener);

        /**
         * Returns a single item through an object listener, while the view's doHighSignSuccess
         * receives a list.
         */
        void doHighSign(String idStr,double longitude, double latitude, int start, int limit,
                                   IBaseObjectListener<HomeTravelBean.DataDTO.ItemsDTO> listener);
    }

    interface IHighSignView extends IBaseView {

        void showHighSignSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list);
        void doHighSignSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list);

    }
}
