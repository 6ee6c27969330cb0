/*
 * Describes one handmade shop as Gson builds it from the reply: a list of shop entries, each with
 * its name, introduction, video and cover links and a list of goods. Each good carries its banner
 * image links, texts, prices kept as strings and a makeServiceId string. None of these classes
 * implements Serializable, so unlike the home page models an instance cannot travel as a
 * Serializable intent extra.
 */
package com.belrero.shandonggst.module.handmade.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one handmade shop's detail (makeservicecontroller/query); only the first entry is shown.
 */
public class HandmadeInfoBean {
    /**
     * Null when the reply lacks data; the getter returns this same list, so a caller reading
     * get(0) must first check for null and for an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Fields sit beside their accessors here; Gson finds them by reflection, so their order in
         * the file does not affect parsing.
         */
        @SerializedName("introduce")
        private String introduce;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        @SerializedName("videoUrl")
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @SerializedName("coverUrl")
        private String coverUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * The JSON key is spelled "commoditys"; the annotation value must keep that spelling or
         * the goods list reads as null.
         */
        @SerializedName("commoditys")
        private List<CommoditysDTO> commoditys;

        public List<CommoditysDTO> getCommoditys() {
            return commoditys;
        }

        public void setCommoditys(List<CommoditysDTO> commoditys) {
            this.commoditys = commoditys;
        }

        public static class CommoditysDTO {
            /**
             * Each good has several banner image links as plain strings, kept in reply order.
             */
            @SerializedName("bannerUrl")
            private List<String> bannerUrl;

            public List<String> getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(List<String> bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            @SerializedName("introduce")
            private String introduce;

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            /**
             * createTime is kept as the raw string from the reply; no date parsing happens in this
             * model.
             */
            @SerializedName("createTime")
            private String createTime;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @SerializedName("manufacturer")
            private String manufacturer;

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            /**
             * oprice and price are both kept as text, so any comparison or sum needs parsing
             * first; a missing key gives null, not zero.
             */
            @SerializedName("oprice")
            private String oprice;

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            @SerializedName("price")
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            @SerializedName("remark")
            private String remark;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * makeServiceId is text, so it cannot be compared directly with an Integer id such as
             * the one in HandmadeHomeBean's ServicesDTO; String.equals on an Integer is always
             * false.
             */
            @SerializedName("makeServiceId")
            private String makeServiceId;

            public String getMakeServiceId() {
                return makeServiceId;
            }

            public void setMakeServiceId(String makeServiceId) {
                this.makeServiceId = makeServiceId;
            }
        }
    }
}

