/*
 * Holds the hub interchanges that Gson builds from the reply. Each entry has an id, name, road,
 * picture path and coordinates, plus one field that the road tab sets itself and that no reply
 * ever fills.
 */
package com.belrero.shandonggst.module.road.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the hub interchanges (overpasses) shown on the road tab and found by search.
 */
public class HubInterchangeDataBean implements Serializable {

    /**
     * Null when the reply has no data key.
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
         * The id is a string here, not a number.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * The name of the road the interchange lies on, as sent.
         */
        @SerializedName("roadName")
        private String roadName;
        /**
         * A path beginning with "/", appended to the picture host.
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * Primitive doubles, so a missing coordinate becomes 0.0.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        /**
         * Set by the road tab to pick the marker icon; never read from JSON.
         */
        private transient int roadConditionType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getRoadConditionType() {
            return roadConditionType;
        }

        public void setRoadConditionType(int roadConditionType) {
            this.roadConditionType = roadConditionType;
        }
    }
}
