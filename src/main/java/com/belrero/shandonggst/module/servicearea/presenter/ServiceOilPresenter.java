/*
 * Connects the oil-service screen to its model for three separate loads: a paged, searchable list
 * of nearby stations, the current fuel prices, and the list of services on offer. Each public
 * method passes its arguments to the matching model call along with an anonymous listener. That
 * listener sends a success result straight to the view's matching show method and turns any
 * failure into the view's argument-free failure call, which drops the message. The presenter keeps
 * no fields of its own, and it calls getView inside each callback, so the view is looked up when
 * the result arrives, not when the request starts.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.OilPriceBean;
import com.belrero.shandonggst.module.servicearea.bean.OilStationBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceOilContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceOilModel;

import java.util.List;

public class ServiceOilPresenter extends BasePresenterImpl<ServiceOilContract.IServiceOilView, ServiceOilModel> implements ServiceOilContract.IServiceOilPresenter {
    @Override
    public void initOil(int type, String search, double longitude, double latitude, int pageno, int pagesice) {
        // All six values pass through unchanged, so the model alone decides how type, search, the
        // coordinates, pageno and pagesice shape the query; nothing here checks paging or
        // coordinates.
        getModel().initOil(type, search, longitude, latitude, pageno, pagesice, new IBaseListListener<OilStationBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<OilStationBean.DataDTO.ItemsDTO> objectList) {
                getView().showOilSuccess(objectList);
            }

            @Override
            public void loadFailure(String msg) {
                // The failure text in msg is discarded, so the view can't show the model's reason
                // for the failure.
                getView().showOilFailure();
            }
        });
    }

    @Override
    public void initOilPrice() {
        // Unlike the two list loads, prices come back as a single DataDTO object through an object
        // listener rather than a list.
        getModel().initOilPrice(new IBaseObjectListener<OilPriceBean.DataDTO>() {
            @Override
            public void loadSuccess(OilPriceBean.DataDTO object) {
                getView().showOilPriceSuccess(object);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showOilPriceFailure();
            }
        });
    }

    @Override
    public void initOilService() {
        // The service list takes no arguments and reports to showServiceSuccess and
        // showServiceFailure, which the restaurant and shop presenters also call on their own
        // views.
        getModel().initOilService(new IBaseListListener<HasThisServiceListBean.DataDTO>() {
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
