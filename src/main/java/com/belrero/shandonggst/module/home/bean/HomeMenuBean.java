package com.belrero.shandonggst.module.home.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * One entry of the home, mine and more menus (built in HomeLogicUtils, not parsed from JSON).
 * Serializable because a page of entries is passed in a fragment's arguments. The icon is the
 * remote logo when it is not empty, else the drawable logoResId.
 */
public class HomeMenuBean implements Serializable {

    private int id;
    private String logo = "";
    private int logoResId;
    private String name;
    /**
     * "navigateTo" opens a screen, "switchTab" switches a tab of the main screen.
     */
    private String type;
    /**
     * 1 road grid, 2 travel grid, 0 neither (MoreActivity).
     */
    private int kind;

    public HomeMenuBean(int id, String logo, String name, String type, int kind) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.type = type;
        this.kind = kind;
    }

    public HomeMenuBean(int id, @DrawableRes int logoResId, String name, String type, int kind) {
        this.id = id;
        this.logoResId = logoResId;
        this.name = name;
        this.type = type;
        this.kind = kind;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getKind() {
        return kind;
    }
}
