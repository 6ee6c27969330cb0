package com.belrero.shandonggst.module.road.bean;

/**
 * What a map marker of the road tab holds: its kind (1 event, 2 toll station, 3 service area,
 * 4 interchange), the bean it stands for and its state (-1 event, 0 normal, 1 abnormal).
 */
public class RoadMarkerBean {

    private int type;
    private Object object;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
