/*
 * Reads the reply to setting a default car: the code field comes from BaseBean, and "data" carries
 * a single id string.
 */
package com.belrero.shandonggst.module.home.bean;

import com.belrero.shandonggst.core.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for user/defaultVehicleInfo; code is "P00000" on success.
 */
public class SetDefaultCarBean extends BaseBean {

    /**
     * Null when "data" is absent, so check getData() before reading the id.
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

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
