/*
 * Declares the roles for a paged list of nearby HomeTravelBean items selected by word and a
 * coordinate pair; the model answers through a list listener and the view has only a success
 * callback.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;

import java.util.List;

public interface ServiceTravelContract {

    interface IServiceTravelView extends IBaseView {

        void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list);

    }


    interface IServiceTravelModel {

        /**
         * Pages with start and limit, where ServiceMainContract's initNearbyTravel takes lng, lat,
         * pageNum and pageSize.
         */
        void initNearbyTravel(String word, double sw_x, double sw_y, int start, int limit,
                              IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener);

    }


    interface IServiceTravelPresenter extends IBasePresenter<IBaseView> {

        void initNearbyTravel(String word, double sw_x, double sw_y, int start, int limit);

    }


}
