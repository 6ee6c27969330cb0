/*
 * Holds the parsed reply to a check-in post: Gson fills the outer data object and its msg text,
 * and either stays null when the reply lacks that key.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;


/**
 * Gson model of the check-in post reply (serviceareaSupport/clockIn).
 */
public class HighSpeedPostBean {
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("msg")
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

