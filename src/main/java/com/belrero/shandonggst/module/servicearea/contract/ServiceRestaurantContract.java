/*
 * Declares the roles for a restaurant screen with two loads: a paged restaurant list that takes
 * sort, word and a coordinate pair, and a service list. Each model call reports through a list
 * listener whose element type matches the view's success callback, and each success callback pairs
 * with a no-argument failure callback.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;

import java.util.List;

public interface ServiceRestaurantContract {

    interface IServiceRestaurantView extends IBaseView {

        void showRestaurantSuccess(List<RestaurantListBean.DataDTO.ItemsDTO> list);

        void showRestaurantFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();

    }


    interface IServiceRestaurantModel {

        void initRestaurant(int sort, String word, double sw_x, double sw_y, int start, int limit,
                            IBaseListListener<RestaurantListBean.DataDTO.ItemsDTO> listener);

        void initRestaurantService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }


    interface IServiceRestaurantPresenter extends IBasePresenter<IBaseView> {

        /**
         * Same argument order as the model call, minus the trailing listener.
         */
        void initRestaurant(int sort, String word, double sw_x, double sw_y, int start, int limit);

        void initRestaurantService();
    }


}
