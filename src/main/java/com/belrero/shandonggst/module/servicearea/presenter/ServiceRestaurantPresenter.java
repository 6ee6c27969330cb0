/*
 * Connects the restaurant screen to its model for two loads: a paged, searchable restaurant list
 * near given coordinates, and the list of services available. Each method hands the model an
 * anonymous listener. On success it passes the list to the view's matching show method, and on
 * failure it calls the view's argument-free failure method. The presenter keeps no state, and
 * getView is called only when a callback runs.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceRestaurantContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceRestaurantModel;

import java.util.List;

public class ServiceRestaurantPresenter extends BasePresenterImpl<ServiceRestaurantContract.IServiceRestaurantView, ServiceRestaurantModel> implements ServiceRestaurantContract.IServiceRestaurantPresenter {
    @Override
    public void initRestaurant(int type, String search, double longitude, double latitude, int pageno, int pagesice) {
        // type, search, longitude, latitude, pageno and pagesice are forwarded untouched, so how
        // paging and filtering work is decided by the model.
        getModel().initRestaurant(type, search, longitude, latitude, pageno, pagesice, new IBaseListListener<RestaurantListBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<RestaurantListBean.DataDTO.ItemsDTO> objectList) {
                getView().showRestaurantSuccess(objectList);
            }

            @Override
            public void loadFailure(String msg) {
                // The failure message is dropped here; the view learns only that the restaurant
                // load failed.
                getView().showRestaurantFailure();
            }
        });
    }

    @Override
    public void initRestaurantService() {
        // This load uses the same HasThisServiceListBean result and the same view callbacks as the
        // oil and shop presenters.
        getModel().initRestaurantService(new IBaseListListener<HasThisServiceListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HasThisServiceListBean.DataDTO> objectList) {
                getView().showServiceSuccess(objectList);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showServiceFailure();
            }
        });
    }
}
