/*
 * Sends one profile-field change to the server as a JSON body and turns the reply into a listener
 * callback. The type string picks the single request key, and the reply is parsed with Gson.
 * Replies and errors end in loadSuccess or loadFailure, except a token error, which reissues the
 * whole request.
 */
package com.belrero.shandonggst.module.user.model.impl;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.module.user.bean.UserInfoEditBean;
import com.belrero.shandonggst.module.user.contract.UserInfoEditContract;

import java.util.HashMap;
import java.util.Map;

public class UserInfoEditModel implements UserInfoEditContract.IUserInfoEditModel {

    @Override
    public void userEdit(String type, String info, IBaseObjectListener<UserInfoEditBean> listener) {
        // Only one key is added: "sex" is sent under "gender", and an unrecognized type sends an
        // empty map.
        Map<String, Object> map = new HashMap<>();
        if ("nickName".equals(type)) {
            map.put("nickName", info);
        } else if ("name".equals(type)) {
            map.put("name", info);
        } else if ("age".equals(type)) {
            map.put("age", info);
        } else if ("sex".equals(type)) {
            map.put("gender", info);
        } else if ("email".equals(type)) {
            map.put("email", info);
        }
        OkGoUtils.getInstance().upJson("https://gateway.example/appserver/api" + "/user/modify", map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson yields null for an empty body, which the check below turns into a failure
                // with a null message.
                UserInfoEditBean userInfoEditBean = new Gson().fromJson(result, UserInfoEditBean.class);
                // Success needs the code "P00000", compared ignoring case; any other code fails
                // with the server's message.
                if (userInfoEditBean != null && "P00000".equalsIgnoreCase(userInfoEditBean.getCode())) {
                    listener.loadSuccess(userInfoEditBean);
                } else {
                    listener.loadFailure(userInfoEditBean != null ? userInfoEditBean.getMsg() : null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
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
                // Calls this method again with the same type, info and listener, so the same
                // listener receives the retried result.
                userEdit(type, info, listener);
            }
        });
    }
}
