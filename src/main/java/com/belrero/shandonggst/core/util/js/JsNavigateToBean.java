/*
 * Holds the arguments of an H5 navigation command. Gson fills it from the page's JSON by the
 * SerializedName keys, and it is Serializable, so it can be passed as an Intent extra.
 */
package com.belrero.shandonggst.core.util.js;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * H5 navigateTo / navigateToFinish 指令的参数
 */
public class JsNavigateToBean implements Serializable {

    /**
     * The annotation value must match the key the page sends; the Java field can be renamed
     * without breaking parsing.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("navigationBarTitle")
    private String navigationBarTitle;
    /**
     * When the key is absent from the JSON, Gson leaves the boolean at its default false.
     */
    @SerializedName("navigationBar")
    private boolean navigationBar;
    @SerializedName("refreshShow")
    private boolean refreshShow;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNavigationBarTitle() {
        return navigationBarTitle;
    }

    public void setNavigationBarTitle(String navigationBarTitle) {
        this.navigationBarTitle = navigationBarTitle;
    }

    public boolean isNavigationBar() {
        return navigationBar;
    }

    public void setNavigationBar(boolean navigationBar) {
        this.navigationBar = navigationBar;
    }

    public boolean isRefreshShow() {
        return refreshShow;
    }

    public void setRefreshShow(boolean refreshShow) {
        this.refreshShow = refreshShow;
    }
}
