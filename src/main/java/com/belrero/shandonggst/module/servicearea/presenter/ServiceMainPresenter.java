/*
 * Drives the service-area home page with five independent requests to ServiceMainModel: banner
 * ads, nearby service areas, nearby scenic spots, featured shops and nearby fuel stations. Each
 * request passes a listener that forwards a successful list to the matching view method. Failures
 * are handled two ways. Banners, service areas and shops call their own failure method without the
 * error text. Travel and fuel stations pass the error string to the shared showErrorMessage. No
 * state is shared, so the requests may be fired in any order and their results arrive
 * independently.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMainContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceMainModel;

import java.util.List;

/**
 * service-首页
 */
public class ServiceMainPresenter extends BasePresenterImpl<ServiceMainContract.IServiceMainView, ServiceMainModel>
        implements ServiceMainContract.IServiceMainPresenter {

    /***
     * 首页轮播广告
     *
     * @param type  1.首页广告
     * @param page  页码
     * @param limit 每页多少条
     */
    @Override
    public void initBannerData(int type, int page, int limit) {
        getModel().initBannerData(type, page, limit, new IBaseListListener<HomeBannerBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HomeBannerBean.DataDTO> list) {
                getView().showBannerSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showBannerFailure();
            }
        });
    }

    /***
     * 首页服务区列表
     *
     * @param page    当前页码
     * @param limit   每页条数
     * @param lng 经度
     * @param lat  纬度
     */
    @Override
    public void initNearbyServiceAreaData(int page, int limit, double lat, double lng) {
        // Coordinates are taken and forwarded latitude first, the reverse of initNearbyTravel and
        // initNearbyStation. Callers must match this signature order, not the order in the
        // parameter notes.
        getModel().initNearbyServiceAreaData(page, limit, lat, lng, new IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> list) {
                getView().showNearbyServiceAreaSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showNearbyServiceAreaFailure();
            }
        });
    }

    /**
     * 旅游
     *
     * @param lon 经度
     * @param lat 纬度
     */
    @Override
    public void initNearbyTravel(double lon, double lat, int page, int limit) {
        // Longitude comes first here, and no scenic-name filter is passed, unlike
        // ServiceTravelModel.initNearbyTravel.
        getModel().initNearbyTravel(lon, lat, page, limit, new IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> list) {
                getView().showHomeTravelSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                // The error string goes to the generic error display, unlike the banner,
                // service-area and shop failures, which show no text.
                getView().showErrorMessage(error);
            }
        });
    }

    /***
     * 特色店铺
     *
     * @param latitude          纬度
     * @param longitude      经度
     * @param orderCase          排序规则 0默认排序 1点赞排序 2入住商户排序
     */
    @Override
    public void initSpecialShop(int orderCase, double longitude, double latitude, int page, int limit) {
        // No service-area id is passed, so shops are requested by position, sort order and page
        // alone.
        getModel().initSpecialShop(orderCase, longitude, latitude, page, limit, new IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> list) {
                getView().showSpecialShopSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showSpecialShopFailure();
            }
        });
    }

    /**
     * 获取服务区周边的加油站
     *
     * @param lng      经度
     * @param lat       纬度
     */
    @Override
    public void initNearbyStation(double lng, double lat) {
        // No paging values are sent; whatever list the model returns is shown in one call.
        getModel().initNearbyStation(lng, lat, new IBaseListListener<NearbyStationServiceBean.DataDTO>() {
            @Override
            public void loadSuccess(List<NearbyStationServiceBean.DataDTO> list) {
                getView().showNearbyStationServiceSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                // A failure here is shown through the same generic message path as a travel
                // failure.
                getView().showErrorMessage(error);
            }
        });
    }

}
