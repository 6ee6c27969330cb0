/*
 * Splits SMS login into a view, a presenter and a model. The presenter forwards each view request
 * to the model along with an IBaseObjectListener. The model's answer then comes back to the view
 * as a matching success or failure callback.
 */
package com.belrero.shandonggst.module.login.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.login.bean.SendMessageBean;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;

/**
 * SMS login: send a code, log in with it, then load the user's profile.
 */
public interface LoginContract {

    /**
     * Each of the three requests has one success callback, which gets the parsed bean, and one
     * failure callback, which gets only a message string.
     */
    interface ILoginView extends IBaseView {
        void showGetMessageCodeSuccess(SendMessageBean bean);

        void showGetMessageCodeFailure(String error);

        /**
         * Receives the token bean whose access token the model has already checked as non-empty.
         */
        void messageLoginSuccess(UserTokenBean bean);

        void messageLoginFailure(String error);

        void showUserInfoSuccess(UserBean bean);

        void showUserInfoFailure(String error);
    }

    interface ILoginPresenter extends IBasePresenter<IBaseView> {
        void getMessageCode(String phone);

        /**
         * packageId and type go to the model unchanged, as plain strings.
         */
        void messageLogin(String phone, String code, String packageId, String type);

        void initUserInfo();
    }

    /**
     * No method returns a value; every result arrives later through the listener it is given.
     */
    interface ILoginModel {
        void getMessageCode(String phone, IBaseObjectListener<SendMessageBean> listener);

        void messageLogin(String phone, String code, String packageId, String type, IBaseObjectListener<UserTokenBean> listener);

        void initUserInfo(IBaseObjectListener<UserBean> listener);
    }
}
