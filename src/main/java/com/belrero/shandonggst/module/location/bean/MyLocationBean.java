/*
 * Holds the parsed reply of the location lookup. Gson fills MyLocationBean from JSON whose data
 * object carries road and point text plus a list of company entries, each with remark, company and
 * phone strings. MyLocationModel hands DataDTO on as a success only when the company list is
 * present, so callers can rely on that list being non-null after success. Every class here
 * implements Serializable, so the whole tree, including each list entry, can be written by Java
 * serialization.
 */
package com.belrero.shandonggst.module.location.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyLocationBean implements Serializable {
    /**
     * Gson sets this from the top-level "data" key; it stays null when the key is missing, which
     * the model treats as a failure.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{
        @SerializedName("doublePointInfo")
        private String doublePointInfo;
        @SerializedName("roadCode")
        private String roadCode;
        @SerializedName("roadInfo")
        private String roadInfo;
        @SerializedName("roadName")
        private String roadName;
        /**
         * Mileage is kept as the raw JSON string, with no numeric parsing here.
         */
        @SerializedName("mileage")
        private String mileage;
        /**
         * Null when "belCompInfo" is absent; an empty JSON array yields an empty list instead,
         * which the model still passes on as success.
         */
        @SerializedName("belCompInfo")
        private List<BelCompInfoDTO> belCompInfo;

        public String getDoublePointInfo() {
            return doublePointInfo;
        }

        public void setDoublePointInfo(String doublePointInfo) {
            this.doublePointInfo = doublePointInfo;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getRoadInfo() {
            return roadInfo;
        }

        public void setRoadInfo(String roadInfo) {
            this.roadInfo = roadInfo;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public List<BelCompInfoDTO> getBelCompInfo() {
            return belCompInfo;
        }

        public void setBelCompInfo(List<BelCompInfoDTO> belCompInfo) {
            this.belCompInfo = belCompInfo;
        }

        public static class BelCompInfoDTO implements Serializable{
            @SerializedName("remark")
            private String remark;
            @SerializedName("belongCompany")
            private String belongCompany;
            @SerializedName("phone")
            private String phone;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBelongCompany() {
                return belongCompany;
            }

            public void setBelongCompany(String belongCompany) {
                this.belongCompany = belongCompany;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
