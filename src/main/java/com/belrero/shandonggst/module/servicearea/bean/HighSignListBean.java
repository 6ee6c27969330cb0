/*
 * Holds the check-in list, as Gson builds it from the reply. Each entry has a creation time, the
 * user's name, the text, a location and an image. Unlike most of the models, neither class here is
 * Serializable.
 */
package com.belrero.shandonggst.module.servicearea.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the check-in list (serviceareaSupport/queryClockInList); createTime in milliseconds.
 */
public class HighSignListBean {
    /**
     * Null when the reply has no data key.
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
        /**
         * A boxed Long, so it is null when absent. Unboxing it for date formatting then throws.
         */
        @SerializedName("createTime")
        private Long createTime;

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        @SerializedName("userName")
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The location is kept as plain text.
         */
        @SerializedName("location")
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Kept as sent. Whether it is a full address or a path is left to the caller.
         */
        @SerializedName("imgUrl")
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

