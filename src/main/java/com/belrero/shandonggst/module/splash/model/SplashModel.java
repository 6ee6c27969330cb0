/*
 * Sends the splash screen's token requests through the shared OkGoUtils client, each a post of a
 * parameter map to an ApiManager address with "v1". Each reply is parsed with Utils.parseJson and
 * judged by its content, not only by whether the transport succeeded. An inactive check, a visitor
 * reply without a token, or a refresh reply without an access token all go to loadFailure with the
 * raw body. Transport errors pass on their text, and network failures pass null.
 */
package com.belrero.shandonggst.module.splash.model;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.ApiManager;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.splash.bean.CheckTokenBean;
import com.belrero.shandonggst.module.splash.bean.UserTokenBean;
import com.belrero.shandonggst.module.splash.bean.VisitTokenBean;
import com.belrero.shandonggst.module.splash.contract.SplashContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Token requests of the splash screen. The tokens a reply carries are stored here, before the
 * listener hears of it, so the next request already sends them.
 */
public class SplashModel implements SplashContract.ISplashModel {

    @Override
    public void initCheckToken(String token, IBaseObjectListener<CheckTokenBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        OkGoUtils.getInstance().post(ApiManager.CHECK_TOKEN, null, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                CheckTokenBean bean = Utils.parseJson(result, CheckTokenBean.class);
                // A reply that parses with active false (for example an expired token), or one
                // that yields a null bean, goes to loadFailure with the raw reply text, so the
                // view receives the body rather than a message.
                if (bean != null && bean.isActive()) {
                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(result);
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                // null marks a network failure, as distinct from a server error text; listeners
                // receive it as the message.
                listener.loadFailure(null);
            }
        });
    }

    @Override
    public void initVisitToken(String deviceId, String osType, String appVersion, String deviceModel, String deviceToken, String type,
                               IBaseObjectListener<VisitTokenBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("osType", osType);
        map.put("appVersion", appVersion);
        map.put("deviceModel", deviceModel);
        map.put("deviceToken", deviceToken);
        map.put("type", type);
        OkGoUtils.getInstance().post(ApiManager.GET_VISITOR_TOKEN, null, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                VisitTokenBean bean = Utils.parseJson(result, VisitTokenBean.class);
                // Success needs a data object with a non-empty token. A reply with no data, or
                // with an empty token, is reported as a failure with the raw body and nothing is
                // stored.
                if (bean != null && bean.getData() != null && !TextUtil.isEmpty(bean.getData().getToken())) {
                    // Stored raw; the request headers add "Bearer ".
                    UserInfoManager.getInstance().visitToken(UserInfoMethod.SET, bean.getData().getToken(), false);
                    // The returned device ID replaces the stored one; whether it is empty does not
                    // affect success.
                    UserInfoManager.getInstance().deviceId(UserInfoMethod.SET, TextUtil.isEmptyConvert(bean.getData().getDeviceID()));
                    // The scope "guest" records that the stored token came from the visitor
                    // request.
                    UserInfoManager.getInstance().tokenScope(UserInfoMethod.SET, "guest");
                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(result);
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                listener.loadFailure(null);
            }
        });
    }

    @Override
    public void refreshToken(String grantType, String refreshToken, IBaseObjectListener<UserTokenBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type", grantType);
        map.put("refresh_token", refreshToken);
        OkGoUtils.getInstance().post(ApiManager.REFRESH_TOKEN, null, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                UserTokenBean bean = Utils.parseJson(result, UserTokenBean.class);
                // Only the access token decides success; the refresh token and token type may be
                // missing and are then stored through isEmptyConvert.
                if (bean != null && !TextUtil.isEmpty(bean.getAccess_token())) {
                    UserInfoManager.getInstance().userToken(UserInfoMethod.SET, bean.getAccess_token(), true);
                    // The new refresh token replaces the one passed in as refreshToken, so the
                    // next refresh sends the new one.
                    UserInfoManager.getInstance().refreshToken(UserInfoMethod.SET, TextUtil.isEmptyConvert(bean.getRefresh_token()));
                    UserInfoManager.getInstance().tokenType(UserInfoMethod.SET, TextUtil.isEmptyConvert(bean.getToken_type()));
                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(result);
                }
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                listener.loadFailure(null);
            }
        });
    }
}
