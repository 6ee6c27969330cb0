/*
 * Forwards the login screen's three requests (sending an SMS code, logging in with that code, and
 * loading the user profile) to LoginModel, then relays each result to the matching success or
 * failure method on the view. The model and view come from BasePresenterImpl through getModel and
 * getView, and each callback reads getView at the moment it fires.
 */
package com.belrero.shandonggst.module.login.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.login.bean.SendMessageBean;
import com.belrero.shandonggst.module.login.contract.LoginContract;
import com.belrero.shandonggst.module.login.model.LoginModel;
import com.belrero.shandonggst.module.main.bean.UserBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;

public class LoginPresenter extends BasePresenterImpl<LoginContract.ILoginView, LoginModel> implements LoginContract.ILoginPresenter {

    @Override
    public void getMessageCode(String phone) {
        // The listener is an anonymous class, so it keeps this presenter reachable until the model
        // calls back; on failure only a message string is passed on to the view.
        getModel().getMessageCode(phone, new IBaseObjectListener<SendMessageBean>() {
            @Override
            public void loadSuccess(SendMessageBean data) {
                getView().showGetMessageCodeSuccess(data);
            }

            @Override
            public void loadFailure(String message) {
                getView().showGetMessageCodeFailure(message);
            }
        });
    }

    @Override
    public void messageLogin(String phone, String code, String packageId,String type) {
        // packageId and type go to the model unchanged; the UserTokenBean returned on success is
        // handed straight to the view.
        getModel().messageLogin(phone, code, packageId,type, new IBaseObjectListener<UserTokenBean>() {
            @Override
            public void loadSuccess(UserTokenBean data) {
                getView().messageLoginSuccess(data);
            }

            @Override
            public void loadFailure(String message) {
                getView().messageLoginFailure(message);
            }
        });
    }

    @Override
    public void initUserInfo() {
        getModel().initUserInfo(new IBaseObjectListener<UserBean> () {

            @Override
            public void loadSuccess(UserBean data) {
                getView().showUserInfoSuccess(data);
            }

            @Override
            public void loadFailure(String message) {
                getView().showUserInfoFailure(message);
            }
        });
    }
}
