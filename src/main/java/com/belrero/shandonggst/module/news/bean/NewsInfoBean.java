/*
 * Holds one notice for the detail page, as Gson builds it from the reply. The single data object
 * carries the title, creation time text, body content and the notice's images.
 */
package com.belrero.shandonggst.module.news.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for notice/getById: one notice with its text and images.
 */
public class NewsInfoBean implements Serializable {

    /**
     * A single object, not a list, because the reply is one notice. It is null when the key is
     * missing.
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

        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        /**
         * The creation time arrives already formatted as text and is kept as sent.
         */
        @SerializedName("createTimeStr")
        private String createTimeStr;
        /**
         * The body is kept exactly as the server sends it.
         */
        @SerializedName("content")
        private String content;
        /**
         * Null when the notice has no images key. An empty array gives an empty list.
         */
        @SerializedName("images")
        private List<ImagesDTO> images;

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

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImagesDTO> getImages() {
            return images;
        }

        public void setImages(List<ImagesDTO> images) {
            this.images = images;
        }

        /**
         * One image. Only mediaUrl is read, and any other keys on the image are dropped by Gson.
         */
        public static class ImagesDTO implements Serializable {

            @SerializedName("mediaUrl")
            private String mediaUrl;

            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }
        }
    }
}
