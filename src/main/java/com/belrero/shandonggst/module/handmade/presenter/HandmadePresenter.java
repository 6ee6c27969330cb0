/*
 * Connects the handmade home view to HandmadeModel. initHandmade hands both coordinates to the
 * model in the order received and forwards each listener callback unchanged to the view. The view
 * gets the DataDTO, or an error string that is null for network errors, a null bean and missing
 * data.
 */
package com.belrero.shandonggst.module.handmade.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.handmade.contract.HandmadeContract;
import com.belrero.shandonggst.module.handmade.model.HandmadeModel;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;

public class HandmadePresenter extends BasePresenterImpl<HandmadeContract.IHandmadeView, HandmadeModel> implements HandmadeContract.IHandmadePresenter {


    @Override
    public void initHandmade(double lon, double lat) {
        getModel().initHandmade(lon, lat, new IBaseObjectListener<HandmadeHomeBean.DataDTO>() {

            @Override
            public void loadSuccess(HandmadeHomeBean.DataDTO data) {
                getView().showHandmadeSuccess(data);
            }

            @Override
            public void loadFailure(String error) {
                getView().showHandmadeFailure(error);
            }
        });
    }
}
