package com.belrero.shandonggst.module.splash.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth check_token reply: active is true while the user token is valid.
 */
public class CheckTokenBean {

    @SerializedName("active")
    private boolean active;
    @SerializedName("exp")
    private long exp;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("client_id")
    private String client_id;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
