/*
 * Models one page of a paged service-area list: Gson reads the reply's "data" object into DataDTO,
 * whose paging fields describe where the page sits in the full result and whose items list holds
 * the ItemsDTO entries for that page. Every value comes straight from the server and none is
 * computed or cross-checked here, so nothing keeps page within totalPages or the first, last and
 * has-page flags in step with page.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceDriverHomeBean implements Serializable {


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
         * startRow, endRow and offset are row positions passed through untouched; none is
         * recomputed from page and limit here.
         */
        @SerializedName("startRow")
        private Integer startRow;
        @SerializedName("offset")
        private Integer offset;
        /**
         * This is a boxed Boolean, so the getter returns null when the key is missing. A plain if
         * (data.isHasPrePage()) then unboxes null and throws NullPointerException, while
         * Boolean.TRUE.equals(...) treats null as false.
         */
        @SerializedName("hasPrePage")
        private Boolean hasPrePage;
        @SerializedName("prePage")
        private Integer prePage;
        @SerializedName("hasNextPage")
        private Boolean hasNextPage;
        @SerializedName("nextPage")
        private Integer nextPage;
        @SerializedName("endRow")
        private Integer endRow;
        @SerializedName("totalCount")
        private Integer totalCount;
        @SerializedName("firstPage")
        private Boolean firstPage;
        /**
         * lastPage is read independently of hasNextPage, so a loader that stops paging on one of
         * them ignores whatever the other says.
         */
        @SerializedName("lastPage")
        private Boolean lastPage;
        @SerializedName("totalPages")
        private Integer totalPages;
        @SerializedName("limit")
        private Integer limit;
        @SerializedName("page")
        private Integer page;
        /**
         * Each element must be a JSON integer; a fractional or non-numeric entry makes Gson fail
         * the whole parse.
         */
        @SerializedName("slider")
        private List<Integer> slider;
        /**
         * Null when the key is absent, while an empty array yields an empty list, so check both
         * before binding rows.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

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

        /**
         * hasNextPage can be null as well as false. A load-more loop that treats null as false
         * stops after this page, and one that unboxes it crashes.
         */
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

        /**
         * This is the total row count across pages as reported, and it may be null, so a results
         * label needs a fallback.
         */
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

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Holds one service area on the page, with image URLs, amenity flags, position and status.
         * Gson binds each field by its key rather than by where it is declared, so the scattered
         * declarations further down behave like the ones at the top.
         */
        public static class ItemsDTO implements Serializable {
            /**
             * The field is typed as String despite the List suffix, so the reply must send one
             * JSON string here. A JSON array makes Gson throw JsonSyntaxException for the whole
             * page.
             */
            @SerializedName("stayUrlList")
            private String stayUrlList;
            @SerializedName("bannerUrlList")
            private String bannerUrlList;
            @SerializedName("serviceareaName")
            private String serviceareaName;
            /**
             * A fractional JSON value such as 1.5 is rejected by Gson's integer reading rather
             * than truncated.
             */
            @SerializedName("distance")
            private Integer distance;
            /**
             * These are primitive doubles, so a missing or JSON null lng or lat leaves 0.0,
             * because Gson skips null for primitives. An absent position therefore cannot be told
             * apart from the point 0,0, and these getters never return null.
             */
            @SerializedName("lng")
            private double lng;
            @SerializedName("lat")
            private double lat;
            /**
             * Each amenity flag has three states: true, false, or null when its key is absent. A
             * two-state toggle has to fold null into one side.
             */
            @SerializedName("boilerRoom")
            private Boolean boilerRoom;
            @SerializedName("hotBath")
            private Boolean hotBath;
            @SerializedName("id")
            private Integer id;
            @SerializedName("guestRoom")
            private Boolean guestRoom;
            @SerializedName("directionName")
            private String directionName;
            /**
             * bannerUrl1 and bannerUrl2 are separate keys from bannerUrlList. The code holds no
             * link between them, so each is null or filled on its own.
             */
            @SerializedName("bannerUrl2")
            private String bannerUrl2;
            @SerializedName("bannerUrl1")
            private String bannerUrl1;
            @SerializedName("roadName")
            private String roadName;
            @SerializedName("stayUrl2")
            private String stayUrl2;
            @SerializedName("stayUrl1")
            private String stayUrl1;
            /**
             * Free text kept as sent; no length or markup handling is done here.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("teaShop")
            private Boolean teaShop;
            /**
             * This is a boxed Integer, so a missing status returns null, unlike
             * ServiceMomHomeBean.ItemsDTO, where status is a primitive int that defaults to 0.
             */
            @SerializedName("status")
            private Integer status;

            public String getServiceareaName() {
                return serviceareaName;
            }

            public void setServiceareaName(String serviceareaName) {
                this.serviceareaName = serviceareaName;
            }

            public String getBannerUrlList() {
                return bannerUrlList;
            }

            public void setBannerUrlList(String bannerUrlList) {
                this.bannerUrlList = bannerUrlList;
            }

            public String getStayUrlList() {
                return stayUrlList;
            }

            public void setStayUrlList(String stayUrlList) {
                this.stayUrlList = stayUrlList;
            }

            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }

            /**
             * Declared after several methods, but Gson maps it by its key like any other field;
             * the same holds for foodUrl2 and foodUrl1 below.
             */
            @SerializedName("foodUrlList")
            private String foodUrlList;


            public String getFoodUrlList() {
                return foodUrlList;
            }

            public void setFoodUrlList(String foodUrlList) {
                this.foodUrlList = foodUrlList;
            }

            @SerializedName("foodUrl2")
            private String foodUrl2;
            @SerializedName("foodUrl1")
            private String foodUrl1;

            public String getStayUrl1() {
                return stayUrl1;
            }

            public void setStayUrl1(String stayUrl1) {
                this.stayUrl1 = stayUrl1;
            }

            public Boolean isTeaShop() {
                return teaShop;
            }

            public void setTeaShop(Boolean teaShop) {
                this.teaShop = teaShop;
            }

            public String getBannerUrl1() {
                return bannerUrl1;
            }

            public void setBannerUrl1(String bannerUrl1) {
                this.bannerUrl1 = bannerUrl1;
            }

            public String getDirectionName() {
                return directionName;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            public String getBannerUrl2() {
                return bannerUrl2;
            }

            public void setBannerUrl2(String bannerUrl2) {
                this.bannerUrl2 = bannerUrl2;
            }

            public String getStayUrl2() {
                return stayUrl2;
            }

            public void setStayUrl2(String stayUrl2) {
                this.stayUrl2 = stayUrl2;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public Boolean isBoilerRoom() {
                return boilerRoom;
            }

            public void setBoilerRoom(Boolean boilerRoom) {
                this.boilerRoom = boilerRoom;
            }

            public Boolean isHotBath() {
                return hotBath;
            }

            public void setHotBath(Boolean hotBath) {
                this.hotBath = hotBath;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Boolean isGuestRoom() {
                return guestRoom;
            }

            public void setGuestRoom(Boolean guestRoom) {
                this.guestRoom = guestRoom;
            }

            public String getFoodUrl2() {
                return foodUrl2;
            }

            public void setFoodUrl2(String foodUrl2) {
                this.foodUrl2 = foodUrl2;
            }

            public String getFoodUrl1() {
                return foodUrl1;
            }

            public void setFoodUrl1(String foodUrl1) {
                this.foodUrl1 = foodUrl1;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
