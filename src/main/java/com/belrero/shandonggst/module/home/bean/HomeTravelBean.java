/*
 * Maps the scenic spot reply through Gson: "data" becomes DataDTO with the paging counters, and
 * its "items" array becomes ItemsDTO entries with each spot's id, name, city, text fields, one
 * image, position and distance. Keys are matched by the @SerializedName values, so a Java field
 * can be renamed as long as its annotation stays. All three classes are Serializable, so a single
 * spot or a whole page can be serialized.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for scenicSpot/query: one page of scenic spots near a point, nearest first.
 */
public class HomeTravelBean implements Serializable {

    /**
     * Null if the reply carries no "data", so check it before reading page or items.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One page of the reply: the paging fields and its items.
     */
    public static class DataDTO implements Serializable {

        /**
         * page, limit and totalCount are boxed, so each is null rather than 0 when its key is
         * missing.
         */
        @SerializedName("page")
        private Integer page;
        @SerializedName("limit")
        private Integer limit;
        @SerializedName("totalCount")
        private Integer totalCount;
        /**
         * An absent "lastPage" leaves false, which reads as more pages to come.
         */
        @SerializedName("lastPage")
        private boolean lastPage;
        /**
         * Null when "items" is absent, while an empty JSON array gives an empty list.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One scenic spot; distance is in kilometres from the point asked for.
         */
        public static class ItemsDTO implements Serializable {

            /**
             * Boxed, so null when the reply omits "id".
             */
            @SerializedName("id")
            private Integer id;
            @SerializedName("scenicName")
            private String scenicName;
            @SerializedName("city")
            private String city;
            @SerializedName("introduce")
            private String introduce;
            /**
             * Held as a single string exactly as sent, and nothing here splits or parses it.
             */
            @SerializedName("tickets")
            private String tickets;
            /**
             * Gson ignores keys that have no matching field, so only this image key is read.
             */
            @SerializedName("img1")
            private String img1;
            /**
             * lat, lon and distance are primitive doubles, so a missing key gives 0.0, which can't
             * be told apart from a real zero. For example, a spot sent without "distance" looks as
             * if it sits right at the point asked for.
             */
            @SerializedName("lat")
            private double lat;
            @SerializedName("lon")
            private double lon;
            @SerializedName("distance")
            private double distance;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getScenicName() {
                return scenicName;
            }

            public void setScenicName(String scenicName) {
                this.scenicName = scenicName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getTickets() {
                return tickets;
            }

            public void setTickets(String tickets) {
                this.tickets = tickets;
            }

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }
        }
    }
}
