/*
 * Declares the roles for an oil screen with three loads: a paged station list near a coordinate
 * pair, a price record and a service list. Station and service results come as lists through
 * IBaseListListener, while the price comes as one OilPriceBean.DataDTO through
 * IBaseObjectListener, and the view's price callback takes that single object.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.OilPriceBean;
import com.belrero.shandonggst.module.servicearea.bean.OilStationBean;

import java.util.List;

public interface ServiceOilContract {


    interface IServiceOilView extends IBaseView {

        void showOilSuccess(List<OilStationBean.DataDTO.ItemsDTO> list);

        /**
         * No message is passed, unlike the String-taking failure callbacks in
         * ServiceAreaInfoContract and ServiceAreaListContract.
         */
        void showOilFailure();

        void showOilPriceSuccess(OilPriceBean.DataDTO data);

        void showOilPriceFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();

    }


    interface IServiceOilModel {

        void initOil(int sort, String word, double sw_x, double sw_y, int start, int limit, IBaseListListener<OilStationBean.DataDTO.ItemsDTO> listener);

        void initOilPrice(IBaseObjectListener<OilPriceBean.DataDTO> listener);

        void initOilService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }

    interface IServiceOilPresenter extends IBasePresenter<IBaseView> {

        void initOil(int sort, String word, double sw_x, double sw_y, int start, int limit);

        void initOilPrice();

        void initOilService();


    }
}
