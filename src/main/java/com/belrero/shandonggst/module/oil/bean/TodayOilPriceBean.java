/*
 * Holds a province's daily oil prices, as Gson builds them from the reply. The data array has one
 * entry per day, and each entry keeps a date label and one price string per fuel key.
 */
package com.belrero.shandonggst.module.oil.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for oilPriceWeek/getOilPriceWeek: a province's oil prices of the last days, newest first;
 * status is "OK" on success.
 */
public class TodayOilPriceBean implements Serializable {

    /**
     * A plain string, checked by callers. Gson leaves it null when the key is missing.
     */
    @SerializedName("status")
    private String status;
    /**
     * Null when the key is missing. Since the list is newest first, index 0 holds the latest day.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One day's prices in yuan per litre as text; ct is the date label.
     */
    public static class DataDTO implements Serializable {

        /**
         * The date label is kept as sent, with no parsing into a date type.
         */
        @SerializedName("ct")
        private String ct;
        /**
         * Each pN field maps to the JSON key of the same name. All prices are strings, so any
         * number parsing or formatting is up to the caller, and a missing key gives null.
         */
        @SerializedName("p0")
        private String p0;
        @SerializedName("p89")
        private String p89;
        @SerializedName("p90")
        private String p90;
        /**
         * Like the others, a string. A missing or empty value survives as-is instead of failing
         * the parse.
         */
        @SerializedName("p92")
        private String p92;
        @SerializedName("p93")
        private String p93;
        @SerializedName("p95")
        private String p95;
        /**
         * The last of the seven price fields. Keys in the reply outside these seven are ignored.
         */
        @SerializedName("p97")
        private String p97;

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getP0() {
            return p0;
        }

        public void setP0(String p0) {
            this.p0 = p0;
        }

        public String getP89() {
            return p89;
        }

        public void setP89(String p89) {
            this.p89 = p89;
        }

        public String getP90() {
            return p90;
        }

        public void setP90(String p90) {
            this.p90 = p90;
        }

        public String getP92() {
            return p92;
        }

        public void setP92(String p92) {
            this.p92 = p92;
        }

        public String getP93() {
            return p93;
        }

        public void setP93(String p93) {
            this.p93 = p93;
        }

        public String getP95() {
            return p95;
        }

        public void setP95(String p95) {
            this.p95 = p95;
        }

        public String getP97() {
            return p97;
        }

        public void setP97(String p97) {
            this.p97 = p97;
        }
    }
}
