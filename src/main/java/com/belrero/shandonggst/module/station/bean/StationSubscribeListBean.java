/*
 * Gson model of a subscription list response: a flat list of entries, each with an id, a station
 * name and a time, all held as plain strings.
 */
package com.belrero.shandonggst.module.station.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the user's road-condition subscriptions: each has its id (used to cancel it), the
 * station and the time it runs until.
 */
public class StationSubscribeListBean implements Serializable {

    /**
     * Null when the key is absent and empty when the server sends [].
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
         * The id is a String, so ids are compared as text, not numbers.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("stationName")
        private String stationName;
        /**
         * Kept as the raw string from the JSON; no date parsing or validation happens here.
         */
        @SerializedName("time")
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
