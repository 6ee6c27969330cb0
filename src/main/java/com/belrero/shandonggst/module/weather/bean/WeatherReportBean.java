/*
 * Holds a road weather report decoded by Gson. The top-level "data" array becomes a list of
 * DataDTO records. Each record carries one set of current readings, its coordinates, and the road,
 * section, organisation and manager identifiers it belongs to, plus a nested forecastList of
 * ForecastListDTO entries. The classes hold no logic: values come in through Gson or the setters
 * and go out through the getters. All three classes implement Serializable, so a report and its
 * nested records can be Java-serialized together as long as the list instances are serializable
 * too.
 */
package com.belrero.shandonggst.module.weather.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Matches the response root. Only the "data" key is read; Gson ignores any other top-level keys.
 */
public class WeatherReportBean implements Serializable {

    /**
     * Null when the response has no "data" key or sends JSON null, so callers must check before
     * iterating. An empty array yields an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Primitive fields like this one stay 0 when the key is absent or JSON null, so 0 cannot
         * be told apart from a missing value. A fractional number such as 12.5 under an int key
         * makes Gson fail the whole parse, while double fields accept both forms.
         */
        @SerializedName("tem")
        private int tem;
        @SerializedName("rhu")
        private double rhu;
        @SerializedName("pre")
        private double pre;
        /**
         * Coordinates are doubles so fractional degrees survive decoding; both read 0 when the key
         * is missing.
         */
        @SerializedName("lon")
        private double lon;
        @SerializedName("lat")
        private double lat;
        /**
         * windLevel is an int kept apart from the double windSpeed, with windDirection as free
         * text; the three are decoded independently and never checked against each other.
         */
        @SerializedName("windLevel")
        private int windLevel;
        @SerializedName("windSpeed")
        private double windSpeed;
        @SerializedName("windDirection")
        private String windDirection;
        @SerializedName("preLevel")
        private int preLevel;
        @SerializedName("pph")
        private int pph;
        @SerializedName("visLevel")
        private int visLevel;
        /**
         * Like the other level fields, decoded as a bare int with no range check.
         */
        @SerializedName("dangerLevel")
        private int dangerLevel;
        /**
         * vis is an int while visDescription carries text; both are taken as sent and neither is
         * derived from the other.
         */
        @SerializedName("vis")
        private int vis;
        @SerializedName("visDescription")
        private String visDescription;
        @SerializedName("roadId")
        private String roadId;
        /**
         * Null when the key is absent; otherwise holds the forecast entries in the order the JSON
         * array lists them.
         */
        @SerializedName("forecastList")
        private List<ForecastListDTO> forecastList;
        /**
         * Kept as a raw string with no parsing, so any format the server sends passes through
         * unchanged and bad values only surface where a caller parses them.
         */
        @SerializedName("weatherTime")
        private String weatherTime;
        @SerializedName("roadName")
        private String roadName;
        @SerializedName("stakeNum")
        private String stakeNum;
        @SerializedName("sectionName")
        private String sectionName;
        /**
         * Identifiers are strings, so a JSON number under one of these keys is read as its text
         * form.
         */
        @SerializedName("sectionId")
        private String sectionId;

        /**
         * orgCode, roadId, sectionId, managerCorpId and managerId share names with the filter
         * parameters of IWeatherModel.initWeatherReportInfo.
         */
        @SerializedName("managerId")
        private String managerId;
        @SerializedName("orgName")
        private String orgName;
        @SerializedName("orgCode")
        private String orgCode;

        @SerializedName("managerName")
        private String managerName;
        @SerializedName("managerCorpId")
        private String managerCorpId;
        @SerializedName("managerCorpName")
        private String managerCorpName;

        public String getManagerCorpName() {
            return managerCorpName;
        }

        public void setManagerCorpName(String managerCorpName) {
            this.managerCorpName = managerCorpName;
        }

        public int getWindLevel() {
            return windLevel;
        }

        public void setWindLevel(int windLevel) {
            this.windLevel = windLevel;
        }

        public int getDangerLevel() {
            return dangerLevel;
        }

        public void setDangerLevel(int dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getManagerCorpId() {
            return managerCorpId;
        }

        public void setManagerCorpId(String managerCorpId) {
            this.managerCorpId = managerCorpId;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getVisLevel() {
            return visLevel;
        }

        public void setVisLevel(int visLevel) {
            this.visLevel = visLevel;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getVisDescription() {
            return visDescription;
        }

        public void setVisDescription(String visDescription) {
            this.visDescription = visDescription;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public double getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(double windSpeed) {
            this.windSpeed = windSpeed;
        }

        public int getTem() {
            return tem;
        }

        public void setTem(int tem) {
            this.tem = tem;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getVis() {
            return vis;
        }

        public void setVis(int vis) {
            this.vis = vis;
        }

        public double getPre() {
            return pre;
        }

        public void setPre(double pre) {
            this.pre = pre;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getPreLevel() {
            return preLevel;
        }

        public void setPreLevel(int preLevel) {
            this.preLevel = preLevel;
        }

        public int getPph() {
            return pph;
        }

        public void setPph(int pph) {
            this.pph = pph;
        }

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getWeatherTime() {
            return weatherTime;
        }

        public void setWeatherTime(String weatherTime) {
            this.weatherTime = weatherTime;
        }

        public double getRhu() {
            return rhu;
        }

        public void setRhu(double rhu) {
            this.rhu = rhu;
        }

        public String getStakeNum() {
            return stakeNum;
        }

        public void setStakeNum(String stakeNum) {
            this.stakeNum = stakeNum;
        }

        /**
         * Returns the stored list reference, so a caller that modifies it changes this record's
         * forecasts.
         */
        public List<ForecastListDTO> getForecastList() {
            return forecastList;
        }

        public void setForecastList(List<ForecastListDTO> forecastList) {
            this.forecastList = forecastList;
        }

        /**
         * One forecast step inside forecastList. It reuses the reading keys of DataDTO and adds
         * weatherDescription, ect and forecastTime. It has no coordinates or road identifiers, so
         * location comes only from the enclosing record.
         */
        public static class ForecastListDTO implements Serializable {
            @SerializedName("tem")
            private int tem;
            @SerializedName("rhu")
            private double rhu;
            @SerializedName("pre")
            private double pre;
            @SerializedName("windLevel")
            private int windLevel;
            @SerializedName("windDirection")
            private String windDirection;
            @SerializedName("windSpeed")
            private double windSpeed;
            @SerializedName("preLevel")
            private int preLevel;
            @SerializedName("pph")
            private int pph;
            @SerializedName("visLevel")
            private int visLevel;
            @SerializedName("weatherDescription")
            private String weatherDescription;
            @SerializedName("dangerLevel")
            private int dangerLevel;
            @SerializedName("vis")
            private int vis;
            @SerializedName("visDescription")
            private String visDescription;
            /**
             * A double, so fractional values are kept; reads 0 when absent.
             */
            @SerializedName("ect")
            private double ect;
            /**
             * forecastTime and weatherTime are separate raw strings, and nothing here sorts
             * entries by either one.
             */
            @SerializedName("forecastTime")
            private String forecastTime;
            @SerializedName("weatherTime")
            private String weatherTime;

            public int getVis() {
                return vis;
            }

            public void setVis(int vis) {
                this.vis = vis;
            }

            public double getPre() {
                return pre;
            }

            public void setPre(double pre) {
                this.pre = pre;
            }

            public int getPreLevel() {
                return preLevel;
            }

            public void setPreLevel(int preLevel) {
                this.preLevel = preLevel;
            }

            public String getWeatherDescription() {
                return weatherDescription;
            }

            public void setWeatherDescription(String weatherDescription) {
                this.weatherDescription = weatherDescription;
            }

            public int getWindLevel() {
                return windLevel;
            }

            public void setWindLevel(int windLevel) {
                this.windLevel = windLevel;
            }

            public int getDangerLevel() {
                return dangerLevel;
            }

            public void setDangerLevel(int dangerLevel) {
                this.dangerLevel = dangerLevel;
            }

            public int getPph() {
                return pph;
            }

            public void setPph(int pph) {
                this.pph = pph;
            }

            public String getWeatherTime() {
                return weatherTime;
            }

            public void setWeatherTime(String weatherTime) {
                this.weatherTime = weatherTime;
            }

            public int getVisLevel() {
                return visLevel;
            }

            public void setVisLevel(int visLevel) {
                this.visLevel = visLevel;
            }

            public String getForecastTime() {
                return forecastTime;
            }

            public void setForecastTime(String forecastTime) {
                this.forecastTime = forecastTime;
            }

            public double getEct() {
                return ect;
            }

            public void setEct(double ect) {
                this.ect = ect;
            }

            public String getVisDescription() {
                return visDescription;
            }

            public void setVisDescription(String visDescription) {
                this.visDescription = visDescription;
            }

            public String getWindDirection() {
                return windDirection;
            }

            public void setWindDirection(String windDirection) {
                this.windDirection = windDirection;
            }

            public double getWindSpeed() {
                return windSpeed;
            }

            public void setWindSpeed(double windSpeed) {
                this.windSpeed = windSpeed;
            }

            public int getTem() {
                return tem;
            }

            public void setTem(int tem) {
                this.tem = tem;
            }

            public double getRhu() {
                return rhu;
            }

            public void setRhu(double rhu) {
                this.rhu = rhu;
            }
        }
    }
}
