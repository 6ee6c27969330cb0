/*
 * Holds the toll-fee estimate reply as Gson builds it: the wrapper's data object carries a found
 * flag and three values kept as text. The estimate presenter hands only that inner object to the
 * view, never the wrapper.
 */
package com.belrero.shandonggst.module.estimate.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the toll-fee estimate reply.
 */
public class CostEstimateBean implements Serializable {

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
         * A primitive boolean, so a reply without the hasData key reads as false rather than null.
         */
        @SerializedName("hasData")
        private boolean hasData;
        /**
         * These three values stay as the server's strings; callers parse or show them as they are,
         * and a missing key leaves null rather than zero.
         */
        @SerializedName("tollMoney")
        private String tollMoney;
        @SerializedName("unUseEtcToll")
        private String unUseEtcToll;
        @SerializedName("percent")
        private String percent;

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public String getTollMoney() {
            return tollMoney;
        }

        public void setTollMoney(String tollMoney) {
            this.tollMoney = tollMoney;
        }

        public String getUnUseEtcToll() {
            return unUseEtcToll;
        }

        public void setUnUseEtcToll(String unUseEtcToll) {
            this.unUseEtcToll = unUseEtcToll;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
