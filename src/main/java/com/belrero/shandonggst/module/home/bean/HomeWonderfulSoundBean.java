/*
 * Maps the short-video reply through Gson: "data" is a JSON array read straight into a list of
 * DataDTO, each with an id, title, photo URL, video URL and uploader name.
 */
package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for scenicSpot/queryShortVideoPage: one page of the 精彩导览 short videos.
 */
public class HomeWonderfulSoundBean implements Serializable {

    /**
     * Unlike the other page models here, this has no wrapping object with page, limit or lastPage,
     * so whether more pages exist can't be read from it. It is null when "data" is absent.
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

        /**
         * Boxed, so null rather than 0 when "id" is missing.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("photoUrl")
        private String photoUrl;
        /**
         * Both URLs stay strings exactly as sent, and nothing here checks or builds them.
         */
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("uploader")
        private String uploader;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getUploader() {
            return uploader;
        }

        public void setUploader(String uploader) {
            this.uploader = uploader;
        }
    }
}
