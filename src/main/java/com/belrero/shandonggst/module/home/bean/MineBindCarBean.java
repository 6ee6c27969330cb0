/*
 * Maps the bound car list through Gson: status and msg sit beside "data", and each array entry
 * becomes a DataDTO with a plate and its colour.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for bizUserVlp/list: the cars bound to a user; status is "OK" on success.
 */
public class MineBindCarBean implements Serializable {

    /**
     * Null when the reply has no "status" key, so compare it with the constant first, as in
     * "OK".equals(status), to avoid a NullPointerException.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Entries carry only the plate and its colour, with no id or default flag as in
     * VehicleBean.DataDTO, and Gson ignores such extra keys if they are sent.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("vehiclePlate")
        private String vehiclePlate;
        @SerializedName("vehiclePlateColor")
        private String vehiclePlateColor;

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
    }
}
