/*
 * Holds one parsed user-profile reply: an envelope with code and msg wraps a data payload of
 * personal fields, and that payload carries a list of vehicle records. Gson fills the fields by
 * reflection, matching each JSON key to the name in @SerializedName, so parsing goes envelope,
 * then DataDTO, then each VehicleInfosDTO, and never calls the getters or setters. All three
 * classes implement Serializable, so one reply can be written and read back whole through Java
 * serialization. Any field whose key is absent keeps its Java default until a setter or the parser
 * assigns it.
 */
package com.belrero.shandonggst.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope: code and msg describe the reply and data holds the payload, which stays null
 * if the JSON has no data key or has data set to null.
 */
public class UserBean implements Serializable {

    /**
     * Gson's String adapter also accepts a JSON number here, storing it as text, so a numeric code
     * such as 200 reads back as "200".
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Deserialized into DataDTO through that class's own annotated fields; a JSON object of any
     * other shape leaves unmatched keys ignored rather than failing.
     */
    @SerializedName("data")
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Concatenation calls data.toString() in turn, so printing the envelope prints the payload and
     * every vehicle record inside it; a null data prints as the text null.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static so Gson and Java serialization can create it without an enclosing UserBean instance,
     * and Serializable because a non-serializable member would make writing the envelope throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable{
        /**
         * Typed String, so a numeric JSON age such as 30 is kept as the text "30" and any
         * arithmetic needs an explicit parse.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * Primitive long: if the key is missing or JSON null, Gson leaves it at 0, so 0 cannot be
         * told apart from an absent value; a non-numeric string here makes parsing throw
         * JsonSyntaxException.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("email")
        private String email;
        /**
         * Boxed Integer rather than int, so a missing gender stays null instead of becoming 0;
         * callers that unbox it must check for null first.
         */
        @SerializedName("gender")
        private Integer gender;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: text becomes a String, a
         * number a Double, an object a map and an array a list. The same holds for isContract and
         * for every Object field in VehicleInfosDTO, so code that reads them must check the
         * runtime type before casting.
         */
        @SerializedName("identityCard")
        private Object identityCard;
        @SerializedName("isContract")
        private Object isContract;
        @SerializedName("name")
        private String name;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("phone")
        private String phone;
        @SerializedName("unionId")
        private String unionId;
        @SerializedName("userId")
        private String userId;
        /**
         * Gson builds this as a list of VehicleInfosDTO; an empty JSON array gives an empty list,
         * while a missing key leaves the field null.
         */
        @SerializedName("vehicleInfos")
        private List<VehicleInfosDTO> vehicleInfos;

        public Object getIsContract() {
            return isContract;
        }

        public void setIsContract(Object isContract) {
            this.isContract = isContract;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(Object identityCard) {
            this.identityCard = identityCard;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the raw number from the reply; no unit or time zone is applied here, so any
         * conversion to a date is up to the caller.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean's contents.
         */
        public List<VehicleInfosDTO> getVehicleInfos() {
            return vehicleInfos;
        }

        public void setVehicleInfos(List<VehicleInfosDTO> vehicleInfos) {
            this.vehicleInfos = vehicleInfos;
        }

        /**
         * Fields print in the order written here, not in declaration order; Object fields print
         * through their own toString, so a number parsed as Double shows as, for example, 1.0.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "isContract=" + isContract +
                    ", phone='" + phone + '\'' +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", gender=" + gender +
                    ", name='" + name + '\'' +
                    ", age='" + age + '\'' +
                    ", email='" + email + '\'' +
                    ", identityCard=" + identityCard +
                    ", userId='" + userId + '\'' +
                    ", unionId='" + unionId + '\'' +
                    ", createTime=" + createTime +
                    ", vehicleInfos=" + vehicleInfos +
                    '}';
        }

        /**
         * One vehicle entry in the payload's list; static and Serializable for the same reasons as
         * DataDTO, since it is reached through vehicleInfos when the envelope is serialized.
         */
        public static class VehicleInfosDTO implements Serializable{
                @SerializedName("approvedLoad")
                private Object approvedLoad;
                @SerializedName("axesCount")
                private Object axesCount;
                @SerializedName("bindSource")
                private String bindSource;
                @SerializedName("consumption")
                private Object consumption;
                /**
                 * Unlike DataDTO.createTime, which is a long, this one is a String, so the same
                 * JSON key name yields text here; a numeric value such as 1700 is stored as
                 * "1700".
                 */
                @SerializedName("createTime")
                private String createTime;
                @SerializedName("currValidAmount")
                private Object currValidAmount;
                @SerializedName("currValidMileage")
                private Object currValidMileage;
                /**
                 * Primitive boolean, so an absent or null defaultVehicle reads as false, making
                 * "not default" and "not sent" look the same.
                 */
                @SerializedName("defaultVehicle")
                private boolean defaultVehicle;
                /**
                 * Boxed Boolean, so it keeps three states (true, false, null when the key is
                 * missing) and its getter returns null rather than false in that last case.
                 */
                @SerializedName("del")
                private Boolean del;
                @SerializedName("drivingLicensePic")
                private Object drivingLicensePic;
                @SerializedName("emissionStan")
                private Object emissionStan;
                @SerializedName("etcNumber")
                private String etcNumber;
                /**
                 * Object here, while DataDTO.gender is Integer, so a numeric value parsed at this
                 * level arrives as a Double such as 1.0, not an Integer.
                 */
                @SerializedName("gender")
                private Object gender;
                @SerializedName("id")
                private String id;
                /**
                 * Kept as text; whatever string the reply sends, for example "1" or "true", is
                 * stored unchanged and not converted to a boolean.
                 */
                @SerializedName("isHasETC")
                private String isHasETC;
                @SerializedName("lastUpdateTime")
                private Object lastUpdateTime;
                @SerializedName("name")
                private Object name;
                @SerializedName("phone")
                private Object phone;
                @SerializedName("powerType")
                private String powerType;
                @SerializedName("procParam")
                private Object procParam;
                /**
                 * String status is copied as sent; no set of allowed values is enforced anywhere
                 * in this class.
                 */
                @SerializedName("status")
                private String status;
                @SerializedName("totalAmount")
                private Object totalAmount;
                @SerializedName("totalMileage")
                private Object totalMileage;
                @SerializedName("totalWeight")
                private Object totalWeight;
                @SerializedName("truckUse")
                private Object truckUse;
                @SerializedName("unionId")
                private String unionId;
                @SerializedName("userInfoId")
                private String userInfoId;
                @SerializedName("vehicleHeight")
                private Object vehicleHeight;
                @SerializedName("vehicleLength")
                private Object vehicleLength;
                @SerializedName("vehicleModel")
                private Object vehicleModel;
                @SerializedName("vehiclePlate")
                private String vehiclePlate;
                @SerializedName("vehiclePlateColor")
                private String vehiclePlateColor;
                @SerializedName("vehicleType")
                private String vehicleType;
                @SerializedName("vehicleWidth")
                private Object vehicleWidth;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public String getBindSource() {
                return bindSource;
            }

            public void setBindSource(String bindSource) {
                this.bindSource = bindSource;
            }

            public String getVehiclePlate() {
                return vehiclePlate;
            }

            public void setVehiclePlate(String vehiclePlate) {
                this.vehiclePlate = vehiclePlate;
            }

            public String getVehiclePlateColor() {
                return vehiclePlateColor;
            }

            public void setVehiclePlateColor(String vehiclePlateColor) {
                this.vehiclePlateColor = vehiclePlateColor;
            }

            public Object getVehicleModel() {
                return vehicleModel;
            }

            public void setVehicleModel(Object vehicleModel) {
                this.vehicleModel = vehicleModel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getDrivingLicensePic() {
                return drivingLicensePic;
            }

            public void setDrivingLicensePic(Object drivingLicensePic) {
                this.drivingLicensePic = drivingLicensePic;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getTotalMileage() {
                return totalMileage;
            }

            public void setTotalMileage(Object totalMileage) {
                this.totalMileage = totalMileage;
            }

            public Object getCurrValidMileage() {
                return currValidMileage;
            }

            public void setCurrValidMileage(Object currValidMileage) {
                this.currValidMileage = currValidMileage;
            }

            public Object getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(Object totalAmount) {
                this.totalAmount = totalAmount;
            }

            public Object getCurrValidAmount() {
                return currValidAmount;
            }

            public void setCurrValidAmount(Object currValidAmount) {
                this.currValidAmount = currValidAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(Object lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public boolean getDefaultVehicle() {
                return defaultVehicle;
            }

            public void setDefaultVehicle(boolean defaultVehicle) {
                this.defaultVehicle = defaultVehicle;
            }

            /**
             * Returns the boxed value, so callers that use it in a plain if must guard against
             * null to avoid a NullPointerException on unboxing.
             */
            public Boolean isDel() {
                return del;
            }

            public void setDel(Boolean del) {
                this.del = del;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getPowerType() {
                return powerType;
            }

            public void setPowerType(String powerType) {
                this.powerType = powerType;
            }

            public String getIsHasETC() {
                return isHasETC;
            }

            public void setIsHasETC(String isHasETC) {
                this.isHasETC = isHasETC;
            }

            public String getEtcNumber() {
                return etcNumber;
            }

            public void setEtcNumber(String etcNumber) {
                this.etcNumber = etcNumber;
            }

            public Object getVehicleWidth() {
                return vehicleWidth;
            }

            public void setVehicleWidth(Object vehicleWidth) {
                this.vehicleWidth = vehicleWidth;
            }

            public Object getVehicleLength() {
                return vehicleLength;
            }

            public void setVehicleLength(Object vehicleLength) {
                this.vehicleLength = vehicleLength;
            }

            public String getUserInfoId() {
                return userInfoId;
            }

            public void setUserInfoId(String userInfoId) {
                this.userInfoId = userInfoId;
            }

            public Object getVehicleHeight() {
                return vehicleHeight;
            }

            public void setVehicleHeight(Object vehicleHeight) {
                this.vehicleHeight = vehicleHeight;
            }

            public Object getAxesCount() {
                return axesCount;
            }

            public void setAxesCount(Object axesCount) {
                this.axesCount = axesCount;
            }

            public Object getEmissionStan() {
                return emissionStan;
            }

            public void setEmissionStan(Object emissionStan) {
                this.emissionStan = emissionStan;
            }

            public Object getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(Object totalWeight) {
                this.totalWeight = totalWeight;
            }

            public Object getApprovedLoad() {
                return approvedLoad;
            }

            public void setApprovedLoad(Object approvedLoad) {
                this.approvedLoad = approvedLoad;
            }

            public Object getTruckUse() {
                return truckUse;
            }

            public void setTruckUse(Object truckUse) {
                this.truckUse = truckUse;
            }

            public Object getConsumption() {
                return consumption;
            }

            public void setConsumption(Object consumption) {
                this.consumption = consumption;
            }

            public Object getProcParam() {
                return procParam;
            }

            public void setProcParam(Object procParam) {
                this.procParam = procParam;
            }

            /**
             * Only some String fields are wrapped in single quotes in this output, and the order
             * differs from the declarations; both follow this method alone and have no effect on
             * JSON.
             */
            @Override
            public String toString() {
                return "VehicleInfosDTO{" +
                        "id='" + id + '\'' +
                        ", unionId='" + unionId + '\'' +
                        ", bindSource='" + bindSource + '\'' +
                        ", vehiclePlate='" + vehiclePlate + '\'' +
                        ", vehiclePlateColor=" + vehiclePlateColor +
                        ", vehicleModel=" + vehicleModel +
                        ", status=" + status +
                        ", drivingLicensePic=" + drivingLicensePic +
                        ", phone=" + phone +
                        ", name=" + name +
                        ", gender=" + gender +
                        ", totalMileage=" + totalMileage +
                        ", currValidMileage=" + currValidMileage +
                        ", totalAmount=" + totalAmount +
                        ", currValidAmount=" + currValidAmount +
                        ", createTime='" + createTime + '\'' +
                        ", lastUpdateTime=" + lastUpdateTime +
                        ", defaultVehicle=" + defaultVehicle +
                        ", del=" + del +
                        ", vehicleType=" + vehicleType +
                        ", powerType=" + powerType +
                        ", isHasETC=" + isHasETC +
                        ", etcNumber='" + etcNumber + '\'' +
                        ", vehicleWidth=" + vehicleWidth +
                        ", vehicleLength=" + vehicleLength +
                        ", userInfoId=" + userInfoId +
                        ", vehicleHeight=" + vehicleHeight +
                        ", axesCount=" + axesCount +
                        ", emissionStan=" + emissionStan +
                        ", totalWeight=" + totalWeight +
                        ", approvedLoad=" + approvedLoad +
                        ", truckUse=" + truckUse +
                        ", consumption=" + consumption +
                        ", procParam=" + procParam +
                        '}';
            }
        }
    }
}
