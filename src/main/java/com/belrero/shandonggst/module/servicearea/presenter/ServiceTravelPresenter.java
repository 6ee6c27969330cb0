/*
 * Loads a paged list of travel items near given coordinates for the service-area travel screen,
 * reusing the home module's HomeTravelBean items. Here type is a String and the size parameter is
 * pagesize, and the failure path keeps the model's message. Results pass straight to the view,
 * with no state held between calls.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceTravelContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceTravelModel;

import java.util.List;

public class ServiceTravelPresenter extends BasePresenterImpl<ServiceTravelContract.IServiceTravelView, ServiceTravelModel> implements ServiceTravelContract.IServiceTravelPresenter {
    @Override
    public void initNearbyTravel(String type, double longitude, double latitude, int pageno, int pagesize) {
        // Arguments are forwarded unchanged, so the model decides what type values and page
        // numbers mean.
        getModel().initNearbyTravel(type, longitude, latitude, pageno, pagesize, new IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<HomeTravelBean.DataDTO.ItemsDTO> objectList) {
                getView().showHomeTravelSuccess(objectList);
            }

            @Override
            public void loadFailure(String msg) {
                // Unlike the other service-area presenters, this one passes the failure text on to
                // the view through showErrorMessage.
                getView().showErrorMessage(msg);
            }
        });
    }
}
