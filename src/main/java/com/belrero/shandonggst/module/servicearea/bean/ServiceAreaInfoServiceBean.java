package com.belrero.shandonggst.module.servicearea.bean;

/**
 * One row of the detail screen's service, site and accessibility lists (built locally, not parsed).
 * A STATE row shows state (1 normal, 2 paused or not open, 0 none, -1 unknown) with stateStr;
 * a COUNT row shows count.
 */
public class ServiceAreaInfoServiceBean {

    public enum ServiceType {
        STATE, COUNT
    }

    private String name;
    private int resId;
    private ServiceType type;
    private int state;
    private String stateStr;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
