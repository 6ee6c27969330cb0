/*
 * Serializable base for actions to run on entering the map; it carries a ModelEnum tag that
 * subclasses extend with parameters.
 */
package com.belrero.shandonggst.module.road.model;

import java.io.Serializable;

/**
 * 每次进入地图时需要执行的操作 基类
 */
public class BaseModelBean implements Serializable {

    private ModelEnum modelEnum;

    public BaseModelBean(ModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }

    public ModelEnum getModelEnum() {
        return modelEnum;
    }

    public void setModelEnum(ModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }
}
