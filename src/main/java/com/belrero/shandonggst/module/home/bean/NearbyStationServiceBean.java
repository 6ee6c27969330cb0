/*
 * Maps the nearby station reply through Gson: "data" is an array read into a list of DataDTO, each
 * giving a name, a type string and a position.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for station/getNearStationArea: the names of the stations and service areas nearest to a point.
 */
public class NearbyStationServiceBean implements Serializable {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("name")
        private String name;
        /**
         * A string here, unlike the int type of SearchItemBean, and this class does no conversion
         * between the two.
         */
        @SerializedName("type")
        private String type;
        /**
         * lat and lng are boxed Doubles, so they are null when missing, and unboxing one into a
         * double then throws NullPointerException. The key here is "lng", not "lon" as in
         * HomeTravelBean.
         */
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
