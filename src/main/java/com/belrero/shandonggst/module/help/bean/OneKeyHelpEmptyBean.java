/*
 * Fallback Gson shape for the point-lookup reply, used when the server sends directionInfo as a
 * plain string. Every DataDTO field is a String, so that reply parses here where OneKeyHelpBean
 * fails. The model reaches this class only from its JsonSyntaxException handler and hands the
 * DataDTO to loadSuccessNoData.
 */
package com.belrero.shandonggst.module.help.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OneKeyHelpEmptyBean implements Serializable {

    /**
     * data : {"roadCode":"","roadInfo":"","roadName":"","mileage":"","directionInfo":"","doublePointInfo":"当前位置不在高速范围内"}
     */

    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns null when the reply lacks a data key; the model reports that case as
     * loadFailure(null).
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{
        /**
         * roadCode :
         * roadInfo :
         * roadName :
         * mileage :
         * directionInfo :
         * doublePointInfo : 当前位置不在高速范围内
         */

        @SerializedName("roadCode")
        private String roadCode;
        @SerializedName("roadInfo")
        private String roadInfo;
        @SerializedName("roadName")
        private String roadName;
        /**
         * A numeric mileage would still be read as its text by Gson's String adapter.
         */
        @SerializedName("mileage")
        private String mileage;
        /**
         * The one field whose type differs from OneKeyHelpBean. A JSON array in this position
         * would in turn make this parse fail, because Gson cannot read an array as a String.
         */
        @SerializedName("directionInfo")
        private String directionInfo;
        /**
         * Carries the server's text for this case, as in the sample above.
         */
        @SerializedName("doublePointInfo")
        private String doublePointInfo;

        public String getDirectionInfo() {
            return directionInfo;
        }

        public void setDirectionInfo(String directionInfo) {
            this.directionInfo = directionInfo;
        }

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
    }
}
