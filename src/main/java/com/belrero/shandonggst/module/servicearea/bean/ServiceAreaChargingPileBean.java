/*
 * Gson maps the charging-equipment reply onto data, whose two primitive int counts read 0 when
 * their keys are absent, so a zero count may also mean the server omitted the value.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;


/**
 * Gson model of a service area's usable charging equipment (ThirdFacility/getXcxThirdFacilityCount).
 */
public class ServiceAreaChargingPileBean {
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Both counts are stored exactly as received; no setter or getter checks the range, so a
         * negative value is kept as sent.
         */
        @SerializedName("equipmentUsable")
        private int equipmentUsable;

        public int getEquipmentUsable() {
            return equipmentUsable;
        }

        public void setEquipmentUsable(int equipmentUsable) {
            this.equipmentUsable = equipmentUsable;
        }

        @SerializedName("connectorUsable")
        private int connectorUsable;

        public int getConnectorUsable() {
            return connectorUsable;
        }

        public void setConnectorUsable(int connectorUsable) {
            this.connectorUsable = connectorUsable;
        }
    }
}

