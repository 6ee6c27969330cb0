/*
 * Holds one page of charging stations, as Gson builds it from the reply. The data object carries a
 * lastPage flag and the items, and each item describes one station: its name, pictures, address,
 * road, fees, payment, free and total counts, distance, power, status and coordinates.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of charging stations (serviceareaSupport/queryCharge).
 */
public class ChargingStationBean implements Serializable {
    /**
     * Null when the reply has no data object.
     */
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
         * A boxed Boolean, so it is null when the key is missing.
         */
        @SerializedName("lastPage")
        private Boolean lastPage;

        /**
         * Returns the boxed value. Testing it directly in an if unboxes it and throws
         * NullPointerException when it is null.
         */
        public Boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Null when the key is missing. An empty array gives an empty list.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One station. Each field sits next to its own getter and setter, and unknown keys are
         * ignored.
         */
        public static class ItemsDTO implements Serializable {
            @SerializedName("stationId")
            private String stationId;

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            @SerializedName("stationName")
            private String stationName;

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            /**
             * A single string, not a list, whatever it holds.
             */
            @SerializedName("pictures")
            private String pictures;

            public String getPictures() {
                return pictures;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            @SerializedName("address")
            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            @SerializedName("roadName")
            private String roadName;

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            /**
             * The fee is kept as text, as sent.
             */
            @SerializedName("electricityFee")
            private String electricityFee;

            public String getElectricityFee() {
                return electricityFee;
            }

            public void setElectricityFee(String electricityFee) {
                this.electricityFee = electricityFee;
            }

            /**
             * The payment methods are kept as one string.
             */
            @SerializedName("payment")
            private String payment;

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            /**
             * freeNum and total are boxed Integers, so either can be null. Unboxing them for
             * arithmetic then throws.
             */
            @SerializedName("freeNum")
            private Integer freeNum;

            public Integer getFreeNum() {
                return freeNum;
            }

            public void setFreeNum(Integer freeNum) {
                this.freeNum = freeNum;
            }

            @SerializedName("total")
            private Integer total;

            public Integer getTotal() {
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            /**
             * A boxed Integer, null when the reply leaves it out.
             */
            @SerializedName("distance")
            private Integer distance;

            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }

            /**
             * A boxed Integer, null when absent.
             */
            @SerializedName("power")
            private Integer power;

            public Integer getPower() {
                return power;
            }

            public void setPower(Integer power) {
                this.power = power;
            }

            /**
             * A primitive int, so a missing status reads as 0.
             */
            @SerializedName("stationStatus")
            private int stationStatus;

            public int getStationStatus() {
                return stationStatus;
            }

            public void setStationStatus(int stationStatus) {
                this.stationStatus = stationStatus;
            }

            /**
             * stationLat and stationLng are primitive doubles, so missing coordinates become 0.0.
             */
            @SerializedName("stationLat")
            private double stationLat;

            public double getStationLat() {
                return stationLat;
            }

            public void setStationLat(double stationLat) {
                this.stationLat = stationLat;
            }

            @SerializedName("stationLng")
            private double stationLng;

            public double getStationLng() {
                return stationLng;
            }

            public void setStationLng(double stationLng) {
                this.stationLng = stationLng;
            }
        }
    }
}

