package com.belrero.shandonggst.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for notice/query with the "information" and "normal" notice types (home notice ticker).
 */
public class HomeNewsBean implements Serializable {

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

        @SerializedName("page")
        private Integer page;
        @SerializedName("limit")
        private Integer limit;
        @SerializedName("totalCount")
        private Integer totalCount;
        @SerializedName("lastPage")
        private boolean lastPage;
        @SerializedName("items")
        private List<ItemsDTO> items;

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

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public static class ItemsDTO implements Serializable {

            @SerializedName("id")
            private Integer id;
            @SerializedName("title")
            private String title;
            @SerializedName("coverImage")
            private String coverImage;
            @SerializedName("createTimeStr")
            private String createTimeStr;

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

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }
        }
    }
}
