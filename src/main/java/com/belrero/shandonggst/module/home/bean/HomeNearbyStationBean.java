/*
 * Holds a Gson-deserialized paged response: data is a single DataDTO carrying page bookkeeping and
 * a list of ItemsDTO records, and each record may carry a list of ControlDTO entries. Every level
 * is a plain field bag with getters and setters. Gson fills fields by their SerializedName keys,
 * so a key missing from the JSON leaves its field null. Nothing here checks that the paging
 * numbers agree with each other or with the size of items.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeNearbyStationBean implements Serializable {

    /**
     * Unlike HomeKnowledgeBannerBean, data here is one object, not a list. It is null when the
     * response has no data key, so chained calls such as getData().getItems() need a null check
     * first.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given object itself, so later changes to it show through getData.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. All its numeric and flag
     * fields are boxed, so each may be null independently of the others.
     */
    public static class DataDTO implements Serializable {
        /**
         * Boolean wrappers are used rather than boolean, so an absent key gives null, and using
         * the getter directly in an if statement then throws NullPointerException on unboxing.
         */
        @SerializedName("hasPrePage")
        private Boolean hasPrePage;
        /**
         * startRow, offset, endRow and the page numbers are stored exactly as received. The class
         * derives none of them from the others, so, for instance, endRow is not recomputed from
         * startRow and limit.
         */
        @SerializedName("startRow")
        private Integer startRow;
        @SerializedName("offset")
        private Integer offset;
        @SerializedName("lastPage")
        private Boolean lastPage;
        @SerializedName("prePage")
        private Integer prePage;
        @SerializedName("hasNextPage")
        private Boolean hasNextPage;
        @SerializedName("nextPage")
        private Integer nextPage;
        @SerializedName("endRow")
        private Integer endRow;
        /**
         * Nothing here computes totalPages from totalCount and limit: for 45 records at a limit of
         * 10, the value 5 is only present if the response sends it.
         */
        @SerializedName("totalCount")
        private Integer totalCount;
        @SerializedName("firstPage")
        private Boolean firstPage;
        @SerializedName("totalPages")
        private Integer totalPages;
        /**
         * limit is stored as received, and a value of 0 or null is not rejected here, so code that
         * divides by it must guard against both.
         */
        @SerializedName("limit")
        private Integer limit;
        @SerializedName("page")
        private Integer page;
        /**
         * A list of Integer values kept as parsed; the class neither fills it nor checks it
         * against page or totalPages.
         */
        @SerializedName("slider")
        private List<Integer> slider;
        /**
         * The records on this page. The field is null if the key is absent and an empty list for
         * an empty array, so a caller looping over getItems() must handle null separately.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        /**
         * Getters for the Boolean keys are named isX but still return the wrapper, so they can
         * return null. Gson reads and writes the fields directly and does not use these method
         * names.
         */
        public Boolean isHasPrePage() {
            return hasPrePage;
        }

        public void setHasPrePage(Boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public Integer getStartRow() {
            return startRow;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        public Integer getOffset() {
            return offset;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }

        /**
         * lastPage and hasNextPage are separate values that this class does not keep consistent,
         * so relying on one does not ensure the other agrees.
         */
        public Boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        public Integer getPrePage() {
            return prePage;
        }

        public void setPrePage(Integer prePage) {
            this.prePage = prePage;
        }

        public Boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public Integer getNextPage() {
            return nextPage;
        }

        public void setNextPage(Integer nextPage) {
            this.nextPage = nextPage;
        }

        public Integer getEndRow() {
            return endRow;
        }

        public void setEndRow(Integer endRow) {
            this.endRow = endRow;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(Boolean firstPage) {
            this.firstPage = firstPage;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public List<Integer> getSlider() {
            return slider;
        }

        public void setSlider(List<Integer> slider) {
            this.slider = slider;
        }

        /**
         * Returns the parsed list instance itself, so callers that sort or filter it in place
         * change what every other holder of this bean sees.
         */
        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One record from items, with coordinates, names, timestamps and a nested control list. It
         * is static and Serializable, so a single record can be passed on its own where
         * Serializable is required.
         */
        public static class ItemsDTO implements Serializable {
            /**
             * Parsed as a Double and returned unchanged. The class does not compute it from lat
             * and lng, and it is null when the key is absent.
             */
            @SerializedName("distance")
            private Double distance;
            @SerializedName("openingTime")
            private String openingTime;
            /**
             * This key and deleted, isDis, isAdminister and inventedStation are Integers rather
             * than Booleans, so callers compare their values themselves and must handle null.
             */
            @SerializedName("available")
            private Integer available;
            @SerializedName("namePy")
            private String namePy;
            @SerializedName("roadName")
            private String roadName;
            @SerializedName("principal")
            private String principal;
            /**
             * A second coordinate pair held beside lat and lng; the two pairs are independent
             * fields and nothing ties one to the other.
             */
            @SerializedName("mainLineLng")
            private Double mainLineLng;
            @SerializedName("inventedStation")
            private Integer inventedStation;
            @SerializedName("mainLineLat")
            private Double mainLineLat;
            @SerializedName("id")
            private Integer id;
            @SerializedName("staticInfo")
            private String staticInfo;
            /**
             * Coordinates are boxed Doubles, so a record lacking either key yields null rather
             * than 0.0; guard before passing them to code that takes a primitive double.
             */
            @SerializedName("lat")
            private Double lat;
            @SerializedName("manageUnit")
            private String manageUnit;
            @SerializedName("lng")
            private Double lng;
            /**
             * briefName, name and namePy are three separate strings, and none is filled from
             * another when missing.
             */
            @SerializedName("briefName")
            private String briefName;
            @SerializedName("isAdminister")
            private Integer isAdminister;
            /**
             * pileno is a Double while zPileNo is a String; they are separate JSON keys and are
             * not converted into one another.
             */
            @SerializedName("pileno")
            private Double pileno;
            /**
             * Unlike the String times in HomeKnowledgeBannerBean, updateTime and createTime here
             * are Long values taken as plain JSON numbers with no date conversion.
             */
            @SerializedName("updateTime")
            private Long updateTime;
            @SerializedName("areaCode")
            private String areaCode;
            @SerializedName("deleted")
            private Integer deleted;
            /**
             * Returned exactly as sent; no formatting or validation is applied.
             */
            @SerializedName("phone")
            private String phone;
            @SerializedName("createTime")
            private Long createTime;
            @SerializedName("name")
            private String name;
            @SerializedName("isDis")
            private Integer isDis;
            @SerializedName("detailType")
            private String detailType;
            /**
             * status, showOrHide, causeType and detailType are Strings here, so comparisons must
             * use equals rather than ==.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("showOrHide")
            private String showOrHide;
            @SerializedName("causeType")
            private String causeType;
            @SerializedName("title")
            private String title;
            @SerializedName("zPileNo")
            private String zPileNo;
            @SerializedName("controlInfo")
            private String controlInfo;
            @SerializedName("introduce")
            private String introduce;
            /**
             * The nested ControlDTO entries for this record. The field is null when the key is
             * absent, so check it before iterating.
             */
            @SerializedName("control")
            private List<ControlDTO> control;

            public Double getDistance() {
                return distance;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public String getOpeningTime() {
                return openingTime;
            }

            public void setOpeningTime(String openingTime) {
                this.openingTime = openingTime;
            }

            public Integer getAvailable() {
                return available;
            }

            public void setAvailable(Integer available) {
                this.available = available;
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

            public Integer getInventedStation() {
                return inventedStation;
            }

            public void setInventedStation(Integer inventedStation) {
                this.inventedStation = inventedStation;
            }

            public Double getMainLineLat() {
                return mainLineLat;
            }

            public void setMainLineLat(Double mainLineLat) {
                this.mainLineLat = mainLineLat;
            }

            /**
             * id is an Integer key, and the class does not override equals or hashCode, so list
             * operations such as contains compare records by reference, not by id.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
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

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public Integer getDeleted() {
                return deleted;
            }

            public void setDeleted(Integer deleted) {
                this.deleted = deleted;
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

            public Integer getIsDis() {
                return isDis;
            }

            public void setIsDis(Integer isDis) {
                this.isDis = isDis;
            }

            public String getDetailType() {
                return detailType;
            }

            public void setDetailType(String detailType) {
                this.detailType = detailType;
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

            /**
             * Accessor names keep the lowercase z of the field name. Renaming them does not affect
             * parsing, because Gson binds the field through its SerializedName key.
             */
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

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public List<ControlDTO> getControl() {
                return control;
            }

            public void setControl(List<ControlDTO> control) {
                this.control = control;
            }

            /**
             * An entry of the control list. It is static so it can be built without an enclosing
             * ItemsDTO, and its coordinates, times and identifiers follow the same boxed, nullable
             * rules as the outer record.
             */
            public static class ControlDTO implements Serializable {
                @SerializedName("stationSubName")
                private String stationSubName;
                @SerializedName("code")
                private String code;
                @SerializedName("lng")
                private Double lng;
                @SerializedName("title")
                private String title;
                @SerializedName("roadName")
                private String roadName;
                /**
                 * dirCode and dirName, like code and codeName, are stored as separate strings; the
                 * class never derives one from the other.
                 */
                @SerializedName("dirCode")
                private String dirCode;
                @SerializedName("codeName")
                private String codeName;
                /**
                 * ctime is a Long taken as sent, with no date conversion.
                 */
                @SerializedName("ctime")
                private Long ctime;
                @SerializedName("actionCode")
                private String actionCode;
                @SerializedName("lat")
                private Double lat;
                /**
                 * Only a number from the response; nothing in this class looks up or links a
                 * station by it.
                 */
                @SerializedName("stationId")
                private Integer stationId;
                @SerializedName("dirName")
                private String dirName;
                /**
                 * Returned unchanged; no text is assembled from the direction and action fields.
                 */
                @SerializedName("dirActionTitle")
                private String dirActionTitle;

                public String getStationSubName() {
                    return stationSubName;
                }

                public void setStationSubName(String stationSubName) {
                    this.stationSubName = stationSubName;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public Double getLng() {
                    return lng;
                }

                public void setLng(Double lng) {
                    this.lng = lng;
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

                public String getDirCode() {
                    return dirCode;
                }

                public void setDirCode(String dirCode) {
                    this.dirCode = dirCode;
                }

                public String getCodeName() {
                    return codeName;
                }

                public void setCodeName(String codeName) {
                    this.codeName = codeName;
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

                public Double getLat() {
                    return lat;
                }

                public void setLat(Double lat) {
                    this.lat = lat;
                }

                public Integer getStationId() {
                    return stationId;
                }

                public void setStationId(Integer stationId) {
                    this.stationId = stationId;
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
