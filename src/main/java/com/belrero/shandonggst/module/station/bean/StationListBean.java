/*
 * Gson model for one page of station results: a data wrapper holding per-category counts, a
 * last-page flag and a list of station items. Each item carries location, road and status fields
 * plus per-direction control and condition lists. The adapters read only isAdminister, status,
 * roadName, name and distance from an item, and dirName, actionCode and dirActionTitle from each
 * ControlDTO. Every class here is Serializable, and each nested type it references must be
 * Serializable too, or Java serialization of the whole tree throws NotSerializableException.
 */
package com.belrero.shandonggst.module.station.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only the data member is mapped, so Gson skips any other keys in the response by default.
 */
public class StationListBean implements Serializable {
    /**
     * Stays null when the response has no "data" key, since Gson leaves absent fields at their
     * Java default.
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
        /**
         * All eight counts are boxed Integers: a key that is not sent leaves null rather than 0,
         * and unboxing it throws. Nothing here checks that they match the number of items; they
         * hold whatever the server sends.
         */
        @SerializedName("restrictionCount")
        private Integer restrictionCount;
        @SerializedName("controlCount")
        private Integer controlCount;
        /**
         * A boxed Boolean, so an absent key gives null, which is neither true nor false to a
         * caller testing it.
         */
        @SerializedName("lastPage")
        private Boolean lastPage;
        @SerializedName("closeCount")
        private Integer closeCount;
        @SerializedName("normalCount")
        private Integer normalCount;
        @SerializedName("constructionsCount")
        private Integer constructionsCount;
        @SerializedName("trafficControlCount")
        private Integer trafficControlCount;
        @SerializedName("accidentCount")
        private Integer accidentCount;
        @SerializedName("weatherCount")
        private Integer weatherCount;
        /**
         * The station rows of this page, each bound by StationAdapter as one row. It is null when
         * the key is absent and empty when the server sends [].
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        public Integer getRestrictionCount() {
            return restrictionCount;
        }

        public void setRestrictionCount(Integer restrictionCount) {
            this.restrictionCount = restrictionCount;
        }

        public Integer getControlCount() {
            return controlCount;
        }

        public void setControlCount(Integer controlCount) {
            this.controlCount = controlCount;
        }

        /**
         * The is-prefix does not affect how the "lastPage" key is mapped.
         */
        public Boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        public Integer getCloseCount() {
            return closeCount;
        }

        public void setCloseCount(Integer closeCount) {
            this.closeCount = closeCount;
        }

        public Integer getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(Integer normalCount) {
            this.normalCount = normalCount;
        }

        public Integer getConstructionsCount() {
            return constructionsCount;
        }

        public void setConstructionsCount(Integer constructionsCount) {
            this.constructionsCount = constructionsCount;
        }

        public Integer getTrafficControlCount() {
            return trafficControlCount;
        }

        public void setTrafficControlCount(Integer trafficControlCount) {
            this.trafficControlCount = trafficControlCount;
        }

        public Integer getAccidentCount() {
            return accidentCount;
        }

        public void setAccidentCount(Integer accidentCount) {
            this.accidentCount = accidentCount;
        }

        public Integer getWeatherCount() {
            return weatherCount;
        }

        public void setWeatherCount(Integer weatherCount) {
            this.weatherCount = weatherCount;
        }

        /**
         * Returns the same list instance that is stored, so changes made through it are seen by
         * this object.
         */
        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public static class ItemsDTO implements Serializable {
            /**
             * Rendered by StationAdapter with "%skm", so 12.3 appears as "12.3km"; this class does
             * no unit conversion.
             */
            @SerializedName("distance")
            private Double distance;
            @SerializedName("city")
            private String city;
            /**
             * The code fields (cityCode, provinceCode, areaCode, roadCode) are Strings kept
             * separately from their names; nothing here derives one from the other.
             */
            @SerializedName("cityCode")
            private String cityCode;
            @SerializedName("openingTime")
            private String openingTime;
            /**
             * The UP and DOWN code/name pairs are independent keys, and nothing here links them to
             * the control or condition lists.
             */
            @SerializedName("dirCodeUP")
            private String dirCodeUP;
            @SerializedName("namePy")
            private String namePy;
            /**
             * StationAdapter treats both null and the string "null" as no road name.
             */
            @SerializedName("roadName")
            private String roadName;
            @SerializedName("principal")
            private String principal;
            /**
             * mainLineLng/mainLineLat are stored apart from lng/lat, and this class never computes
             * one pair from the other.
             */
            @SerializedName("mainLineLng")
            private Double mainLineLng;
            @SerializedName("dirNameUP")
            private String dirNameUP;
            @SerializedName("province")
            private String province;
            @SerializedName("mainLineLat")
            private Double mainLineLat;
            @SerializedName("id")
            private String id;
            @SerializedName("staticInfo")
            private String staticInfo;
            @SerializedName("lat")
            private Double lat;
            @SerializedName("area")
            private String area;
            @SerializedName("manageUnit")
            private String manageUnit;
            @SerializedName("lng")
            private Double lng;
            @SerializedName("provinceCode")
            private String provinceCode;
            @SerializedName("briefName")
            private String briefName;
            /**
             * StationAdapter compares this with 1 to choose between two placeholder icons, and any
             * other value picks the second.
             */
            @SerializedName("isAdminister")
            private Integer isAdminister;
            /**
             * pileno is a Double while zPileNo is a String; they map from two different keys.
             */
            @SerializedName("pileno")
            private Double pileno;
            /**
             * updateTime and createTime are kept as raw Long values with no conversion here.
             */
            @SerializedName("updateTime")
            private Long updateTime;
            @SerializedName("roadCode")
            private String roadCode;
            @SerializedName("dirNameDOWN")
            private String dirNameDOWN;
            @SerializedName("areaCode")
            private String areaCode;
            @SerializedName("phone")
            private String phone;
            @SerializedName("createTime")
            private Long createTime;
            /**
             * StationAdapter shows this as the row title through TextUtil.isEmptyConvert.
             */
            @SerializedName("name")
            private String name;
            @SerializedName("dirCodeDOWN")
            private String dirCodeDOWN;
            @SerializedName("conditionInfo")
            private String conditionInfo;
            /**
             * StationAdapter recognises only "close" and "limitcar", and shows every other value
             * as normal.
             */
            @SerializedName("status")
            private String status;
            /**
             * Held as a String, not a boolean; this class does not interpret its value.
             */
            @SerializedName("showOrHide")
            private String showOrHide;
            @SerializedName("causeType")
            private String causeType;
            @SerializedName("title")
            private String title;
            /**
             * Mapped from "zPileNo". Its accessors are named getzPileNo/setzPileNo, which Gson
             * does not use.
             */
            @SerializedName("zPileNo")
            private String zPileNo;
            @SerializedName("controlInfo")
            private String controlInfo;
            @SerializedName("introduce")
            private String introduce;
            /**
             * Per-direction control entries, each bound as a row by the control adapters; null
             * when the key is absent.
             */
            @SerializedName("control")
            private List<ControlDTO> control;
            /**
             * Direction code/name pairs, kept in a separate list from control.
             */
            @SerializedName("condition")
            private List<ConditionDTO> condition;
            private int roadConditionType;

            public Double getDistance() {
                return distance;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getOpeningTime() {
                return openingTime;
            }

            public void setOpeningTime(String openingTime) {
                this.openingTime = openingTime;
            }

            public String getDirCodeUP() {
                return dirCodeUP;
            }

            public void setDirCodeUP(String dirCodeUP) {
                this.dirCodeUP = dirCodeUP;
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

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public Double getMainLineLng() {
                return mainLineLng;
            }

            public void setMainLineLng(Double mainLineLng) {
                this.mainLineLng = mainLineLng;
            }

            public String getDirNameUP() {
                return dirNameUP;
            }

            public void setDirNameUP(String dirNameUP) {
                this.dirNameUP = dirNameUP;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public Double getMainLineLat() {
                return mainLineLat;
            }

            public void setMainLineLat(Double mainLineLat) {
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

            public Double getLat() {
                return lat;
            }

            public void setLat(Double lat) {
                this.lat = lat;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getManageUnit() {
                return manageUnit;
            }

            public void setManageUnit(String manageUnit) {
                this.manageUnit = manageUnit;
            }

            public Double getLng() {
                return lng;
            }

            public void setLng(Double lng) {
                this.lng = lng;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getBriefName() {
                return briefName;
            }

            public void setBriefName(String briefName) {
                this.briefName = briefName;
            }

            public Integer getIsAdminister() {
                return isAdminister;
            }

            public void setIsAdminister(Integer isAdminister) {
                this.isAdminister = isAdminister;
            }

            public Double getPileno() {
                return pileno;
            }

            public void setPileno(Double pileno) {
                this.pileno = pileno;
            }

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

            public String getDirNameDOWN() {
                return dirNameDOWN;
            }

            public void setDirNameDOWN(String dirNameDOWN) {
                this.dirNameDOWN = dirNameDOWN;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDirCodeDOWN() {
                return dirCodeDOWN;
            }

            public void setDirCodeDOWN(String dirCodeDOWN) {
                this.dirCodeDOWN = dirCodeDOWN;
            }

            public String getConditionInfo() {
                return conditionInfo;
            }

            public void setConditionInfo(String conditionInfo) {
                this.conditionInfo = conditionInfo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getShowOrHide() {
                return showOrHide;
            }

            public void setShowOrHide(String showOrHide) {
                this.showOrHide = showOrHide;
            }

            public String getCauseType() {
                return causeType;
            }

            public void setCauseType(String causeType) {
                this.causeType = causeType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getzPileNo() {
                return zPileNo;
            }

            public void setzPileNo(String zPileNo) {
                this.zPileNo = zPileNo;
            }

            public String getControlInfo() {
                return controlInfo;
            }

            public void setControlInfo(String controlInfo) {
                this.controlInfo = controlInfo;
            }

            public List<ControlDTO> getControl() {
                return control;
            }

            public void setControl(List<ControlDTO> control) {
                this.control = control;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public List<ConditionDTO> getCondition() {
                return condition;
            }

            public void setCondition(List<ConditionDTO> condition) {
                this.condition = condition;
            }

            public int getRoadConditionType() {
                return roadConditionType;
            }

            public void setRoadConditionType(int roadConditionType) {
                this.roadConditionType = roadConditionType;
            }

            /**
             * A direction code paired with its name, with the same two key names used in
             * ControlDTO.
             */
            public static class ConditionDTO implements Serializable {
                @SerializedName("dirCode")
                private String dirCode;
                @SerializedName("dirName")
                private String dirName;

                public String getDirCode() {
                    return dirCode;
                }

                public void setDirCode(String dirCode) {
                    this.dirCode = dirCode;
                }

                public String getDirName() {
                    return dirName;
                }

                public void setDirName(String dirName) {
                    this.dirName = dirName;
                }
            }

            /**
             * One direction's control state. The control adapters read only dirName, actionCode
             * and dirActionTitle: actionCode "开放" yields the normal-passage text, and a non-empty
             * dirActionTitle replaces it.
             */
            public static class ControlDTO implements Serializable {
                @SerializedName("actionCode")
                private String actionCode;
                /**
                 * ctime is a raw Long, with no conversion here.
                 */
                @SerializedName("ctime")
                private Long ctime;
                @SerializedName("dirCode")
                private String dirCode;
                @SerializedName("codeName")
                private String codeName;
                /**
                 * code, codeName, stationSubName and title are mapped but not read by the adapters
                 * alongside.
                 */
                @SerializedName("code")
                private String code;
                @SerializedName("stationSubName")
                private String stationSubName;
                @SerializedName("title")
                private String title;
                @SerializedName("dirName")
                private String dirName;
                /**
                 * Takes precedence over actionCode in every control adapter because it is checked
                 * second; "临时关闭" is expanded to "出入口临时关闭".
                 */
                @SerializedName("dirActionTitle")
                private String dirActionTitle;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getStationSubName() {
                    return stationSubName;
                }

                public void setStationSubName(String stationSubName) {
                    this.stationSubName = stationSubName;
                }

                public String getCodeName() {
                    return codeName;
                }

                public void setCodeName(String codeName) {
                    this.codeName = codeName;
                }

                public String getDirCode() {
                    return dirCode;
                }

                public void setDirCode(String dirCode) {
                    this.dirCode = dirCode;
                }

                public Long getCtime() {
                    return ctime;
                }

                public void setCtime(Long ctime) {
                    this.ctime = ctime;
                }

                public String getActionCode() {
                    return actionCode;
                }

                public void setActionCode(String actionCode) {
                    this.actionCode = actionCode;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDirName() {
                    return dirName;
                }

                public void setDirName(String dirName) {
                    this.dirName = dirName;
                }

                public String getDirActionTitle() {
                    return dirActionTitle;
                }

                public void setDirActionTitle(String dirActionTitle) {
                    this.dirActionTitle = dirActionTitle;
                }
            }
        }
    }
}
