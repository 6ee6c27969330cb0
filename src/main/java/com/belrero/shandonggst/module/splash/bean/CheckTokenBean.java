package com.belrero.shandonggst.module.splash.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth check_token reply: active is true while the user token is valid.
 */
public class CheckTokenBean {

    @SerializedName("active")
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
