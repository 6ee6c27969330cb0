/*
 * Models the handmade home reply as Gson builds it: one data object with a video link, an
 * introduction, a list of banner images and a list of service areas, each service area carrying
 * its own goods. Every nested class implements Serializable, so a ServicesDTO with its goods list
 * can be written into an intent extra as one object graph. Absent keys leave object fields null
 * and primitive fields at zero.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for handMade/find: the 山东手造 video, its banners and the service areas that sell handmade goods.
 */
public class HandmadeHomeBean implements Serializable {

    /**
     * Null when the reply has no data key, and then none of the nested lists exist either.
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

        @SerializedName("video")
        private String video;
        @SerializedName("introduce")
        private String introduce;
        /**
         * A JSON array of objects, each with only a url, not a plain list of strings.
         */
        @SerializedName("banners")
        private List<BannersDTO> banners;
        /**
         * Null when the key is missing, empty for an empty array; the getter returns this list
         * itself, not a copy.
         */
        @SerializedName("services")
        private List<ServicesDTO> services;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Callers get the stored list itself, so adding or removing items changes this bean.
         */
        public List<BannersDTO> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersDTO> banners) {
            this.banners = banners;
        }

        public List<ServicesDTO> getServices() {
            return services;
        }

        public void setServices(List<ServicesDTO> services) {
            this.services = services;
        }

        /**
         * Serializable so the outer bean can be serialized whole; a non-serializable banner inside
         * the list would make that fail.
         */
        public static class BannersDTO implements Serializable {

            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A service area that sells handmade goods. Serializable because it is passed as the "data"
         * extra of HandmadeInfoActivity.
         */
        public static class ServicesDTO implements Serializable {

            /**
             * Boxed Integer: null when the reply omits id, and unboxing that null into an int
             * throws NullPointerException.
             */
            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("coverUrl")
            private String coverUrl;
            @SerializedName("roadName")
            private String roadName;
            @SerializedName("introduce")
            private String introduce;
            @SerializedName("videoUrl")
            private String videoUrl;
            /**
             * Distance arrives as text and stays so; this model does no unit or number conversion.
             */
            @SerializedName("distance")
            private String distance;
            /**
             * Primitive doubles, so a missing lat or lng reads as 0.0, which cannot be told apart
             * from a real zero coordinate; the nearby service area model uses Double instead and
             * yields null.
             */
            @SerializedName("lat")
            private double lat;
            @SerializedName("lng")
            private double lng;
            /**
             * Goods of this service area, held inside it so they travel with it when the area is
             * written into an intent extra.
             */
            @SerializedName("commoditys")
            private List<CommoditysDTO> commoditys;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Returns 0.0 rather than null when the reply had no lat.
             */
            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public List<CommoditysDTO> getCommoditys() {
                return commoditys;
            }

            public void setCommoditys(List<CommoditysDTO> commoditys) {
                this.commoditys = commoditys;
            }

            /**
             * Must stay Serializable: it sits inside ServicesDTO's list, and serializing a
             * ServicesDTO with any goods would otherwise fail with a NotSerializableException.
             */
            public static class CommoditysDTO implements Serializable {

                /**
                 * A list of image link strings per good, unlike the banner objects above.
                 */
                @SerializedName("bannerUrl")
                private List<String> bannerUrl;
                @SerializedName("name")
                private String name;
                /**
                 * price and oprice stay strings, so an empty or non-numeric value only fails where
                 * a caller parses it.
                 */
                @SerializedName("price")
                private String price;
                @SerializedName("oprice")
                private String oprice;
                /**
                 * createTime stays the raw reply text; no date parsing happens here.
                 */
                @SerializedName("createTime")
                private String createTime;
                @SerializedName("introduce")
                private String introduce;
                /**
                 * makeServiceId is a string while ServicesDTO's id is an Integer, so comparing the
                 * two needs a conversion first; String.equals on an Integer is always false.
                 */
                @SerializedName("makeServiceId")
                private String makeServiceId;
                @SerializedName("manufacturer")
                private String manufacturer;
                @SerializedName("remark")
                private String remark;

                /**
                 * Returns the stored list itself, null when the key was absent.
                 */
                public List<String> getBannerUrl() {
                    return bannerUrl;
                }

                public void setBannerUrl(List<String> bannerUrl) {
                    this.bannerUrl = bannerUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getOprice() {
                    return oprice;
                }

                public void setOprice(String oprice) {
                    this.oprice = oprice;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public String getMakeServiceId() {
                    return makeServiceId;
                }

                public void setMakeServiceId(String makeServiceId) {
                    this.makeServiceId = makeServiceId;
                }

                public String getManufacturer() {
                    return manufacturer;
                }

                public void setManufacturer(String manufacturer) {
                    this.manufacturer = manufacturer;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
