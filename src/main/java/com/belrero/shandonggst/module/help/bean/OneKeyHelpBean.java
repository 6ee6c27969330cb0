/*
 * Gson target for the reply that describes the road at a queried point. The top-level object holds
 * one DataDTO, which carries road code, name, section text, mileage, a doublePointInfo text, a
 * list of direction entries and a list of organisation entries with phone numbers. Because
 * directionInfo is typed as a List, a reply whose directionInfo is a JSON string cannot be parsed
 * into this class. OneKeyHelpModel catches that failure and re-reads the same text as
 * OneKeyHelpEmptyBean.
 */
package com.belrero.shandonggst.module.help.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OneKeyHelpBean implements Serializable {

    /**
     * Stays null when the reply has no data key; the model treats a null here as a failure rather
     * than passing it on.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Keys absent from the JSON leave their fields null, since Gson only assigns fields whose
     * names it finds.
     */
    public static class DataDTO implements Serializable {
        /**
         * roadCode : S25
         * roadInfo : 仙湖枢纽至芦字山
         * roadName : 青银高速公路
         * mileage : 146.296
         * directionInfo : [{"dirName":"内环","dirCode":"2","createTime":1657182537000,"updateTime":1657182537000},{"dirName":"外环","dirCode":"3","createTime":1657182537000,"updateTime":1657182537000}]
         */

        @SerializedName("roadCode")
        private String roadCode;
        @SerializedName("roadInfo")
        private String roadInfo;
        @SerializedName("roadName")
        private String roadName;
        /**
         * Kept as a String although the sample above shows a JSON number. Gson's String adapter
         * reads a number token as its text, so 146.296 arrives as "146.296" with no rounding.
         */
        @SerializedName("mileage")
        private String mileage;
        /**
         * Not in the sample above; each entry carries belongOrgId, belongCompany and phone as
         * strings.
         */
        @SerializedName("belCompInfo")
        private List<BelCompInfoDTO> belCompInfo;
        /**
         * Must be a JSON array. A string value here makes Gson throw JsonSyntaxException, which is
         * the signal the model uses to switch to OneKeyHelpEmptyBean.
         */
        @SerializedName("directionInfo")
        private List<DirectionInfoDTO> directionInfo;
        /**
         * Plain server text, also present in OneKeyHelpEmptyBean, so callers can read it whichever
         * of the two parses succeeded.
         */
        @SerializedName("doublePointInfo")
        private String doublePointInfo;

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

        public List<DirectionInfoDTO> getDirectionInfo() {
            return directionInfo;
        }

        public void setDirectionInfo(List<DirectionInfoDTO> directionInfo) {
            this.directionInfo = directionInfo;
        }

        public static class DirectionInfoDTO implements Serializable {
            /**
             * dirName : 内环
             * dirCode : 2
             * createTime : 1657182537000
             * updateTime : 1657182537000
             */

            @SerializedName("dirName")
            private String dirName;
            /**
             * The sample sends this quoted, so it is stored and compared as text, not as a number.
             */
            @SerializedName("dirCode")
            private String dirCode;
            /**
             * Boxed Long, so a missing timestamp stays null instead of becoming 0; unboxing a null
             * into a long throws NullPointerException.
             */
            @SerializedName("createTime")
            private Long createTime;
            @SerializedName("updateTime")
            private Long updateTime;

            public String getDirName() {
                return dirName;
            }

            public void setDirName(String dirName) {
                this.dirName = dirName;
            }

            public String getDirCode() {
                return dirCode;
            }

            public void setDirCode(String dirCode) {
                this.dirCode = dirCode;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Elements of belCompInfo; nothing here checks the format of the phone or id values.
         */
        public static class BelCompInfoDTO implements Serializable {

            @SerializedName("belongCompany")
            private String belongCompany;
            @SerializedName("belongOrgId")
            private String belongOrgId;
            @SerializedName("phone")
            private String phone;

            public String getBelongOrgId() {
                return belongOrgId;
            }

            public void setBelongOrgId(String belongOrgId) {
                this.belongOrgId = belongOrgId;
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
