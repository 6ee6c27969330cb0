/*
 * Parses a reply whose "data" object holds a handful of integer counters, which Gson reads
 * straight into boxed Integer fields through their @SerializedName keys. No counter is derived
 * from another here: each getter returns exactly what the reply sent, or null when its key is
 * missing.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceAreaCountBean implements Serializable {


    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * The counters are boxed Integers, so a missing one reads as null. Assigning it to an int
         * throws NullPointerException, while string concatenation would show the text null.
         */
        @SerializedName("meteorology")
        private Integer meteorology;
        @SerializedName("construction")
        private Integer construction;
        /**
         * control and controlCount are separate keys with separate values. Reading one in place of
         * the other changes what is shown.
         */
        @SerializedName("control")
        private Integer control;
        @SerializedName("controlCount")
        private Integer controlCount;
        @SerializedName("openCount")
        private Integer openCount;
        @SerializedName("accident")
        private Integer accident;

        public Integer getControlCount() {
            return controlCount;
        }

        public void setControlCount(Integer controlCount) {
            this.controlCount = controlCount;
        }

        public Integer getMeteorology() {
            return meteorology;
        }

        public void setMeteorology(Integer meteorology) {
            this.meteorology = meteorology;
        }

        public Integer getConstruction() {
            return construction;
        }

        public void setConstruction(Integer construction) {
            this.construction = construction;
        }

        public Integer getControl() {
            return control;
        }

        public void setControl(Integer control) {
            this.control = control;
        }

        public Integer getOpenCount() {
            return openCount;
        }

        public void setOpenCount(Integer openCount) {
            this.openCount = openCount;
        }

        public Integer getAccident() {
            return accident;
        }

        public void setAccident(Integer accident) {
            this.accident = accident;
        }
    }
}
