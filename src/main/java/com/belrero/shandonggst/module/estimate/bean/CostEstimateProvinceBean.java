/*
 * Holds the province list reply: Gson fills data with one entry per JSON object, each carrying
 * only its brandName, and the province presenter passes the list on as it is.
 */
package com.belrero.shandonggst.module.estimate.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the brand (province) list of the station picker.
 */
public class CostEstimateProvinceBean implements Serializable {

    /**
     * Null when the reply has no data key, empty when it is an empty array; the getter returns
     * this same list.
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
        @SerializedName("brandName")
        private String brandName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
