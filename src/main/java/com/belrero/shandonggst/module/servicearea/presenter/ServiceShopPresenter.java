/*
 * Connects the special-shop screen to its model for two loads: a paged, searchable shop list near
 * given coordinates, and the list of services available. Each method gives the model an anonymous
 * listener that sends a success list to the matching view method. A failure becomes an
 * argument-free failure call, so the error text isn't passed on. No state is held; the view is
 * fetched inside each callback.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceShopContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceShopModel;

import java.util.List;

public class ServiceShopPresenter extends BasePresenterImpl<ServiceShopContract.IServiceMainView, ServiceShopModel> implements ServiceShopContract.IServiceMainPresenter {
    @Override
    public void initSpecialShop(int type, String search, double longitude, double latitude, int pageno, int pagesice) {
        // The arguments go to the model unchanged, so this presenter adds no checks on pageno,
        // pagesice or the search string.
        getModel().initSpecialShop(type, search, longitude, latitude, pageno, pagesice, new IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> objectList) {
                getView().showSpecialShopSuccess(objectList);
            }

            @Override
            public void loadFailure(String msg) {
                // msg is ignored, so the view can't tell why the shop list failed to load.
                getView().showSpecialShopFailure();
            }
        });
    }

    @Override
    public void initSpecialShopService() {
        // Shares the HasThisServiceListBean result type and the showServiceSuccess and
        // showServiceFailure callbacks used by the oil and restaurant presenters.
        getModel().initSpecialShopService(new IBaseListListener<HasThisServiceListBean.DataDTO>() {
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
