/*
 * Holds one charging-pile summary: a name plus occupied and idle counts. No field carries a
 * @SerializedName key, so any Gson mapping uses the Java field names as keys. The int counts start
 * at 0 until set, and toString joins all three values.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import java.io.Serializable;

public class ServiceAreaInfoChargingPileBean implements Serializable {
    private String name;
    private int occupy;
    private int idle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOccupy() {
        return occupy;
    }

    public void setOccupy(int occupy) {
        this.occupy = occupy;
    }

    public int getIdle() {
        return idle;
    }

    public void setIdle(int idle) {
        this.idle = idle;
    }

    @Override
    public String toString() {
        return "ServiceAreaInfChargingPileBean{" +
                "name='" + name + '\'' +
                ", occupy=" + occupy +
                ", idle=" + idle +
                '}';
    }
}
