/*
 * Contract for the splash module's three token calls, split into view, presenter and model. The
 * presenter receives the request arguments and hands them to the model. The model sends the
 * request and answers through an IBaseObjectListener. The presenter then forwards that answer to
 * one of the view's three success and failure pairs.
 */
package com.belrero.shandonggst.module.splash.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.splash.bean.CheckTokenBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;
import com.belrero.shandonggst.module.splash.bean.VisitTokenBean;

/**
 * Start-up token work: check a user's token, refresh it, or get a visitor token.
 */
public interface SplashContract {

    interface ISplashView extends IBaseView {
        void checkTokenSuccess(CheckTokenBean bean);

        /**
         * As SplashModel fills it, the message is the raw reply body, the server's error text, or
         * null after a network failure; the other failure methods get the same kinds of message.
         */
        void checkTokenFailure(String msg);

        void getVisitTokenSuccess(VisitTokenBean bean);

        void getVisitTokenFailure(String msg);

        void refreshTokenSuccess(UserTokenBean bean);

        void refreshTokenFailure(String msg);
    }

    interface ISplashPresenter extends IBasePresenter<IBaseView> {
        void initCheckToken(String token);

        /**
         * The six arguments are sent unchanged, under the same names, as the fields of the
         * visitor-token request.
         */
        void initVisitToken(String deviceId, String osType, String appVersion, String deviceModel, String deviceToken, String type);

        void refreshToken(String grantType, String refreshToken);
    }

    interface ISplashModel {
        void initCheckToken(String token, IBaseObjectListener<CheckTokenBean> listener);

        void initVisitToken(String deviceId, String osType, String appVersion, String deviceModel, String deviceToken, String type,
                            IBaseObjectListener<VisitTokenBean> listener);

        void refreshToken(String grantType, String refreshToken, IBaseObjectListener<UserTokenBean> listener);
    }
}
