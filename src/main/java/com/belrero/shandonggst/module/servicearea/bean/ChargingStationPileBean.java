/*
 * Holds a Gson-parsed reply that lists charging equipment: the top-level "data" array becomes a
 * list of DataDTO entries, and each entry carries one piece of equipment's id, position, model,
 * manufacturer, power, station id and gun counts. Gson fills the private fields directly by
 * reflection through their @SerializedName keys, so the getters and setters serve only callers.
 * Every field is a boxed type and stays null when its key is absent. Both classes implement
 * Serializable, so a parsed reply can be Java-serialized as one object graph.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChargingStationPileBean implements Serializable {


    /**
     * Null when the reply has no "data" key or sends JSON null. An empty array gives an empty list
     * instead, so callers need both checks before iterating.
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
        @SerializedName("equipmentID")
        private String equipmentID;
        /**
         * This is a boxed Double, so a missing coordinate stays null rather than 0.0. Unboxing it
         * for a map position then throws NullPointerException, so check both lat and lng first.
         */
        @SerializedName("equipmentLat")
        private  Double equipmentLat;//lat
        @SerializedName("equipmentLng")
        private  Double equipmentLng;//lng
        @SerializedName("equipmentModel")
        private String equipmentModel;//桩型
        @SerializedName("equipmentName")
        private String equipmentName;
        @SerializedName("equipmentType")
        private Integer equipmentType;

        /**
         * freeNum and total are separate counts taken as sent. Nothing here keeps freeNum at or
         * below total, so a display such as 3/8 shows whatever pair the server returned.
         */
        @SerializedName("freeNum")
        private Integer freeNum;//空闲数量
        @SerializedName("manufacturerID")
        private String manufacturerID;
        @SerializedName("manufacturerName")
        private String manufacturerName;//制造商
        /**
         * An Integer key: a fractional JSON value such as 7.5 makes Gson reject the whole reply
         * with a syntax error rather than round it.
         */
        @SerializedName("power")
        private Integer power;//功率
        /**
         * Kept as the raw string from the reply; no date parsing or format check happens here.
         */
        @SerializedName("productionDate")
        private String productionDate;
        @SerializedName("stationID")
        private String stationID;//站id
        @SerializedName("total")
        private Integer total; //总枪数量

        public Double getEquipmentLat() {
            return equipmentLat;
        }

        public void setEquipmentLat(Double equipmentLat) {
            this.equipmentLat = equipmentLat;
        }

        public Double getEquipmentLng() {
            return equipmentLng;
        }

        public void setEquipmentLng(Double equipmentLng) {
            this.equipmentLng = equipmentLng;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public void setManufacturerName(String manufacturerName) {
            this.manufacturerName = manufacturerName;
        }

        public String getManufacturerID() {
            return manufacturerID;
        }

        public void setManufacturerID(String manufacturerID) {
            this.manufacturerID = manufacturerID;
        }

        public String getEquipmentID() {
            return equipmentID;
        }

        public void setEquipmentID(String equipmentID) {
            this.equipmentID = equipmentID;
        }

        public Integer getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(Integer equipmentType) {
            this.equipmentType = equipmentType;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public Integer getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(Integer freeNum) {
            this.freeNum = freeNum;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getEquipmentModel() {
            return equipmentModel;
        }

        public void setEquipmentModel(String equipmentModel) {
            this.equipmentModel = equipmentModel;
        }

        public Integer getPower() {
            return power;
        }

        public void setPower(Integer power) {
            this.power = power;
        }

        public String getStationID() {
            return stationID;
        }

        public void setStationID(String stationID) {
            this.stationID = stationID;
        }

    }
}
