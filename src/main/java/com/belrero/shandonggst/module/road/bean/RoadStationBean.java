/*
 * Wraps a list of station records, each describing one roadside stop: identifiers and names, the
 * road it lies on, pile number, phone and notes, two coordinate pairs, status flags and
 * timestamps. Like RoadConditionBean, it is a Serializable holder whose accessors only read and
 * write fields. Its DataBean repeats the roadConditionType field with the same documented codes 1
 * and 2. Nothing validates or derives values, so every rule about ranges or meaning sits with the
 * code that fills and reads the records.
 */
package com.belrero.shandonggst.module.road.bean;

import java.io.Serializable;
import java.util.List;

//停车区
public class RoadStationBean implements Serializable {

    /**
     * Null until setData runs. The getter hands out this same list, so callers that modify it
     * change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared on either class, so Java serialization computes one from the
     * fields, and changing them breaks reading earlier serialized data. Some fields (etc,
     * roadNameForSing, phoneNote) are declared further down among the accessors; their position
     * has no effect on behaviour.
     */
    public static class DataBean implements Serializable {
        /**
         * Same field and codes as in RoadConditionBean.DataBean; reads 0 if never set.
         */
        private int roadConditionType; // 2:拥堵 1:出行条件（事故 、 封闭和施工）
        private String id;
        private String name;
        private String manageUnit;
        private String mainRoadName;
        private String notMainRoadName;
        private String roadBriefName;
        private String roadName;
        private int policeOrg;
        /**
         * Held as a String here, while RoadConditionBean stores pile numbers as doubles. Comparing
         * or sorting across the two needs an explicit conversion.
         */
        private String pileno; //桩号
        private String remark; //备注
        private String roadCode; //路段编码
        private String time;
        private String phone; //电话
        private String staticInfo;
        private String controlInfo;
        private String areaCode;
        /**
         * deleted, isDis and isAdminister are ints rather than booleans. The bean does not
         * restrict them to 0 and 1, and an unset value reads 0.
         */
        private int deleted;
        /**
         * Both timestamps are longs defaulting to 0, unlike time and openingTime, which are plain
         * text kept as supplied.
         */
        private long createTime;
        private long updateTime;
        private int isDis;
        private int isAdminister;
        private String namePy;
        /**
         * Int count defaulting to 0; nothing in this class increments or recomputes it.
         */
        private int countnum;

        /**
         * lat and lng hold one point and mainLineLat and mainLineLng a second. All four default to
         * 0.0, so a record lacking either pair would be placed at 0, 0 if drawn without a check.
         */
        private double lat;//服务区的纬度
        private double lng;//服务区的经度

        private double mainLineLat;//主线方向的纬度
        private double mainLineLng;//主线方向的经度

        /**
         * Kept as an int that reads 0 when unset. Code treating nonzero as true therefore sees a
         * missing value as false.
         */
        private int inventedStation;//是否虚拟停车区
        /**
         * Another int flag with no range check; 0 when absent.
         */
        private int available;
        private String briefName;
        /**
         * errorMsg and errorMsgContent are ordinary per-record fields. They stay null unless
         * filled, and nothing here reacts to them.
         */
        private String errorMsg;
        private String errorMsgContent;
        private String roadNameForMulti;
        private String openingTime;

        public int getRoadConditionType() {
            return roadConditionType;
        }

        public void setRoadConditionType(int roadConditionType) {
            this.roadConditionType = roadConditionType;
        }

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

        /**
         * Primitive boolean, so an absent value reads false and cannot be told apart from an
         * explicit false.
         */
        private boolean etc;

        public boolean isEtc() {
            return etc;
        }

        public void setEtc(boolean etc) {
            this.etc = etc;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public void setStaticInfo(String staticInfo) {
            this.staticInfo = staticInfo;
        }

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

        /**
         * Stored independently of roadName and roadNameForMulti; none of the three is derived from
         * another here.
         */
        private String roadNameForSing;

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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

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

        public String getNotMainRoadName() {
            return notMainRoadName;
        }

        public void setNotMainRoadName(String notMainRoadName) {
            this.notMainRoadName = notMainRoadName;
        }

        public int getPoliceOrg() {
            return policeOrg;
        }

        public void setPoliceOrg(int policeOrg) {
            this.policeOrg = policeOrg;
        }

        public String getPhoneNote() {
            return phoneNote;
        }

        public void setPhoneNote(String phoneNote) {
            this.phoneNote = phoneNote;
        }

        /**
         * Separate from phone; both are free text with no format enforced.
         */
        private String phoneNote;

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getErrorMsgContent() {
            return errorMsgContent;
        }

        public void setErrorMsgContent(String errorMsgContent) {
            this.errorMsgContent = errorMsgContent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
