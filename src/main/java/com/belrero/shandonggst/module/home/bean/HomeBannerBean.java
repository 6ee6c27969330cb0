/*
 * Holds the banner reply as Gson builds it: a list of entries, each with an image url and the link
 * it opens, plus id, scene type and media type values kept as boxed Integers.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for uploadVideo/queryBannerInfo (home and service banners): the banner images and the
 * link each one opens.
 */
public class HomeBannerBean implements Serializable {

    /**
     * Null when the reply has no data key; the getter hands back this list itself.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("id")
        private Integer id;
        /**
         * sceneType and mediaType are boxed, so they are null when absent, and comparing one with
         * an int literal unboxes it and can throw NullPointerException.
         */
        @SerializedName("sceneType")
        private Integer sceneType;
        @SerializedName("mediaType")
        private Integer mediaType;
        @SerializedName("url")
        private String url;
        /**
         * linkAddress is kept as the raw string: null when the key is missing, and an empty string
         * stays empty.
         */
        @SerializedName("linkAddress")
        private String linkAddress;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getSceneType() {
            return sceneType;
        }

        public void setSceneType(Integer sceneType) {
            this.sceneType = sceneType;
        }

        public Integer getMediaType() {
            return mediaType;
        }

        public void setMediaType(Integer mediaType) {
            this.mediaType = mediaType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }
    }
}
