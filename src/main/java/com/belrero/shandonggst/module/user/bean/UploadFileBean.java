package com.belrero.shandonggst.module.user.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the avatar upload; status "OK" means it was stored and url is the new avatar address.
 */
public class UploadFileBean {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("url")
    private String url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
