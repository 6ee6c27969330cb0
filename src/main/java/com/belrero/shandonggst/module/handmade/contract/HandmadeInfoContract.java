/*
 * Declares the view, presenter and model roles for one handmade service's detail. The presenter
 * takes a service id, and the model reports a single HandmadeInfoBean.DataDTO or an error through
 * an IBaseObjectListener. The view shows the result or the error, which HandmadeInfoModel can pass
 * as null.
 */
package com.belrero.shandonggst.module.handmade.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.handmade.bean.HandmadeInfoBean;

public interface HandmadeInfoContract  {

    interface IHandmadeInfoView extends IBaseView {

        void showHandmadeInfoSuccess(HandmadeInfoBean.DataDTO dataDTO);

        void showHandmadeInfoFailure(String error);
    }

    interface IHandmadeInfoPresenter extends IBasePresenter<IBaseView> {

        void initHandmadeInfo(String id);
    }

    interface IHandmadeInfoModel {

        void initHandmadeInfo(String id, IBaseObjectListener<HandmadeInfoBean.DataDTO> listener);
    }
}
