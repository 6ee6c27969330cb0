/*
 * Holds a Gson-deserialized response whose data key is a list of DataDTO records. Each record is a
 * flat set of boxed numbers and strings with plain getters and setters. Gson fills fields by their
 * SerializedName keys, so JSON keys absent from a response leave the matching fields null, and no
 * field is validated or converted after parsing.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeKnowledgeBannerBean implements Serializable {

    /**
     * Null when the response has no data key, while an empty JSON array gives an empty list, so
     * callers should handle both.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        // Returns the stored list itself, so changes made through it are seen by every holder of
        // this bean.
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing HomeKnowledgeBannerBean instance. It is
     * Serializable like its outer class, so a whole parsed response can be passed where
     * Serializable is required.
     */
    public static class DataDTO implements Serializable {

        /**
         * Numeric keys map to Integer rather than int so that a missing key stays null; code that
         * unboxes these into int must check for null first.
         */
        @SerializedName("createOrg")
        private Integer createOrg;
        @SerializedName("mediaType")
        private Integer mediaType;
        @SerializedName("linkAddress")
        private String linkAddress;
        @SerializedName("describeInfo")
        private String describeInfo;
        @SerializedName("url")
        private String url;
        @SerializedName("modifyUser")
        private Integer modifyUser;
        /**
         * Times are kept as the strings sent in the JSON; nothing here parses them.
         */
        @SerializedName("modifyTime")
        private String modifyTime;
        @SerializedName("sceneType")
        private Integer sceneType;
        @SerializedName("createTime")
        private String createTime;
        /**
         * Flag-like keys such as this one are plain Integers; the bean gives them no meaning and
         * accepts any value the response carries.
         */
        @SerializedName("outsideFlag")
        private Integer outsideFlag;
        @SerializedName("appid")
        private String appid;
        @SerializedName("orderIndex")
        private Integer orderIndex;
        @SerializedName("createUser")
        private Integer createUser;
        @SerializedName("linkType")
        private Integer linkType;
        /**
         * This is only an identifier key from the response. The class does not override equals or
         * hashCode, so two records with the same id are still distinct objects.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("modifyOrg")
        private Integer modifyOrg;
        @SerializedName("status")
        private Integer status;

        public Integer getCreateOrg() {
            return createOrg;
        }

        public void setCreateOrg(Integer createOrg) {
            this.createOrg = createOrg;
        }

        public Integer getMediaType() {
            return mediaType;
        }

        public void setMediaType(Integer mediaType) {
            this.mediaType = mediaType;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public void setDescribeInfo(String describeInfo) {
            this.describeInfo = describeInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(Integer modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Integer getSceneType() {
            return sceneType;
        }

        public void setSceneType(Integer sceneType) {
            this.sceneType = sceneType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getOutsideFlag() {
            return outsideFlag;
        }

        public void setOutsideFlag(Integer outsideFlag) {
            this.outsideFlag = outsideFlag;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public Integer getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(Integer orderIndex) {
            this.orderIndex = orderIndex;
        }

        public Integer getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Integer createUser) {
            this.createUser = createUser;
        }

        public Integer getLinkType() {
            return linkType;
        }

        public void setLinkType(Integer linkType) {
            this.linkType = linkType;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getModifyOrg() {
            return modifyOrg;
        }

        public void setModifyOrg(Integer modifyOrg) {
            this.modifyOrg = modifyOrg;
        }

        public Integer getStatus() {
            // Status is returned as parsed; any filtering by status is left to callers.
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
