/*
 * Holds the station search reply: a list of stations, each a name and an id kept as a string,
 * which the station presenter passes unchanged to its view.
 */
package com.belrero.shandonggst.module.estimate.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the station search of the toll-fee estimate.
 */
public class CostEstimateStationBean implements Serializable {

    /**
     * Null when the reply lacks data, empty for an empty array.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Gson matches these keys case-sensitively; a station without a stationId key keeps a null
         * id.
         */
        @SerializedName("stationName")
        private String stationName;
        @SerializedName("stationId")
        private String stationId;

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }
}
