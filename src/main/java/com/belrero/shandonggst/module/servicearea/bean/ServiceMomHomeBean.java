/*
 * Follows the same paged list shape as ServiceDriverHomeBean, with its own item type: Gson reads
 * "data" into DataDTO, whose paging counters and flags describe the page and whose items list
 * holds ItemsDTO entries carrying facility flags, images and position. The two classes share no
 * code, so a change to a paging key must be made in both. Every value is taken as sent, and none
 * is derived or validated here.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceMomHomeBean implements Serializable {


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
         * These are the same paging keys as the driver list, each boxed and null when absent;
         * nothing here derives one from another.
         */
        @SerializedName("startRow")
        private Integer startRow;
        @SerializedName("offset")
        private Integer offset;
        /**
         * A null hasPrePage makes a bare if (data.isHasPrePage()) throw NullPointerException on
         * unboxing, while Boolean.TRUE.equals(...) treats null as false.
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
         * lastPage and hasNextPage arrive as separate keys, and no code here makes them agree.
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
         * Every slider entry must be a JSON integer, or Gson fails the parse of the whole reply.
         */
        @SerializedName("slider")
        private List<Integer> slider;
        /**
         * Null when the key is missing, while an empty JSON array gives an empty list; a list
         * adapter has to handle both.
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

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public static class ItemsDTO implements Serializable {
            @SerializedName("serviceareaName")
            private String serviceareaName;
            /**
             * The bare keys banner1 and banner2 are used here, while the driver list uses
             * bannerUrl1 and bannerUrl2. Code copied between the two item types must keep each key
             * string as it is.
             */
            @SerializedName("banner2")
            private String banner2;
            @SerializedName("banner1")
            private String banner1;
            /**
             * The field is a single String despite the List suffix, so a JSON array under this key
             * makes Gson fail the parse with JsonSyntaxException.
             */
            @SerializedName("bannerUrlList")
            private String bannerUrlList;
            @SerializedName("id")
            private Integer id;
            /**
             * imgUrl1 to imgUrl3 are three independent keys, and any of them can be null, so an
             * image pager must skip missing ones rather than assume three.
             */
            @SerializedName("imgUrl3")
            private String imgUrl3;
            /**
             * Only whole numbers parse here, because a value like 2.5 makes Gson's integer reading
             * throw instead of truncating.
             */
            @SerializedName("distance")
            private Integer distance;
            /**
             * Facility flags are boxed Booleans and stay null when their key is missing, so a
             * getter such as isToys can return null rather than false.
             */
            @SerializedName("toys")
            private Boolean toys;
            @SerializedName("imgUrl2")
            private String imgUrl2;
            @SerializedName("imgUrl1")
            private String imgUrl1;
            @SerializedName("restRoom")
            private Boolean restRoom;
            @SerializedName("directionName")
            private String directionName;
            @SerializedName("water")
            private Boolean water;
            /**
             * This is a primitive int, so a missing or JSON null status leaves 0, and 0 cannot be
             * told apart from an absent value, whereas the driver list's Integer status returns
             * null.
             */
            @SerializedName("status")
            private int status;
            /**
             * These are primitive doubles, so without lng or lat in the reply the item sits at
             * 0.0, 0.0 instead of reporting a missing position.
             */
            @SerializedName("lng")
            private double lng;
            @SerializedName("lat")
            private double lat;
            @SerializedName("roadName")
            private String roadName;
            /**
             * Free text taken as sent, with no trimming or markup handling.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("babyBed")
            private Boolean babyBed;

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

            public Boolean isToys() {
                return toys;
            }

            public void setToys(Boolean toys) {
                this.toys = toys;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }

            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }

            public String getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String getBanner2() {
                return banner2;
            }

            public void setBanner2(String banner2) {
                this.banner2 = banner2;
            }

            public String getDirectionName() {
                return directionName;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            public Boolean isWater() {
                return water;
            }

            public void setWater(Boolean water) {
                this.water = water;
            }

            public Boolean isRestRoom() {
                return restRoom;
            }

            public void setRestRoom(Boolean restRoom) {
                this.restRoom = restRoom;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Boolean isBabyBed() {
                return babyBed;
            }

            public void setBabyBed(Boolean babyBed) {
                this.babyBed = babyBed;
            }

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public String getBanner1() {
                return banner1;
            }

            public void setBanner1(String banner1) {
                this.banner1 = banner1;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getImgUrl3() {
                return imgUrl3;
            }

            public void setImgUrl3(String imgUrl3) {
                this.imgUrl3 = imgUrl3;
            }

            /**
             * Returns int, so callers never see null here, unlike the boxed getters around it.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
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
