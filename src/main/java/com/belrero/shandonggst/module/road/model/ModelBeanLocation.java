/*
 * Action bean for locating and moving the map; it pairs its ModelEnum tag with an integer zoom
 * index set by the constructor.
 */
package com.belrero.shandonggst.module.road.model;

/**
 * 执行定位并移动地图手势
 */
public class ModelBeanLocation extends BaseModelBean {
    private int zoomIndex;

    public ModelBeanLocation(ModelEnum modelEnum, int zoomIndex) {
        super(modelEnum);
        this.zoomIndex = zoomIndex;
    }

    public int getZoomIndex() {
        return zoomIndex;
    }

    public void setZoomIndex(int zoomIndex) {
        this.zoomIndex = zoomIndex;
    }
}
