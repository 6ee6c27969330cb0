/*
 * Holds one row of the subscription list: a station name, whether it is subscribed, and a deadline
 * or a duration. SubscribeInfoAdapter picks between the deadline and the duration by the subscribe
 * flag.
 */
package com.belrero.shandonggst.module.subscribe.bean;

import java.io.Serializable;

/**
 * 站点订阅信息实体类
 */
public class SubscribeInfoBean implements Serializable {

    private String subscribeId;//订阅id
    private String stationName;//站点名称
    /**
     * Defaults to false, so a bean whose flag is never set is drawn as unsubscribed, showing space
     * rather than deadlineTime.
     */
    private boolean subscribe;//是否已经订阅
    private String deadlineTime;//截止时间
    private String space;//订阅时长（小时）

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }
}
