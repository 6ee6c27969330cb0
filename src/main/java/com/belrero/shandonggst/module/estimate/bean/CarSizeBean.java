package com.belrero.shandonggst.module.estimate.bean;

import java.io.Serializable;

/**
 * One vehicle size of the estimate screen: its name and the code sent as vehicle_type.
 */
public class CarSizeBean implements Serializable {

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
