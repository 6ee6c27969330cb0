/*
 * Models one page of the nearby service area reply as Gson builds it: paging numbers, a last-page
 * flag and a list of items. Each item carries identity and road names, facility status texts,
 * boxed coordinates, many boxed counts and a list of image objects. Every nested class implements
 * Serializable, so an item with its images can be written into an intent extra as one object
 * graph. Keys are matched exactly against the annotation values, so a key sent with other letter
 * case leaves its field null.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for roadServiceareaDetail/nearestServicearea: one page of service areas near a point.
 */
public class HomeNearbyServiceAreaBean implements Serializable {

    /**
     * Null when the reply has no data object, and then there is no page number, no flag and no
     * item list.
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
         * Boxed paging numbers: null when absent, so arithmetic on them, such as page + 1, unboxes
         * and throws NullPointerException.
         */
        @SerializedName("page")
        private Integer page;
        @SerializedName("limit")
        private Integer limit;
        @SerializedName("totalCount")
        private Integer totalCount;
        /**
         * A primitive boolean, so a reply without lastPage reads as false, the same value an
         * explicit false gives.
         */
        @SerializedName("lastPage")
        private boolean lastPage;
        /**
         * Null when absent, empty for an empty array; the getter returns this list itself, so
         * appending a later page's items to it changes this bean.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        /**
         * Returns the Integer as parsed; null when the page key was missing.
         */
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

        /**
         * totalCount is stored as the server sent it and is independent of items.size().
         */
        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Of the paging fields only this one can never be null.
         */
        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Returns the stored list itself, or null when the reply had no items key.
         */
        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One service area, nearest first. Serializable because it is passed as the "data" extra of
         * ServiceAreaInfoActivity. Facility fields hold status words ("正常服务", "暂停服务", "无"), counts are numbers.
         */
        public static class ItemsDTO implements Serializable {

            /**
             * id and serviceareaId are two separate string keys; both are kept, and neither is
             * derived from the other here.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("serviceareaId")
            private String serviceareaId;
            /**
             * serviceareaName, directionName, briefName and roadName are plain strings copied from
             * the reply, null when missing.
             */
            @SerializedName("serviceareaName")
            private String serviceareaName;
            @SerializedName("directionName")
            private String directionName;
            @SerializedName("briefName")
            private String briefName;
            @SerializedName("roadName")
            private String roadName;
            /**
             * status and detailType stay as raw strings; this model maps no codes to meanings.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("detailType")
            private String detailType;
            @SerializedName("introduce")
            private String introduce;
            /**
             * isHandMade is a String, not a boolean, so it is tested by string comparison; Gson
             * does not turn it into true or false.
             */
            @SerializedName("isHandMade")
            private String isHandMade;
            /**
             * The string fields from here to buildAccessEntrance are each set only from their own
             * key; a facility missing from the reply stays null, which differs from any status
             * word.
             */
            @SerializedName("preventPoint")
            private String preventPoint;
            @SerializedName("boilerRoom")
            private String boilerRoom;
            @SerializedName("cafeteria")
            private String cafeteria;
            @SerializedName("streetFood")
            private String streetFood;
            @SerializedName("supermarket")
            private String supermarket;
            @SerializedName("hotel")
            private String hotel;
            @SerializedName("emergencyRoom")
            private String emergencyRoom;
            @SerializedName("mbRoom")
            private String mbRoom;
            /**
             * mtoilet and wtoilet are status strings; the numeric toilet counts further down are
             * separate Integer fields with their own keys.
             */
            @SerializedName("mtoilet")
            private String mtoilet;
            @SerializedName("wtoilet")
            private String wtoilet;
            @SerializedName("thirdToilet")
            private String thirdToilet;
            @SerializedName("wifi")
            private String wifi;
            /**
             * The key is spelled "dirveHome" and must stay so in the annotation, or this field
             * reads as null.
             */
            @SerializedName("dirveHome")
            private String dirveHome;
            @SerializedName("policeStation")
            private String policeStation;
            @SerializedName("garage")
            private String garage;
            /**
             * gasStation, oilStation and replaceStation are three separate keys, each held as its
             * own string.
             */
            @SerializedName("gasStation")
            private String gasStation;
            @SerializedName("oilStation")
            private String oilStation;
            @SerializedName("replaceStation")
            private String replaceStation;
            /**
             * The last of the facility status strings; distance below is a different kind of
             * value.
             */
            @SerializedName("buildAccessEntrance")
            private String buildAccessEntrance;
            /**
             * distance is text, so ordering items by it needs parsing; this model keeps the items
             * in the order the reply listed them.
             */
            @SerializedName("distance")
            private String distance;
            /**
             * These field names start with one lower-case letter and then upper case, and their
             * getters getZPileNo and getHStation differ from them; Gson reads fields through the
             * annotation, so only the key spelling matters.
             */
            @SerializedName("zPileNo")
            private String zPileNo;
            @SerializedName("hStation")
            private String hStation;
            /**
             * Boxed Doubles, unlike the primitive lat and lng of the handmade service model: a
             * missing coordinate is null, and passing it to a method taking double throws
             * NullPointerException.
             */
            @SerializedName("lat")
            private Double lat;
            @SerializedName("lng")
            private Double lng;
            /**
             * isAdminister is an Integer, not a boolean; it holds whatever number the server
             * sends, and null when the key is absent.
             */
            @SerializedName("isAdminister")
            private Integer isAdminister;
            /**
             * Counts from here on are boxed Integers: null means the key was absent, which differs
             * from 0; unboxing a null into int throws NullPointerException, so read them as
             * Integer first.
             */
            @SerializedName("menCount")
            private Integer menCount;
            @SerializedName("womenCount")
            private Integer womenCount;
            /**
             * chargePileCount and chargeGunCount come from separate keys; neither is derived from
             * the other.
             */
            @SerializedName("chargePileCount")
            private Integer chargePileCount;
            @SerializedName("chargeGunCount")
            private Integer chargeGunCount;
            /**
             * parkCount and the per-vehicle park counts are read from separate keys, each on its
             * own.
             */
            @SerializedName("parkCount")
            private Integer parkCount;
            @SerializedName("carParkCount")
            private Integer carParkCount;
            @SerializedName("busParkCount")
            private Integer busParkCount;
            @SerializedName("truckParkCount")
            private Integer truckParkCount;
            @SerializedName("dangerParkCount")
            private Integer dangerParkCount;
            /**
             * Basin, toilet and urinal counts are kept per group, men, women and child, each in
             * its own field.
             */
            @SerializedName("menBasin")
            private Integer menBasin;
            /**
             * menToilet is the Integer count, separate from the mtoilet status string.
             */
            @SerializedName("menToilet")
            private Integer menToilet;
            @SerializedName("menUrinal")
            private Integer menUrinal;
            @SerializedName("womenBasin")
            private Integer womenBasin;
            /**
             * womenToilet is an Integer count while wtoilet above is a status string; the two come
             * from different keys.
             */
            @SerializedName("womenToilet")
            private Integer womenToilet;
            @SerializedName("childBasin")
            private Integer childBasin;
            @SerializedName("childToilet")
            private Integer childToilet;
            @SerializedName("childUrinal")
            private Integer childUrinal;
            /**
             * The key begins with a lower-case n followed by an upper-case E; Gson matches it
             * exactly, so a reply spelling it otherwise leaves null.
             */
            @SerializedName("nEnergyParkCount")
            private Integer nEnergyParkCount;
            /**
             * A list of image objects, each with one imageUrl; null when absent, empty for an
             * empty array.
             */
            @SerializedName("images")
            private List<ImagesDTO> images;

            /**
             * The getters and setters below return and store values as they are, with no defaults,
             * trimming or copies, so a getter may return null for any boxed or object field.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the raw serviceareaId string, distinct from getId.
             */
            public String getServiceareaId() {
                return serviceareaId;
            }

            public void setServiceareaId(String serviceareaId) {
                this.serviceareaId = serviceareaId;
            }

            public String getServiceareaName() {
                return serviceareaName;
            }

            public void setServiceareaName(String serviceareaName) {
                this.serviceareaName = serviceareaName;
            }

            public String getDirectionName() {
                return directionName;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            public String getBriefName() {
                return briefName;
            }

            public void setBriefName(String briefName) {
                this.briefName = briefName;
            }

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDetailType() {
                return detailType;
            }

            public void setDetailType(String detailType) {
                this.detailType = detailType;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            /**
             * Returns the raw text of isHandMade; callers compare it as a string.
             */
            public String getIsHandMade() {
                return isHandMade;
            }

            public void setIsHandMade(String isHandMade) {
                this.isHandMade = isHandMade;
            }

            public String getPreventPoint() {
                return preventPoint;
            }

            public void setPreventPoint(String preventPoint) {
                this.preventPoint = preventPoint;
            }

            public String getBoilerRoom() {
                return boilerRoom;
            }

            public void setBoilerRoom(String boilerRoom) {
                this.boilerRoom = boilerRoom;
            }

            public String getCafeteria() {
                return cafeteria;
            }

            public void setCafeteria(String cafeteria) {
                this.cafeteria = cafeteria;
            }

            public String getStreetFood() {
                return streetFood;
            }

            public void setStreetFood(String streetFood) {
                this.streetFood = streetFood;
            }

            public String getSupermarket() {
                return supermarket;
            }

            public void setSupermarket(String supermarket) {
                this.supermarket = supermarket;
            }

            public String getHotel() {
                return hotel;
            }

            public void setHotel(String hotel) {
                this.hotel = hotel;
            }

            public String getEmergencyRoom() {
                return emergencyRoom;
            }

            public void setEmergencyRoom(String emergencyRoom) {
                this.emergencyRoom = emergencyRoom;
            }

            public String getMbRoom() {
                return mbRoom;
            }

            public void setMbRoom(String mbRoom) {
                this.mbRoom = mbRoom;
            }

            public String getMtoilet() {
                return mtoilet;
            }

            public void setMtoilet(String mtoilet) {
                this.mtoilet = mtoilet;
            }

            public String getWtoilet() {
                return wtoilet;
            }

            public void setWtoilet(String wtoilet) {
                this.wtoilet = wtoilet;
            }

            public String getThirdToilet() {
                return thirdToilet;
            }

            public void setThirdToilet(String thirdToilet) {
                this.thirdToilet = thirdToilet;
            }

            public String getWifi() {
                return wifi;
            }

            public void setWifi(String wifi) {
                this.wifi = wifi;
            }

            public String getDirveHome() {
                return dirveHome;
            }

            public void setDirveHome(String dirveHome) {
                this.dirveHome = dirveHome;
            }

            public String getPoliceStation() {
                return policeStation;
            }

            public void setPoliceStation(String policeStation) {
                this.policeStation = policeStation;
            }

            public String getGarage() {
                return garage;
            }

            public void setGarage(String garage) {
                this.garage = garage;
            }

            public String getGasStation() {
                return gasStation;
            }

            public void setGasStation(String gasStation) {
                this.gasStation = gasStation;
            }

            public String getOilStation() {
                return oilStation;
            }

            public void setOilStation(String oilStation) {
                this.oilStation = oilStation;
            }

            public String getReplaceStation() {
                return replaceStation;
            }

            public void setReplaceStation(String replaceStation) {
                this.replaceStation = replaceStation;
            }

            public String getBuildAccessEntrance() {
                return buildAccessEntrance;
            }

            public void setBuildAccessEntrance(String buildAccessEntrance) {
                this.buildAccessEntrance = buildAccessEntrance;
            }

            /**
             * Returns the distance text unparsed.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Named getZPileNo for the field zPileNo; renaming the getter does not affect Gson,
             * which reads the field.
             */
            public String getZPileNo() {
                return zPileNo;
            }

            public void setZPileNo(String zPileNo) {
                this.zPileNo = zPileNo;
            }

            public String getHStation() {
                return hStation;
            }

            public void setHStation(String hStation) {
                this.hStation = hStation;
            }

            /**
             * Returns null when the reply had no lat.
             */
            public Double getLat() {
                return lat;
            }

            public void setLat(Double lat) {
                this.lat = lat;
            }

            public Double getLng() {
                return lng;
            }

            public void setLng(Double lng) {
                this.lng = lng;
            }

            /**
             * Returns the raw Integer; compare it with equals or after a null check rather than
             * with == against an int, which unboxes.
             */
            public Integer getIsAdminister() {
                return isAdminister;
            }

            public void setIsAdminister(Integer isAdminister) {
                this.isAdminister = isAdminister;
            }

            public Integer getMenCount() {
                return menCount;
            }

            public void setMenCount(Integer menCount) {
                this.menCount = menCount;
            }

            public Integer getWomenCount() {
                return womenCount;
            }

            public void setWomenCount(Integer womenCount) {
                this.womenCount = womenCount;
            }

            /**
             * Returns null, not 0, when the key was absent.
             */
            public Integer getChargePileCount() {
                return chargePileCount;
            }

            public void setChargePileCount(Integer chargePileCount) {
                this.chargePileCount = chargePileCount;
            }

            public Integer getChargeGunCount() {
                return chargeGunCount;
            }

            public void setChargeGunCount(Integer chargeGunCount) {
                this.chargeGunCount = chargeGunCount;
            }

            public Integer getParkCount() {
                return parkCount;
            }

            public void setParkCount(Integer parkCount) {
                this.parkCount = parkCount;
            }

            public Integer getCarParkCount() {
                return carParkCount;
            }

            public void setCarParkCount(Integer carParkCount) {
                this.carParkCount = carParkCount;
            }

            public Integer getBusParkCount() {
                return busParkCount;
            }

            public void setBusParkCount(Integer busParkCount) {
                this.busParkCount = busParkCount;
            }

            public Integer getTruckParkCount() {
                return truckParkCount;
            }

            public void setTruckParkCount(Integer truckParkCount) {
                this.truckParkCount = truckParkCount;
            }

            public Integer getDangerParkCount() {
                return dangerParkCount;
            }

            public void setDangerParkCount(Integer dangerParkCount) {
                this.dangerParkCount = dangerParkCount;
            }

            public Integer getMenBasin() {
                return menBasin;
            }

            public void setMenBasin(Integer menBasin) {
                this.menBasin = menBasin;
            }

            public Integer getMenToilet() {
                return menToilet;
            }

            public void setMenToilet(Integer menToilet) {
                this.menToilet = menToilet;
            }

            public Integer getMenUrinal() {
                return menUrinal;
            }

            public void setMenUrinal(Integer menUrinal) {
                this.menUrinal = menUrinal;
            }

            public Integer getWomenBasin() {
                return womenBasin;
            }

            public void setWomenBasin(Integer womenBasin) {
                this.womenBasin = womenBasin;
            }

            public Integer getWomenToilet() {
                return womenToilet;
            }

            public void setWomenToilet(Integer womenToilet) {
                this.womenToilet = womenToilet;
            }

            public Integer getChildBasin() {
                return childBasin;
            }

            public void setChildBasin(Integer childBasin) {
                this.childBasin = childBasin;
            }

            public Integer getChildToilet() {
                return childToilet;
            }

            public void setChildToilet(Integer childToilet) {
                this.childToilet = childToilet;
            }

            public Integer getChildUrinal() {
                return childUrinal;
            }

            public void setChildUrinal(Integer childUrinal) {
                this.childUrinal = childUrinal;
            }

            /**
             * Getter named for the field nEnergyParkCount; Gson ignores getter names.
             */
            public Integer getNEnergyParkCount() {
                return nEnergyParkCount;
            }

            public void setNEnergyParkCount(Integer nEnergyParkCount) {
                this.nEnergyParkCount = nEnergyParkCount;
            }

            /**
             * Returns the stored list itself; the item keeps no separate copy.
             */
            public List<ImagesDTO> getImages() {
                return images;
            }

            public void setImages(List<ImagesDTO> images) {
                this.images = images;
            }

            /**
             * Serializable because each item is passed as an intent extra together with its
             * images; a non-serializable image entry would make writing that extra fail with a
             * NotSerializableException.
             */
            public static class ImagesDTO implements Serializable {

                /**
                 * Only the image link is mapped; Gson ignores any other keys in an image object.
                 */
                @SerializedName("imageUrl")
                private String imageUrl;

                /**
                 * Returns the image link as sent, possibly null.
                 */
                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }
        }
    }
}
