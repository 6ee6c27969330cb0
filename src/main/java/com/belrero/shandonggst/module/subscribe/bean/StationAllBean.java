/*
 * Gson maps the full station list response onto these classes: a top-level data array whose
 * elements are DataDTO records. Each record carries one station's identifiers, names, coordinates,
 * contact text, numeric codes and timestamps. @SerializedName binds every field to its JSON key,
 * so a Java name can be changed freely but the annotation value must keep matching the server key.
 * Both classes implement Serializable, so an instance and its records can go through Java
 * serialization. SubscribeRoadListAdapter displays the name of each record, and
 * SubscribeRoadContract hands lists of them to the view.
 */
package com.belrero.shandonggst.module.subscribe.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取所有站点实体类
 */
public class StationAllBean implements Serializable {

    /**
     * When the response has no data key, or it is null, Gson leaves this field null, so getData
     * can return null rather than an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    /**
     * Returns the stored list itself, so a caller that edits it also edits this object's data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A field whose key is missing from the JSON keeps its Java default: 0 for int, 0.0 for
     * double, and null for String and Long.
     */
    public static class DataDTO implements Serializable {

        /**
         * Read as an int, so a JSON id with a fraction or outside the int range makes parsing fail
         * instead of being cut down.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("staticInfo")
        private String staticInfo;
        /**
         * A missing coordinate reads as 0.0, which can't be told apart from a real zero; the same
         * holds for lng and for the mainLineLat and mainLineLng pair.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("roadNameForSing")
        private String roadNameForSing;
        @SerializedName("areaCode")
        private String areaCode;
        @SerializedName("roadCode")
        private String roadCode;
        @SerializedName("roadName")
        private String roadName;
        @SerializedName("mainLineLng")
        private double mainLineLng;
        @SerializedName("controlInfo")
        private String controlInfo;
        @SerializedName("manageUnit")
        private String manageUnit;
        @SerializedName("lng")
        private double lng;
        @SerializedName("mainRoadName")
        private String mainRoadName;
        @SerializedName("roadNameForMulti")
        private String roadNameForMulti;
        @SerializedName("briefName")
        private String briefName;
        /**
         * Kept as a raw int that the shown code never interprets; like the other int codes below,
         * it reads as 0 when its key is absent.
         */
        @SerializedName("inventedStation")
        private int inventedStation;
        @SerializedName("isAdminister")
        private int isAdminister;
        @SerializedName("mainLineLat")
        private double mainLineLat;
        @SerializedName("pileno")
        private String pileno;
        @SerializedName("policeOrg")
        private int policeOrg;
        @SerializedName("deleted")
        private int deleted;
        @SerializedName("phone")
        private String phone;
        /**
         * Boxed, so an absent or null timestamp stays null instead of turning into 0; updateTime
         * works the same way.
         */
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("name")
        private String name;
        @SerializedName("isDis")
        private int isDis;
        @SerializedName("updateTime")
        private Long updateTime;
        @SerializedName("roadBriefName")
        private String roadBriefName;
        @SerializedName("namePy")
        private String namePy;
        @SerializedName("available")
        private int available;
        @SerializedName("openingTime")
        private String openingTime;
        @SerializedName("phoneNote")
        private String phoneNote;
        @SerializedName("principal")
        private String principal;
        @SerializedName("notMainRoadName")
        private String notMainRoadName;
        /**
         * Nothing in the shown code reads this count beyond its own accessors, and it reads as 0
         * when the key is absent.
         */
        @SerializedName("countnum")
        private int countnum;

        public int getCountnum() {
            return countnum;
        }

        public void setCountnum(int countnum) {
            this.countnum = countnum;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getRoadBriefName() {
            return roadBriefName;
        }

        public void setRoadBriefName(String roadBriefName) {
            this.roadBriefName = roadBriefName;
        }

        public String getNamePy() {
            return namePy;
        }

        public void setNamePy(String namePy) {
            this.namePy = namePy;
        }

        /**
         * Returns null when the roadName key was absent, as every String accessor in this class
         * does.
         */
        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public double getMainLineLng() {
            return mainLineLng;
        }

        public void setMainLineLng(double mainLineLng) {
            this.mainLineLng = mainLineLng;
        }

        public String getControlInfo() {
            return controlInfo;
        }

        public void setControlInfo(String controlInfo) {
            this.controlInfo = controlInfo;
        }

        public String getMainRoadName() {
            return mainRoadName;
        }

        public void setMainRoadName(String mainRoadName) {
            this.mainRoadName = mainRoadName;
        }

        public int getInventedStation() {
            return inventedStation;
        }

        public void setInventedStation(int inventedStation) {
            this.inventedStation = inventedStation;
        }

        public double getMainLineLat() {
            return mainLineLat;
        }

        public void setMainLineLat(double mainLineLat) {
            this.mainLineLat = mainLineLat;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public void setStaticInfo(String staticInfo) {
            this.staticInfo = staticInfo;
        }

        /**
         * Returns 0.0 both for a missing key and for a true zero, so this value alone can't show
         * whether a position was sent.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getRoadNameForSing() {
            return roadNameForSing;
        }

        public void setRoadNameForSing(String roadNameForSing) {
            this.roadNameForSing = roadNameForSing;
        }

        public String getManageUnit() {
            return manageUnit;
        }

        public void setManageUnit(String manageUnit) {
            this.manageUnit = manageUnit;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getRoadNameForMulti() {
            return roadNameForMulti;
        }

        public void setRoadNameForMulti(String roadNameForMulti) {
            this.roadNameForMulti = roadNameForMulti;
        }

        public String getBriefName() {
            return briefName;
        }

        public void setBriefName(String briefName) {
            this.briefName = briefName;
        }

        public int getIsAdminister() {
            return isAdminister;
        }

        public void setIsAdminister(int isAdminister) {
            this.isAdminister = isAdminister;
        }

        public String getPileno() {
            return pileno;
        }

        public void setPileno(String pileno) {
            this.pileno = pileno;
        }

        /**
         * May return null; assigning the result to a long unboxes it and throws
         * NullPointerException in that case.
         */
        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Holds the raw int from the deleted key; nothing in the shown code reads it.
         */
        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Like getUpdateTime, this may return null, so check it before unboxing to a long.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        /**
         * SubscribeRoadListAdapter reads this for each row, and it is null when the name key was
         * absent.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsDis() {
            return isDis;
        }

        public void setIsDis(int isDis) {
            this.isDis = isDis;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getNotMainRoadName() {
            return notMainRoadName;
        }

        public void setNotMainRoadName(String notMainRoadName) {
            this.notMainRoadName = notMainRoadName;
        }

        /**
         * Returns the raw policeOrg int, or 0 when the key was missing.
         */
        public int getPoliceOrg() {
            return policeOrg;
        }

        public void setPoliceOrg(int policeOrg) {
            this.policeOrg = policeOrg;
        }

        /**
         * Returns the phoneNote text as sent, or null when the key was absent.
         */
        public String getPhoneNote() {
            return phoneNote;
        }

        public void setPhoneNote(String phoneNote) {
            this.phoneNote = phoneNote;
        }
    }
}
