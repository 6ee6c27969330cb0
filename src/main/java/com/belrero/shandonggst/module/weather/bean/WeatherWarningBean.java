/*
 * Holds weather warnings decoded by Gson. The top-level "data" array becomes a list of DataDTO
 * records. Each record holds a station, a warning title, content, a further notice text, a signal,
 * an issue date, a numeric level, and the issuing organisation's code and name. There is no logic:
 * Gson or the setters fill the fields and the getters read them back.
 */
package com.belrero.shandonggst.module.weather.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeatherWarningBean implements Serializable {

    /**
     * Null when the key is absent or JSON null. The contract's view and model callbacks deliver a
     * single DataDTO rather than this list.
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
        @SerializedName("stationName")
        private String stationName;
        /**
         * The annotation strings must match the server's keys exactly, including the earlyWorning
         * spelling; changing that spelling in an annotation would leave the field unfilled.
         */
        @SerializedName("earlyWorningContent")
        private String earlyWorningContent;
        @SerializedName("earlyWorningContentNotic")
        private String earlyWorningContentNotic;
        @SerializedName("earlyWorningTitle")
        private String earlyWorningTitle;
        @SerializedName("earlyWorningSignal")
        private String earlyWorningSignal;
        /**
         * The issue date is a raw string that is never parsed here.
         */
        @SerializedName("earlyWorningIssueDate")
        private String earlyWorningIssueDate;
        /**
         * The only primitive field: a missing or null level reads as 0, and a fractional value
         * fails the parse.
         */
        @SerializedName("earlyWorningLevel")
        private int earlyWorningLevel;
        @SerializedName("orgCode")
        private String orgCode;
        @SerializedName("orgName")
        private String orgName;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getEarlyWorningContent() {
            return earlyWorningContent;
        }

        public void setEarlyWorningContent(String earlyWorningContent) {
            this.earlyWorningContent = earlyWorningContent;
        }

        public String getEarlyWorningTitle() {
            return earlyWorningTitle;
        }

        public void setEarlyWorningTitle(String earlyWorningTitle) {
            this.earlyWorningTitle = earlyWorningTitle;
        }

        public int getEarlyWorningLevel() {
            return earlyWorningLevel;
        }

        public void setEarlyWorningLevel(int earlyWorningLevel) {
            this.earlyWorningLevel = earlyWorningLevel;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getEarlyWorningContentNotic() {
            return earlyWorningContentNotic;
        }

        public void setEarlyWorningContentNotic(String earlyWorningContentNotic) {
            this.earlyWorningContentNotic = earlyWorningContentNotic;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getEarlyWorningSignal() {
            return earlyWorningSignal;
        }

        public void setEarlyWorningSignal(String earlyWorningSignal) {
            this.earlyWorningSignal = earlyWorningSignal;
        }

        public String getEarlyWorningIssueDate() {
            return earlyWorningIssueDate;
        }

        public void setEarlyWorningIssueDate(String earlyWorningIssueDate) {
            this.earlyWorningIssueDate = earlyWorningIssueDate;
        }
    }
}
