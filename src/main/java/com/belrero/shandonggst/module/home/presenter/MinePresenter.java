/*
 * Connects the mine view to MineModel. Each method forwards its request with a listener that maps
 * the model's result onto a view callback, and the class keeps no state of its own. Bound-vehicle
 * and default-setting failures share showErrorMessage, while user-info failures use their own
 * callback.
 */
package com.belrero.shandonggst.module.home.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.home.bean.MineBindCarBean;
import com.belrero.shandonggst.module.home.bean.SetDefaultCarBean;
import com.belrero.shandonggst.module.home.contract.MineContract;
import com.belrero.shandonggst.module.home.model.MineModel;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.List;

public class MinePresenter extends BasePresenterImpl<MineContract.IMineView, MineModel> implements MineContract.IMinePresenter {

    @Override
    public void getBindCar(String userId) {
        getModel().getBindCar(userId, new IBaseListListener<MineBindCarBean.DataDTO>() {
            @Override
            public void loadSuccess(List<MineBindCarBean.DataDTO> list) {
                getView().showBindCarSuccess(list);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }

    @Override
    public void initUserInfo() {
        getModel().initUserInfo(new IBaseObjectListener<UserBean>() {
            @Override
            public void loadSuccess(UserBean bean) {
                getView().showUserInfoSuccess(bean);
            }

            @Override
            public void loadFailure(String msg) {
                getView().showUserInfoFailure(msg);
            }
        });
    }

    @Override
    public void setDefault(String id) {
        // The returned data object is ignored, so the view gets only a success signal with no
        // payload.
        getModel().setDefault(id, new IBaseObjectListener<SetDefaultCarBean.DataDTO>() {
            @Override
            public void loadSuccess(SetDefaultCarBean.DataDTO setDefaultCarBeanData) {
                getView().setDefaultSuccess();
            }


            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }
}
