/*
 * Gson maps each array element to a DataDTO by the @SerializedName keys, so the stored JSON shape
 * stays fixed even if the Java field names change.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cars as stored in UserInfoManager.userVehicle by HomeModel and MineModel:
 * {"data":[{"id":"..","vehiclePlate":"..","vehiclePlateColor":"..","defaultVehicle":true}]}.
 */
public class VehicleBean implements Serializable {

    /**
     * Null when "data" is missing, while an empty array yields an empty list.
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

        @SerializedName("id")
        private String id;
        @SerializedName("vehiclePlate")
        private String vehiclePlate;
        @SerializedName("vehiclePlateColor")
        private String vehiclePlateColor;
        /**
         * Primitive boolean: an entry without "defaultVehicle" counts as not default, and nothing
         * here ensures that exactly one entry is the default.
         */
        @SerializedName("defaultVehicle")
        private boolean defaultVehicle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehiclePlate() {
            return vehiclePlate;
        }

        public void setVehiclePlate(String vehiclePlate) {
            this.vehiclePlate = vehiclePlate;
        }

        public String getVehiclePlateColor() {
            return vehiclePlateColor;
        }

        public void setVehiclePlateColor(String vehiclePlateColor) {
            this.vehiclePlateColor = vehiclePlateColor;
        }

        /**
         * The getter is named isDefault and the setter setDefaultVehicle, but Gson works on the
         * field, so these names don't affect the JSON key.
         */
        public boolean isDefault() {
            return defaultVehicle;
        }

        public void setDefaultVehicle(boolean defaultVehicle) {
            this.defaultVehicle = defaultVehicle;
        }
    }
}
