package com.belrero.shandonggst.module.estimate.bean;

import java.io.Serializable;

/**
 * One vehicle type of the estimate screen: its name and the code that selects its sizes.
 */
public class CarModelBean implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
