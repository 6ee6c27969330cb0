/*
 * Gson maps one paged service-area reply onto the root's data, its lastPage flag and items list,
 * and one ItemsDTO per area. Each ItemsDTO holds identity, location, a row of facility status
 * texts, parking and charging counts, toilet fixture counts and a list of image entries. Every
 * nested level implements Serializable, so a parsed page or a single area can be handed on whole
 * through Java serialization; the one transient field is the only member that is not read from or
 * written to JSON. Keys match only through @SerializedName, so fields may be renamed freely, but
 * the annotation strings must keep the server's exact spelling. Boxed fields (lastPage, lat, lng)
 * become null when a key is missing, while primitive int counts fall back to 0.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of service areas (roadServiceareaDetail/nearestServicearea). Status fields carry the words the screens compare with (正常服务, 暂停服务, 正常营业, 暂未营业, 无).
 */
public class ServiceAreaListBean implements Serializable {
    /**
     * Null when the reply has no data key, so every read through getData() needs a null check
     * first.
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
         * Boxed Boolean: an absent key means null, not false, and unboxing isLastPage() in that
         * case throws NullPointerException.
         */
        @SerializedName("lastPage")
        private Boolean lastPage;

        public Boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Gson fills this with its own list; an empty JSON array gives an empty list, while a
         * missing key leaves null.
         */
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One service area. Gson sets the fields directly rather than through the setters, so the
         * setters serve only code that edits an item after parsing.
         */
        public static class ItemsDTO implements Serializable {
            /**
             * Text identifying the road, kept as sent; nothing in this class links it to
             * roadConditionType, which is set separately after parsing.
             */
            @SerializedName("roadCode")
            private String roadCode;

            public String getRoadCode() {
                return roadCode;
            }

            public void setRoadCode(String roadCode) {
                this.roadCode = roadCode;
            }
            /**
             * Set by the road tab to pick the marker icon; never read from JSON.
             */
            private transient int roadConditionType;

            /**
             * Because the field is transient, Java serialization also drops it: an item passed on
             * through Serializable arrives with roadConditionType 0 until code sets it again.
             */
            public int getRoadConditionType() {
                return roadConditionType;
            }

            public void setRoadConditionType(int roadConditionType) {
                this.roadConditionType = roadConditionType;
            }

            /**
             * id and serviceareaId are two separate keys; nothing here checks that they agree or
             * that either is present, and both stay null when missing.
             */
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @SerializedName("serviceareaId")
            private String serviceareaId;

            public String getServiceareaId() {
                return serviceareaId;
            }

            public void setServiceareaId(String serviceareaId) {
                this.serviceareaId = serviceareaId;
            }

            @SerializedName("serviceareaName")
            private String serviceareaName;

            public String getServiceareaName() {
                return serviceareaName;
            }

            public void setServiceareaName(String serviceareaName) {
                this.serviceareaName = serviceareaName;
            }

            @SerializedName("directionName")
            private String directionName;

            public String getDirectionName() {
                return directionName;
            }

            public void setDirectionName(String directionName) {
                this.directionName = directionName;
            }

            /**
             * status is text, not a code, and Gson stores it unchanged, with no trimming, so any
             * comparison depends on the exact wording received.
             */
            @SerializedName("status")
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @SerializedName("roadName")
            private String roadName;

            public String getRoadName() {
                return roadName;
            }

            public void setRoadName(String roadName) {
                this.roadName = roadName;
            }

            /**
             * Gson reads and writes the field itself, so the getter name getZPileNo plays no part
             * in key matching; only the annotation value zPileNo does.
             */
            @SerializedName("zPileNo")
            private String zPileNo;

            public String getZPileNo() {
                return zPileNo;
            }

            public void setZPileNo(String zPileNo) {
                this.zPileNo = zPileNo;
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
             * isHandMade is a String, so a JSON true arrives as the text "true" and a missing key
             * as null; callers must compare text rather than test a boolean.
             */
            @SerializedName("isHandMade")
            private String isHandMade;

            public String getIsHandMade() {
                return isHandMade;
            }

            public void setIsHandMade(String isHandMade) {
                this.isHandMade = isHandMade;
            }

            /**
             * distance stays text as sent, so sorting by it needs parsing first; compared as text,
             * "9" sorts after "10".
             */
            @SerializedName("distance")
            private String distance;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Boxed Double, so a missing lat is null rather than 0.0; unboxing it for a position
             * without a check throws NullPointerException.
             */
            @SerializedName("lat")
            private Double lat;

            public Double getLat() {
                return lat;
            }

            public void setLat(Double lat) {
                this.lat = lat;
            }

            /**
             * Same rule as lat: null when absent; nothing checks that lat and lng are present
             * together.
             */
            @SerializedName("lng")
            private Double lng;

            public Double getLng() {
                return lng;
            }

            public void setLng(Double lng) {
                this.lng = lng;
            }

            /**
             * Null when the key is absent and empty for an empty array; each entry carries one
             * imageUrl, which may itself be null.
             */
            @SerializedName("images")
            private List<ImagesDTO> images;

            public List<ImagesDTO> getImages() {
                return images;
            }

            public void setImages(List<ImagesDTO> images) {
                this.images = images;
            }

            /**
             * From preventPoint down to buildAccessEntrance, every facility field is a String
             * state text rather than a number or boolean. A missing key leaves null, which matches
             * no state word, so it has to be handled as its own case.
             */
            @SerializedName("preventPoint")
            private String preventPoint;

            public String getPreventPoint() {
                return preventPoint;
            }

            public void setPreventPoint(String preventPoint) {
                this.preventPoint = preventPoint;
            }

            @SerializedName("boilerRoom")
            private String boilerRoom;

            public String getBoilerRoom() {
                return boilerRoom;
            }

            public void setBoilerRoom(String boilerRoom) {
                this.boilerRoom = boilerRoom;
            }

            @SerializedName("cafeteria")
            private String cafeteria;

            public String getCafeteria() {
                return cafeteria;
            }

            public void setCafeteria(String cafeteria) {
                this.cafeteria = cafeteria;
            }

            @SerializedName("streetFood")
            private String streetFood;

            public String getStreetFood() {
                return streetFood;
            }

            public void setStreetFood(String streetFood) {
                this.streetFood = streetFood;
            }

            @SerializedName("supermarket")
            private String supermarket;

            public String getSupermarket() {
                return supermarket;
            }

            public void setSupermarket(String supermarket) {
                this.supermarket = supermarket;
            }

            @SerializedName("hotel")
            private String hotel;

            public String getHotel() {
                return hotel;
            }

            public void setHotel(String hotel) {
                this.hotel = hotel;
            }

            @SerializedName("emergencyRoom")
            private String emergencyRoom;

            public String getEmergencyRoom() {
                return emergencyRoom;
            }

            public void setEmergencyRoom(String emergencyRoom) {
                this.emergencyRoom = emergencyRoom;
            }

            @SerializedName("mbRoom")
            private String mbRoom;

            public String getMbRoom() {
                return mbRoom;
            }

            public void setMbRoom(String mbRoom) {
                this.mbRoom = mbRoom;
            }

            /**
             * mtoilet and wtoilet are state texts, separate from the numeric menCount, womenCount
             * and fixture counts further down; nothing here keeps a state and its counts
             * consistent.
             */
            @SerializedName("mtoilet")
            private String mtoilet;

            public String getMtoilet() {
                return mtoilet;
            }

            public void setMtoilet(String mtoilet) {
                this.mtoilet = mtoilet;
            }

            @SerializedName("wtoilet")
            private String wtoilet;

            public String getWtoilet() {
                return wtoilet;
            }

            public void setWtoilet(String wtoilet) {
                this.wtoilet = wtoilet;
            }

            @SerializedName("wifi")
            private String wifi;

            public String getWifi() {
                return wifi;
            }

            public void setWifi(String wifi) {
                this.wifi = wifi;
            }

            /**
             * The key is spelled dirveHome, and Gson matches only that exact spelling; changing
             * the annotation to any other spelling would leave this field null for every reply.
             */
            @SerializedName("dirveHome")
            private String dirveHome;

            public String getDirveHome() {
                return dirveHome;
            }

            public void setDirveHome(String dirveHome) {
                this.dirveHome = dirveHome;
            }

            @SerializedName("policeStation")
            private String policeStation;

            public String getPoliceStation() {
                return policeStation;
            }

            public void setPoliceStation(String policeStation) {
                this.policeStation = policeStation;
            }

            /**
             * replaceStation, oilStation, gasStation and hStation are four independent state
             * texts, and an area can report any mix of them.
             */
            @SerializedName("replaceStation")
            private String replaceStation;

            public String getReplaceStation() {
                return replaceStation;
            }

            public void setReplaceStation(String replaceStation) {
                this.replaceStation = replaceStation;
            }

            @SerializedName("oilStation")
            private String oilStation;

            public String getOilStation() {
                return oilStation;
            }

            public void setOilStation(String oilStation) {
                this.oilStation = oilStation;
            }

            @SerializedName("gasStation")
            private String gasStation;

            public String getGasStation() {
                return gasStation;
            }

            public void setGasStation(String gasStation) {
                this.gasStation = gasStation;
            }

            /**
             * As with zPileNo, the getter name getHStation does not affect matching; only the
             * annotation value hStation does.
             */
            @SerializedName("hStation")
            private String hStation;

            public String getHStation() {
                return hStation;
            }

            public void setHStation(String hStation) {
                this.hStation = hStation;
            }

            @SerializedName("garage")
            private String garage;

            public String getGarage() {
                return garage;
            }

            public void setGarage(String garage) {
                this.garage = garage;
            }

            @SerializedName("thirdToilet")
            private String thirdToilet;

            public String getThirdToilet() {
                return thirdToilet;
            }

            public void setThirdToilet(String thirdToilet) {
                this.thirdToilet = thirdToilet;
            }

            @SerializedName("buildAccessEntrance")
            private String buildAccessEntrance;

            public String getBuildAccessEntrance() {
                return buildAccessEntrance;
            }

            public void setBuildAccessEntrance(String buildAccessEntrance) {
                this.buildAccessEntrance = buildAccessEntrance;
            }

            /**
             * From menCount on, the counts are primitive ints. A missing key or a JSON null leaves
             * 0, so a zero cannot be told apart from an omitted value, and a fractional number
             * such as 3.5 makes parsing fail.
             */
            @SerializedName("menCount")
            private int menCount;

            public int getMenCount() {
                return menCount;
            }

            public void setMenCount(int menCount) {
                this.menCount = menCount;
            }

            @SerializedName("womenCount")
            private int womenCount;

            public int getWomenCount() {
                return womenCount;
            }

            public void setWomenCount(int womenCount) {
                this.womenCount = womenCount;
            }

            @SerializedName("carParkCount")
            private int carParkCount;

            public int getCarParkCount() {
                return carParkCount;
            }

            public void setCarParkCount(int carParkCount) {
                this.carParkCount = carParkCount;
            }

            @SerializedName("busParkCount")
            private int busParkCount;

            public int getBusParkCount() {
                return busParkCount;
            }

            public void setBusParkCount(int busParkCount) {
                this.busParkCount = busParkCount;
            }

            @SerializedName("truckParkCount")
            private int truckParkCount;

            public int getTruckParkCount() {
                return truckParkCount;
            }

            public void setTruckParkCount(int truckParkCount) {
                this.truckParkCount = truckParkCount;
            }

            @SerializedName("dangerParkCount")
            private int dangerParkCount;

            public int getDangerParkCount() {
                return dangerParkCount;
            }

            public void setDangerParkCount(int dangerParkCount) {
                this.dangerParkCount = dangerParkCount;
            }

            @SerializedName("nEnergyParkCount")
            private int nEnergyParkCount;

            public int getNEnergyParkCount() {
                return nEnergyParkCount;
            }

            public void setNEnergyParkCount(int nEnergyParkCount) {
                this.nEnergyParkCount = nEnergyParkCount;
            }

            /**
             * chargePileCount and chargeGunCount are separate counts; nothing here checks one
             * against the other or against the usable counts in ServiceAreaChargingPileBean, which
             * come from a different request.
             */
            @SerializedName("chargePileCount")
            private int chargePileCount;

            public int getChargePileCount() {
                return chargePileCount;
            }

            public void setChargePileCount(int chargePileCount) {
                this.chargePileCount = chargePileCount;
            }

            @SerializedName("chargeGunCount")
            private int chargeGunCount;

            public int getChargeGunCount() {
                return chargeGunCount;
            }

            public void setChargeGunCount(int chargeGunCount) {
                this.chargeGunCount = chargeGunCount;
            }

            /**
             * parkCount is its own key and is not computed from the per-type counts above, so it
             * can differ from their sum, for example car 10 plus bus 2 against a parkCount of 15.
             */
            @SerializedName("parkCount")
            private int parkCount;

            public int getParkCount() {
                return parkCount;
            }

            public void setParkCount(int parkCount) {
                this.parkCount = parkCount;
            }

            /**
             * Fixture counts are kept per group and per fixture type; a total, for example 4
             * urinals plus 6 toilets plus 3 basins giving 13 for men, has to be summed by the
             * caller.
             */
            @SerializedName("menUrinal")
            private int menUrinal;

            public int getMenUrinal() {
                return menUrinal;
            }

            public void setMenUrinal(int menUrinal) {
                this.menUrinal = menUrinal;
            }

            @SerializedName("menToilet")
            private int menToilet;

            public int getMenToilet() {
                return menToilet;
            }

            public void setMenToilet(int menToilet) {
                this.menToilet = menToilet;
            }

            @SerializedName("menBasin")
            private int menBasin;

            public int getMenBasin() {
                return menBasin;
            }

            public void setMenBasin(int menBasin) {
                this.menBasin = menBasin;
            }

            @SerializedName("womenToilet")
            private int womenToilet;

            public int getWomenToilet() {
                return womenToilet;
            }

            public void setWomenToilet(int womenToilet) {
                this.womenToilet = womenToilet;
            }

            @SerializedName("womenBasin")
            private int womenBasin;

            public int getWomenBasin() {
                return womenBasin;
            }

            public void setWomenBasin(int womenBasin) {
                this.womenBasin = womenBasin;
            }

            /**
             * Child fixture counts follow the same zero default, so an area without child fixtures
             * and a reply that omits these keys both read 0.
             */
            @SerializedName("childUrinal")
            private int childUrinal;

            public int getChildUrinal() {
                return childUrinal;
            }

            public void setChildUrinal(int childUrinal) {
                this.childUrinal = childUrinal;
            }

            @SerializedName("childToilet")
            private int childToilet;

            public int getChildToilet() {
                return childToilet;
            }

            public void setChildToilet(int childToilet) {
                this.childToilet = childToilet;
            }

            @SerializedName("childBasin")
            private int childBasin;

            public int getChildBasin() {
                return childBasin;
            }

            public void setChildBasin(int childBasin) {
                this.childBasin = childBasin;
            }

            /**
             * One image entry; it is Serializable so the images list can travel with its item
             * under Java serialization.
             */
            public static class ImagesDTO implements Serializable {
                /**
                 * Null when the entry lacks imageUrl; the value is used as sent, with no check
                 * that it is a well-formed URL.
                 */
                @SerializedName("imageUrl")
                private String imageUrl;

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

