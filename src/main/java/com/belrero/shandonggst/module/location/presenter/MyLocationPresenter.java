/*
 * Connects the location view to MyLocationModel: getMyLocation passes the coordinates to the model
 * and turns its callback into view calls.
 */
package com.belrero.shandonggst.module.location.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.location.bean.MyLocationBean;
import com.belrero.shandonggst.module.location.contract.MyLocationContract;
import com.belrero.shandonggst.module.location.model.MyLocationModel;

public class MyLocationPresenter extends BasePresenterImpl<MyLocationContract.IMyLocationView,MyLocationModel> implements MyLocationContract.IMyLocationPresenter  {

    @Override
    public void getMyLocation(String x, String y) {
        getModel().getMyLocation(x, y, new IBaseObjectListener<MyLocationBean.DataDTO>() {
            @Override
            public void loadSuccess(MyLocationBean.DataDTO bean) {
                getView().showMyLocationSuccess(bean);
            }

            @Override
            public void loadFailure(String e) {
                getView().showMyLocationError();

            }
        });
    }
}
