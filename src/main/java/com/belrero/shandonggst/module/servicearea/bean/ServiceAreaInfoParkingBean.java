package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;


/**
 * One row of the detail screen's parking list (built locally, not parsed).
 */
public class ServiceAreaInfoParkingBean {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

