/*
 * Holds a list of road event records, congestion and travel-condition entries such as accidents,
 * closures and construction, in a Serializable data holder with no logic of its own. The outer
 * class only wraps the list in its single field data. Each DataBean carries one event's type code,
 * position as pile numbers and coordinates, times, road identifiers and display text. Every
 * accessor just reads or writes its field, so values arrive exactly as the filling code set them,
 * and no field is checked or derived.
 */
package com.belrero.shandonggst.module.road.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or on DataBean, so Java serialization computes one from the
 * class shape; adding, removing or retyping a field makes previously serialized copies unreadable.
 */
public class RoadConditionBean implements Serializable{

    /**
     * Null until setData is called, so a caller has to tell a missing list apart from an empty
     * one.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. Primitive fields such as
     * roadConditionType, seq, serviceAreaId and the coordinates read 0 when never set. For
     * roadConditionType that matches neither documented code, 1 or 2, so an unset type is
     * indistinguishable from an explicit 0.
     */
    public static class DataBean implements Serializable{
        /*拥堵信息*/
        private int roadConditionType; // 2:拥堵 1:出行条件（事故 、 封闭和施工）
        /**
         * Kept as given; nothing in this class sorts by it or checks that it is unique.
         */
        private int seq;
        private String stationName;//停车区名
        private String actionCodeName;

        /**
         * Two service area identifiers coexist: serviceAreaId as an int (0 when unset) and
         * stationId as a String (null when unset). The bean never keeps them in step, so read the
         * one your data source actually fills.
         */
        private int serviceAreaId;//服务区id
        private String dirAndInoutName;//地址类型
        private String stationId;//服务区Id

        private String actionType;		// 事故类型
        private String actionCode;		// 事故详细类型
        private String accidentBreakdownLevel;

        /**
         * Pile numbers are doubles here, unlike the String pileno in RoadStationBean, so a value
         * such as 123.5 keeps its fraction. endPileNo, startPileNo and pileNo are independent
         * fields, and each reads 0.0 if absent.
         */
        private double endPileNo;
        private String eventId;
        /**
         * The two times use different types: beTime is text that is kept as supplied and never
         * parsed here, while occurTime is a long. Any conversion between them is left to callers.
         */
        private String  beTime;	// 拥堵开始时间
        /**
         * lng and lat pair with lngEnd and latEnd to form two coordinate points held in separate
         * fields. An End pair that was never set reads 0.0, 0.0 rather than null.
         */
        private double lng;
        private double latEnd;

        private String positionType; // 对交通事件的位置精度描述
        private long  occurTime;	// 事件开始时间
        private double pileNo;
        private String eventType;


        private double lngEnd;
        private String roadCode;
        private String title;
        private String roadName;
        private String content;
        private String constructionLocal;//施工地点
        /**
         * A String rather than a boolean, so callers compare its text; null when not supplied.
         */
        private String isMerge;
        private String dirCode;// 妥善处置方向编码
        private String eventTypeName; //  拥堵类型
        private double startPileNo ;
        private double lat;
        private String constructionProjectName;//施工项目

        public int getRoadConditionType() {
            return roadConditionType;
        }

        public void setRoadConditionType(int roadConditionType) {
            this.roadConditionType = roadConditionType;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getActionCodeName() {
            return actionCodeName;
        }

        public void setActionCodeName(String actionCodeName) {
            this.actionCodeName = actionCodeName;
        }

        public int getServiceAreaId() {
            return serviceAreaId;
        }

        public void setServiceAreaId(int serviceAreaId) {
            this.serviceAreaId = serviceAreaId;
        }

        public String getDirAndInoutName() {
            return dirAndInoutName;
        }

        public void setDirAndInoutName(String dirAndInoutName) {
            this.dirAndInoutName = dirAndInoutName;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public String getAccidentBreakdownLevel() {
            return accidentBreakdownLevel;
        }

        public void setAccidentBreakdownLevel(String accidentBreakdownLevel) {
            this.accidentBreakdownLevel = accidentBreakdownLevel;
        }

        public double getEndPileNo() {
            return endPileNo;
        }

        public void setEndPileNo(double endPileNo) {
            this.endPileNo = endPileNo;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getBeTime() {
            return beTime;
        }

        public void setBeTime(String beTime) {
            this.beTime = beTime;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLatEnd() {
            return latEnd;
        }

        public void setLatEnd(double latEnd) {
            this.latEnd = latEnd;
        }

        public String getPositionType() {
            return positionType;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public String getConstructionProjectName() {
            return constructionProjectName;
        }

        public void setConstructionProjectName(String constructionProjectName) {
            this.constructionProjectName = constructionProjectName;
        }

        public long getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(long occurTime) {
            this.occurTime = occurTime;
        }

        public double getPileNo() {
            return pileNo;
        }

        public void setPileNo(double pileNo) {
            this.pileNo = pileNo;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConstructionLocal() {
            return constructionLocal;
        }

        public void setConstructionLocal(String constructionLocal) {
            this.constructionLocal = constructionLocal;
        }

        public String getIsMerge() {
            return isMerge;
        }

        public void setIsMerge(String isMerge) {
            this.isMerge = isMerge;
        }

        public String getDirCode() {
            return dirCode;
        }

        public void setDirCode(String dirCode) {
            this.dirCode = dirCode;
        }

        public String getEventTypeName() {
            return eventTypeName;
        }

        public void setEventTypeName(String eventTypeName) {
            this.eventTypeName = eventTypeName;
        }

        public double getStartPileNo() {
            return startPileNo;
        }

        public void setStartPileNo(double startPileNo) {
            this.startPileNo = startPileNo;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public double getLngEnd() {
            return lngEnd;
        }

        public void setLngEnd(double lngEnd) {
            this.lngEnd = lngEnd;
        }
    }
}
