/*
 * Declares the roles for a main screen assembled from five separate loads: nearby stations, nearby
 * service areas, banners, nearby travel items and special shops. Each presenter method repeats its
 * model method's arguments without the listener, and each model listener's element type is the
 * list type of the matching view success callback. Only three of the loads have a failure callback
 * on the view; nearby stations and travel items report success only.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;

import java.util.List;

public interface ServiceMainContract {

    interface IServiceMainView extends IBaseView {

        void showNearbyStationServiceSuccess(List<NearbyStationServiceBean.DataDTO> list);

        void showNearbyServiceAreaSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> list);

        void showNearbyServiceAreaFailure();

        void showBannerSuccess(List<HomeBannerBean.DataDTO> list);

        void showBannerFailure();

        void showHomeTravelSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> data);

        void showSpecialShopSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> list);

        void showSpecialShopFailure();
    }

    interface IServiceMainModel {

        /**
         * Takes lng and lat in that order, while the service-area and shop calls here take sw_x
         * and sw_y.
         */
        void initNearbyStation(double lng, double lat, IBaseListListener<NearbyStationServiceBean.DataDTO> listener);

        void initNearbyServiceAreaData(int start, int limit, double sw_x, double sw_y,
                                       IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> listener);

        void initBannerData(int positionSort, int start, int limit,
                                   IBaseListListener<HomeBannerBean.DataDTO> listener);
        /**
         * Pages with pageNum and pageSize, whereas the other paged calls in this contract use
         * start and limit.
         */
        void initNearbyTravel(double lng, double lat, int pageNum, int pageSize,
                              IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener);
        /**
         * Unlike ServiceShopContract's initSpecialShop, this takes no word argument.
         */
        void initSpecialShop(int sort, double sw_x, double sw_y, int start, int limit,
                             IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO> listener);
    }

    interface IServiceMainPresenter extends IBasePresenter<IBaseView> {

        void initNearbyStation(double lng, double lat);

        void initNearbyServiceAreaData(int start, int limit, double sw_x, double sw_y);

        void initBannerData(int positionSort, int start, int limit);

        void initNearbyTravel(double lng, double lat, int pageNum, int pageSize);

        void initSpecialShop(int sort, double sw_x, double sw_y, int start, int limit);
    }

}
