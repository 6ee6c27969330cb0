/*
 * Gson maps one paged gas-station reply onto three nested levels: the root's data, a DataDTO whose
 * lastPage flag and items list describe the page, and one ItemsDTO per station. Every level
 * implements Serializable, so a parsed page can be passed on whole through Java serialization.
 * Keys are matched only through @SerializedName, so a field may be renamed but its annotation must
 * keep the server's spelling.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of gas stations (serviceareaSupport/queryOil).
 */
public class OilStationBean implements Serializable {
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
         * lastPage is a boxed Boolean, so it is null rather than false when the key is absent, and
         * a caller that unboxes isLastPage() directly would then throw NullPointerException.
         */
        @SerializedName("lastPage")
        private Boolean lastPage;

        public Boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Null when the reply has no items key; Gson builds the list itself, so an empty JSON
         * array gives an empty list, not null.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public static class ItemsDTO implements Serializable {
            /**
             * Kept as text, so Gson stores a numeric id in its string form instead of rejecting
             * it.
             */
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @SerializedName("gasStationName")
            private String gasStationName;

            public String getGasStationName() {
                return gasStationName;
            }

            public void setGasStationName(String gasStationName) {
                this.gasStationName = gasStationName;
            }

            @SerializedName("imgUrl")
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            @SerializedName("serviceareaName")
            private String serviceareaName;

            public String getServiceareaName() {
                return serviceareaName;
            }

            public void setServiceareaName(String serviceareaName) {
                this.serviceareaName = serviceareaName;
            }

            @SerializedName("directionName")
            private String directionName;

            public String getDirectionName() {
                return directionName;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            @SerializedName("roadName")
            private String roadName;

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            @SerializedName("oilNo")
            private String oilNo;

            public String getOilNo() {
                return oilNo;
            }

            public void setOilNo(String oilNo) {
                this.oilNo = oilNo;
            }

            /**
             * distance stays text exactly as sent; unlike the Integer distance in
             * RestaurantListBean, it is never parsed to a number here.
             */
            @SerializedName("distance")
            private String distance;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * status is a primitive int, so a missing key or a JSON null reads as 0 and cannot be
             * told apart from a real 0 status.
             */
            @SerializedName("status")
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Primitive doubles default to 0.0 when lat or lng is missing, which is a real
             * coordinate rather than null, so callers cannot detect an absent position from this
             * value alone.
             */
            @SerializedName("lat")
            private double lat;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            @SerializedName("lng")
            private double lng;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}

