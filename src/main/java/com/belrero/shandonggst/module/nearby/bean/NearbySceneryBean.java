/*
 * Holds the scenic spots near a point, as Gson builds them from the reply. Each entry has a title,
 * a page link, a picture and coordinates, and callers check status before using the list.
 */
package com.belrero.shandonggst.module.nearby.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for Tour/getNearTour: the scenic spots near a point; status is "OK" on success.
 */
public class NearbySceneryBean implements Serializable {

    /**
     * A plain string, compared by callers. Gson leaves it null when the key is missing.
     */
    @SerializedName("status")
    private String status;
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
     * One scenic spot. Unknown keys in the reply are ignored.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("title")
        private String title;
        /**
         * url is the spot's page, and jpgurl is its picture. They are separate keys in the reply.
         */
        @SerializedName("url")
        private String url;
        @SerializedName("jpgurl")
        private String jpgurl;
        /**
         * Primitive doubles, so a missing coordinate becomes 0.0, which can't be told apart from a
         * real zero.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJpgurl() {
            return jpgurl;
        }

        public void setJpgurl(String jpgurl) {
            this.jpgurl = jpgurl;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
