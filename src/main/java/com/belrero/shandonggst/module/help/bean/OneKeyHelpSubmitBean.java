package com.belrero.shandonggst.module.help.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the rescue submission; msg is the server's message shown to the user.
 */
public class OneKeyHelpSubmitBean implements Serializable {
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
