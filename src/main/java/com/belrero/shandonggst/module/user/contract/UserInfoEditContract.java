/*
 * Declares the model, presenter and view roles for editing one profile field, where type names the
 * field and info carries its new value. The model reports through an IBaseObjectListener, and the
 * view receives either the parsed result bean or a failure message.
 */
package com.belrero.shandonggst.module.user.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.user.bean.UserInfoEditBean;

public interface UserInfoEditContract {
    interface IUserInfoEditModel {
        void userEdit(String type, String info, IBaseObjectListener<UserInfoEditBean> listener);
    }

    interface IUserInfoEditPresenter extends IBasePresenter<IBaseView> {
        void userEdit(String type, String info);
    }

    interface IUserInfoEditView extends IBaseView {
        void showEditSuccess(UserInfoEditBean userInfoEditBean);

        void showEditFailure(String message);
    }
}
