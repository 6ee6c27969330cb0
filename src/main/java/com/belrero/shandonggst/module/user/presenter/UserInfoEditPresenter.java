/*
 * Forwards a user-name edit to UserInfoEditModel and relays the result to the view. On success the
 * returned UserInfoEditBean goes to showEditSuccess, and on failure the message goes to
 * showEditFailure.
 */
package com.belrero.shandonggst.module.user.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.user.bean.UserInfoEditBean;
import com.belrero.shandonggst.module.user.contract.UserInfoEditContract;
import com.belrero.shandonggst.module.user.model.impl.UserInfoEditModel;

public class UserInfoEditPresenter extends BasePresenterImpl<UserInfoEditContract.IUserInfoEditView, UserInfoEditModel> implements UserInfoEditContract.IUserInfoEditPresenter {
    @Override
    public void userEdit(String userId,String userName) {
        // The model reports back through this listener, so the method returns at once and the view
        // is updated only from the callback.
        getModel().userEdit(userId, userName, new IBaseObjectListener<UserInfoEditBean>() {
            @Override
            public void loadSuccess(UserInfoEditBean bean) {
                getView().showEditSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                getView().showEditFailure(message);
            }
        });
    }
}
