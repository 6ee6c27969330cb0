/*
 * Declares the model, presenter and view roles for logging out and updating an avatar. Model
 * methods take an IBaseObjectListener that receives the parsed bean or a failure message. The
 * presenter methods take the same arguments without the listener, and the view has one success and
 * one failure callback for each of the two operations.
 */
package com.belrero.shandonggst.module.user.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.user.bean.LogoutBean;
import com.belrero.shandonggst.module.user.bean.UploadFileBean;

public interface UserInfoContract {
    interface IUserInfoModel {
        void userLogout(String deviceToken, String opt, IBaseObjectListener<LogoutBean> listener);

        void uploadFile(String userId, String file, IBaseObjectListener<UploadFileBean> listener);
    }

    interface IUserInfoPresenter extends IBasePresenter<IBaseView> {
        void userLogout(String deviceToken, String opt);

        void uploadFile(String userId, String file);
    }

    interface IUserInfoView extends IBaseView {
        void showUserInfoSuccess(LogoutBean logoutBean);

        void showUserInfoFailure(String message);

        void uploadAvatarSuccess(UploadFileBean uploadFileBean);

        void uploadAvatarFailure(String message);
    }
}
