/*
 * Gson model of the visitor-token reply, whose data object carries the token and a device ID.
 * SplashModel.initVisitToken accepts it only when the token is non-empty, and then stores both
 * values and sets the scope to guest.
 */
package com.belrero.shandonggst.module.splash.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 游客 token 接口的返回值（SplashActivity 与 OkGoAssistUtils.refreshToken 共用）
 */
public class VisitTokenBean extends BaseBean {

    /**
     * Stays null when the reply has no data field; SplashModel checks for this before reading the
     * token.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A field missing from the reply stays null after Gson parsing.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("token")
        private String token;
        @SerializedName("deviceID")
        private String deviceID;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }
    }
}
