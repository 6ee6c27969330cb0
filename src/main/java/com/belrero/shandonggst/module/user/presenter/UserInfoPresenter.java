/*
 * Relays two user actions from the view to UserInfoModel, logout and avatar file upload, and
 * routes each result back. Each call passes its own listener: the success callback hands the bean
 * to the view, and the failure callback hands the message to the matching view method.
 */
package com.belrero.shandonggst.module.user.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.user.bean.LogoutBean;
import com.belrero.shandonggst.module.user.bean.UploadFileBean;
import com.belrero.shandonggst.module.user.contract.UserInfoContract;
import com.belrero.shandonggst.module.user.model.impl.UserInfoModel;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContract.IUserInfoView, UserInfoModel> implements UserInfoContract.IUserInfoPresenter {
    @Override
    public void userLogout(String userId, String token) {
        // Both outcomes of logout go to the showUserInfo callbacks on the view, not to
        // logout-specific ones.
        getModel().userLogout(userId, token, new IBaseObjectListener<LogoutBean>() {
            @Override
            public void loadSuccess(LogoutBean bean) {
                getView().showUserInfoSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                getView().showUserInfoFailure(message);
            }
        });
    }

    @Override
    public void uploadFile(String userId, String file) {
        // The file argument goes to the model as a String, unchanged, and its results land on the
        // avatar callbacks.
        getModel().uploadFile(userId, file, new IBaseObjectListener<UploadFileBean>() {
            @Override
            public void loadSuccess(UploadFileBean bean) {
                getView().uploadAvatarSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                getView().uploadAvatarFailure(message);
            }
        });
    }
}
