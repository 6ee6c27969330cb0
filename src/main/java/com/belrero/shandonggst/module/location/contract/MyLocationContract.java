/*
 * Ties the location feature together: the presenter's getMyLocation forwards x and y to the model,
 * and the model's listener result becomes either showMyLocationSuccess with DataDTO or
 * showMyLocationError on the view. The model sends x as lngX and y as latY.
 */
package com.belrero.shandonggst.module.location.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.location.bean.MyLocationBean;

public interface MyLocationContract {

    interface IMyLocationView extends IBaseView{
        void showMyLocationSuccess(MyLocationBean.DataDTO bean);
        void showMyLocationError();
    }

    interface IMyLocationModel {
        void getMyLocation(String x, String y, IBaseObjectListener<MyLocationBean.DataDTO> iBaseObjectListener);
    }

    interface IMyLocationPresenter extends IBasePresenter<IBaseView>{
        void getMyLocation(String x, String y);
    }

}
