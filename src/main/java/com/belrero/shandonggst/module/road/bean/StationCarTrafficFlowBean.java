/*
 * Holds a list of per-hour traffic entries for a station, each with an hour value and three flow
 * counts. Gson @SerializedName annotations bind each field to a fixed snake_case JSON key.
 */
package com.belrero.shandonggst.module.road.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StationCarTrafficFlowBean implements Serializable {

    /**
     * The annotation ties the field to the JSON key, so the Java name can change without breaking
     * parsing.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{

        /**
         * These are boxed Integers, so a key missing from the JSON leaves the field null, and
         * auto-unboxing it to int throws NullPointerException. totalFlow is stored as given, not
         * computed from enFlow plus exFlow.
         */
        @SerializedName("en_flow")
        private Integer enFlow;
        @SerializedName("total_flow")
        private Integer totalFlow;
        @SerializedName("data_hour")
        private Integer dataHour;
        @SerializedName("ex_flow")
        private Integer exFlow;


        public Integer getEnFlow() {
            return enFlow;
        }

        public void setEnFlow(Integer enFlow) {
            this.enFlow = enFlow;
        }

        public Integer getTotalFlow() {
            return totalFlow;
        }

        public void setTotalFlow(Integer totalFlow) {
            this.totalFlow = totalFlow;
        }

        public Integer getDataHour() {
            return dataHour;
        }

        public void setDataHour(Integer dataHour) {
            this.dataHour = dataHour;
        }

        public Integer getExFlow() {
            return exFlow;
        }

        public void setExFlow(Integer exFlow) {
            this.exFlow = exFlow;
        }
    }
}
