package com.belrero.shandonggst.module.station.bean;

import java.io.Serializable;

/**
 * One duration of the subscription-time wheel: its position, its label (e.g. "12小时"), a spare
 * text and its length in hours.
 */
public class SubscriptionTimeBean implements Serializable {

    private int index;
    private String name;
    private String remark;
    private int hours;

    public SubscriptionTimeBean(int index, String name, String remark, int hours) {
        this.index = index;
        this.name = name;
        this.remark = remark;
        this.hours = hours;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getHours() {
        return hours;
    }
}
