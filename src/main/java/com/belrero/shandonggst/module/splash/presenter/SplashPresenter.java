/*
 * Presenter for the splash screen's token work. It adds no checks of its own: each callback hands
 * the bean or message to the view unchanged, including a null message after a network failure. The
 * view is fetched through getView only when a reply arrives.
 */
package com.belrero.shandonggst.module.splash.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.splash.bean.CheckTokenBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;
import com.belrero.shandonggst.module.splash.bean.VisitTokenBean;
import com.belrero.shandonggst.module.splash.contract.SplashContract;
import com.belrero.shandonggst.module.splash.model.SplashModel;

/**
 * Presenter for the splash screen: each call goes to SplashModel and each result to the matching
 * success or failure method of the view.
 */
public class SplashPresenter extends BasePresenterImpl<SplashContract.ISplashView, SplashModel> implements SplashContract.ISplashPresenter {

    @Override
    public void initCheckToken(String token) {
        // getView() runs when the reply arrives, not when the request is sent, so whichever view
        // is attached at that later moment is the one told.
        getModel().initCheckToken(token, new IBaseObjectListener<CheckTokenBean>() {
            @Override
            public void loadSuccess(CheckTokenBean bean) {
                getView().checkTokenSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                // The message may be null after a network failure, so checkTokenFailure must
                // handle null.
                getView().checkTokenFailure(message);
            }
        });
    }

    @Override
    public void initVisitToken(String deviceId, String osType, String appVersion, String deviceModel, String deviceToken, String type) {
        getModel().initVisitToken(deviceId, osType, appVersion, deviceModel, deviceToken, type, new IBaseObjectListener<VisitTokenBean>() {
            @Override
            public void loadSuccess(VisitTokenBean bean) {
                // By this point SplashModel has already stored the visitor token, device ID and
                // guest scope.
                getView().getVisitTokenSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                getView().getVisitTokenFailure(message);
            }
        });
    }

    @Override
    public void refreshToken(String grantType, String refreshToken) {
        getModel().refreshToken(grantType, refreshToken, new IBaseObjectListener<UserTokenBean>() {
            @Override
            public void loadSuccess(UserTokenBean bean) {
                // By this point SplashModel has already stored the new access token, refresh token
                // and token type.
                getView().refreshTokenSuccess(bean);
            }

            @Override
            public void loadFailure(String message) {
                getView().refreshTokenFailure(message);
            }
        });
    }
}
