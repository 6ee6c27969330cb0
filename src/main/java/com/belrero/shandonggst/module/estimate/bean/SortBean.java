package com.belrero.shandonggst.module.estimate.bean;

import com.belrero.shandonggst.core.util.PinyinUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * A station of the A-Z picker: its name, the upper-case first pinyin letter ("#" when it is not a
 * letter), its code, and obj (the picker's type, 0 start or 1 end).
 */
public class SortBean implements Serializable {

    private String name;
    private String pinyin;
    private String word;
    private String code;
    private Object obj;

    public SortBean(String name) {
        this.name = name;
        this.pinyin = name == null ? "" : PinyinUtils.getPingYin(name).toUpperCase(Locale.ROOT);
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
        this.word = first.matches("[A-Z]") ? first : "#";
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getWord() {
        return word;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
