package com.belrero.shandonggst.module.road.bean;

import androidx.annotation.DrawableRes;

/**
 * One row of the road tab's layer sheet: its name, position, selector icon and whether the layer
 * is shown.
 */
public class LayerListBean {

    private String name;
    private int index;
    @DrawableRes
    private int resId;
    private boolean selected;

    public LayerListBean(String name, int index, @DrawableRes int resId, boolean selected) {
        this.name = name;
        this.index = index;
        this.resId = resId;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
