/*
 * Common response fields that Gson reads from the JSON keys code and msg; implementing
 * Serializable lets subclasses be serialized together with these fields.
 */
package com.belrero.shandonggst.core.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回的公共字段：code 为 "P00000" 时成功（见 CallBackCheckBean）
 */
public class BaseBean implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
