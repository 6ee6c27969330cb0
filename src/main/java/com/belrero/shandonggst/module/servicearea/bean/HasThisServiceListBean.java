/*
 * Carries a Gson-parsed list of service-area entries under the "data" key, and each entry holds a
 * name, a detail id, an area id and a direction name as plain strings. Fields are filled by
 * reflection from the @SerializedName keys, so renaming a Java field leaves the JSON mapping
 * unchanged, while editing a key string breaks it. Absent keys leave null.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HasThisServiceListBean implements Serializable {


    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        @SerializedName("serviceareaName")
        private String serviceareaName;
        /**
         * Both ids are Strings, and Gson still accepts a numeric JSON id here, reading it as its
         * text.
         */
        @SerializedName("serviceareaDetailId")
        private String serviceareaDetailId;
        @SerializedName("serviceareaId")
        private String serviceareaId;
        @SerializedName("directionName")
        private String directionName;

        public String getServiceareaName() {
            return serviceareaName;
        }

        public void setServiceareaName(String serviceareaName) {
            this.serviceareaName = serviceareaName;
        }

        public String getServiceareaDetailId() {
            return serviceareaDetailId;
        }

        public void setServiceareaDetailId(String serviceareaDetailId) {
            this.serviceareaDetailId = serviceareaDetailId;
        }

        public String getServiceareaId() {
            return serviceareaId;
        }

        public void setServiceareaId(String serviceareaId) {
            this.serviceareaId = serviceareaId;
        }

        public String getDirectionName() {
            return directionName;
        }

        public void setDirectionName(String directionName) {
            this.directionName = directionName;
        }
    }
}
