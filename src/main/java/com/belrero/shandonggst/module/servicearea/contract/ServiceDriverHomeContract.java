/*
 * Declares the roles for a screen built from three separate loads: a paged driver-home list,
 * banners and a service list. Each load has its own presenter call, a model call with a list
 * listener, and a success and no-argument failure pair on the view, so each result reaches the
 * view through its own callbacks.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceDriverHomeBean;

import java.util.List;

public interface ServiceDriverHomeContract {

    interface IServiceDriverHomeView extends IBaseView {

        void showDriverHomeSuccess(List<ServiceDriverHomeBean.DataDTO.ItemsDTO> list);

        void showDriverHomeFailure();

        void showBannerSuccess(List<HomeBannerBean.DataDTO> list);

        void showBannerFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();
    }

    interface IServiceDriverHomeModel {

        void initDriverHome(int sort, String word, double sw_x, double sw_y, int start, int limit,
                            IBaseListListener<ServiceDriverHomeBean.DataDTO.ItemsDTO> listener);

        /**
         * Takes bannerType, pageNum and pageSize, where ServiceMainContract's banner call takes
         * positionSort, start and limit.
         */
        void initBannerData(int bannerType, int pageNum, int pageSize,
                                   IBaseListListener<HomeBannerBean.DataDTO> listener);

        /**
         * Takes only the listener; nothing in the call selects which services are returned.
         */
        void initDriverHomeService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }


    interface IServiceDriverHomePresenter extends IBasePresenter<IBaseView> {

        void initDriverHome(int sort, String word, double sw_x, double sw_y, int start, int limit);

        void initBannerData(int bannerType, int pageNum, int pageSize);

        void initDriverHomeService();
    }
}
