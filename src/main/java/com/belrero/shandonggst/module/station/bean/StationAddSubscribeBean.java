package com.belrero.shandonggst.module.station.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the add-subscription reply: data is the new subscription's id, empty on failure.
 */
public class StationAddSubscribeBean implements Serializable {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
