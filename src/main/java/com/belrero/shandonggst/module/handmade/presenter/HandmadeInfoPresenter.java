/*
 * Connects the detail screen's view to HandmadeInfoModel. initHandmadeInfo passes the id to the
 * model and forwards each listener callback unchanged to the view. Success shows the DataDTO, and
 * failure shows the error text, which is null for network errors, a null bean and empty data.
 */
package com.belrero.shandonggst.module.handmade.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.handmade.bean.HandmadeInfoBean;
import com.belrero.shandonggst.module.handmade.contract.HandmadeInfoContract;
import com.belrero.shandonggst.module.handmade.model.HandmadeInfoModel;

public class HandmadeInfoPresenter extends BasePresenterImpl<HandmadeInfoContract.IHandmadeInfoView, HandmadeInfoModel>
        implements HandmadeInfoContract.IHandmadeInfoPresenter {

    @Override
    public void initHandmadeInfo(String id) {
        getModel().initHandmadeInfo(id, new IBaseObjectListener<HandmadeInfoBean.DataDTO>() {

            @Override
            public void loadSuccess(HandmadeInfoBean.DataDTO data) {
                getView().showHandmadeInfoSuccess(data);
            }

            @Override
            public void loadFailure(String error) {
                getView().showHandmadeInfoFailure(error);
            }
        });
    }
}
