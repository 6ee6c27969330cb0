/*
 * Action bean for entering the home page, holding only its ModelEnum.
 */
package com.belrero.shandonggst.module.road.model;

/**
 *  进入首页
 */
public class  ModelBeanMap extends BaseModelBean{
    public ModelBeanMap(ModelEnum modelEnum) {
        super(modelEnum);
    }
}
