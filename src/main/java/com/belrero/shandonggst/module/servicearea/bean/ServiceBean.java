package com.belrero.shandonggst.module.servicearea.bean;

/**
 * One tile of the service tab's grid (built locally, not parsed): a drawable id and its title.
 */
public class ServiceBean {
    private int image;
    private String title;

    public ServiceBean(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
