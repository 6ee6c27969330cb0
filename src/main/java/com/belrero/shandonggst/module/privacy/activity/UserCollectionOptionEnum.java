/*
 * Maps each collection category to the string sent through the intent and matched with equals.
 */
package com.belrero.shandonggst.module.privacy.activity;

public enum UserCollectionOptionEnum {
    Avatar("avatar"),
    Nickname("nickname"),
    Phone("phone"),
    Sex("sex"),
    Device("device"),
    Position("position"),
    Picture("picture"),
    Car("car"),
    /**
     * This value's casing differs from the others; matching is case-sensitive.
     */
    HighSpeed("HighSpeed");

    public String value;
    UserCollectionOptionEnum(String value)
    {
        this.value = value;
    }

}
