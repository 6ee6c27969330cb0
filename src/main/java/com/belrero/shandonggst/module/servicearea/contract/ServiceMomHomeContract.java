/*
 * Declares the roles for a screen fed by three separate loads: a paged list of ServiceMomHomeBean
 * items near a coordinate pair, banners, and a service list. The view has a success and a
 * no-argument failure callback for each load, and each model call's list listener carries the
 * element type that the matching success callback receives.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;

import java.util.List;

public interface ServiceMomHomeContract {

    interface IServiceMomHomeView extends IBaseView {

        void showMomHomeSuccess(List<ServiceMomHomeBean.DataDTO.ItemsDTO> list);

        void showMomHomeFailure();

        void showBannerSuccess(List<HomeBannerBean.DataDTO> list);

        void showBannerFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();

    }

    interface IServiceMomHomeModel {

        /**
         * Same six leading parameters as the driver-home, oil, restaurant, charging and shop list
         * calls, with the listener last; the presenter's initMomHome takes them in the same order.
         */
        void initMomHome(int sort, String word, double sw_x, double sw_y, int start, int limit,
                         IBaseListListener<ServiceMomHomeBean.DataDTO.ItemsDTO> listener);

        void initBannerData(int bannerType, int pageNum, int pageSize,
                                   IBaseListListener<HomeBannerBean.DataDTO> listener);

        void initMomHomeService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }


    interface IServiceMomHomePresenter extends IBasePresenter<IBaseView> {

        void initMomHome(int sort, String word, double sw_x, double sw_y, int start, int limit);

        void initBannerData(int bannerType, int pageNum, int pageSize);

        void initMomHomeService();
    }

}
