package com.belrero.shandonggst.module.car.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the unbind-vehicle request; code "P00000" means the car was unbound.
 */
public class DeleteCarInfoBean {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
