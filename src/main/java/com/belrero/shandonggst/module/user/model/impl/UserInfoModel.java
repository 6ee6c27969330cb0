/*
 * Performs the logout and avatar-update network calls and turns each reply into a listener
 * callback. Both methods build a parameter map, send it through the OkGoUtils singleton and parse
 * the body with Gson. They differ in endpoint, HTTP method and success test: logout expects a
 * "P00000" code, the avatar update a status of "OK".
 */
package com.belrero.shandonggst.module.user.model.impl;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.module.user.bean.LogoutBean;
import com.belrero.shandonggst.module.user.bean.UploadFileBean;
import com.belrero.shandonggst.module.user.contract.UserInfoContract;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel implements UserInfoContract.IUserInfoModel {

    @Override
    public void userLogout(String deviceToken, String opt, IBaseObjectListener<LogoutBean> listener) {
        Map<String, Object> map = new HashMap<>();
        // Both values go into the map passed as the fourth argument of Delete, with null as the
        // second.
        map.put("deviceToken", deviceToken);
        map.put("opt", opt);
        OkGoUtils.getInstance().Delete("https://gateway.example/appserver/api" + "/logout", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogoutBean logoutBean = new Gson().fromJson(result, LogoutBean.class);
                // Unlike the edit model, this comparison is case-sensitive, so "p00000" counts as
                // a failure here.
                if (logoutBean != null && "P00000".equals(logoutBean.getCode())) {
                    listener.loadSuccess(logoutBean);
                } else {
                    listener.loadFailure(logoutBean != null ? logoutBean.getMsg() : null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The raw error text is passed on as the failure message.
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    @Override
    public void uploadFile(String userId, String filePic, IBaseObjectListener<UploadFileBean> listener) {
        Map<String, Object> map = new HashMap<>();
        // The keys are lowercase "userid" and "headpic"; the avatar value is whatever string the
        // caller passes, and no file is read here.
        map.put("userid", userId);
        map.put("headpic", filePic);
        OkGoUtils.getInstance().post("http://203.0.113.10/qltedp" + "/a/app/user/modifyHead", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);
                // Success is decided by the status field, compared ignoring case, not by a code
                // field as in logout.
                if (uploadFileBean != null && "OK".equalsIgnoreCase(uploadFileBean.getStatus())) {
                    listener.loadSuccess(uploadFileBean);
                } else {
                    listener.loadFailure(uploadFileBean != null ? uploadFileBean.getMsg() : null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // Unlike logout, server errors here reach the listener with a null message, and
                // the error text is dropped.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                // Only the base handler runs on a token error; the listener gets neither callback
                // on this path.
                super.onErrorToken();
            }
        });
    }
}
