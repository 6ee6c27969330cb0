/*
 * Loads a page of stations and feeds the view two things: the station items with a last-page flag,
 * and eight per-status counts. The model hands back the inner data object, and the listener either
 * shows the items or reports failure. After either branch it shows the counts, with dealCount
 * turning missing values into zero.
 */
package com.belrero.shandonggst.module.station.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.station.bean.StationListBean;
import com.belrero.shandonggst.module.station.contract.StationListContract;
import com.belrero.shandonggst.module.station.model.StationListModel;

public class StationPresenter extends BasePresenterImpl<StationListContract.IStationListView, StationListModel> implements StationListContract.IStationListPresenter {

    /**
     * 获取站列表
     *
     * @param type          诱导站父类型,传空获取所有站
     * @param childrenType  诱导站子类型,传空获取所有站
     * @param searchContent 搜索筛选-模糊查询站名称，传空获取所有站
     * @param lat           中心点纬度
     * @param lng           中心点经度
     * @param page          页数
     * @param limit         每页行数
     */
    @Override
    public void initStationList(String type, String childrenType, String searchContent, double lat, double lng, int page, int limit) {
        // All filter and paging values go to the model unchanged; the presenter keeps no paging
        // state of its own.
        getModel().initStationList(type, childrenType, searchContent, lat, lng, page, limit, new IBaseObjectListener<StationListBean.DataDTO>() {
            @Override
            public void loadSuccess(StationListBean.DataDTO dataDTO) {
                // A null or empty item list is shown as failure, even when the request itself
                // succeeded.
                if (dataDTO.getItems() == null || dataDTO.getItems().isEmpty()) {
                    getView().showStationFailure();
                } else {
                    getView().showStationSuccess(dataDTO.getItems(), dataDTO.isLastPage());
                }
                // The counts are shown after both branches, so an empty page still updates them.
                // Each count goes through dealCount because showStationCount takes int arguments.
                getView().showStationCount(dealCount(dataDTO.getNormalCount()), dealCount(dataDTO.getControlCount()), dealCount(dataDTO.getCloseCount()), dealCount(dataDTO.getRestrictionCount()), dealCount(dataDTO.getConstructionsCount()), dealCount(dataDTO.getTrafficControlCount()), dealCount(dataDTO.getAccidentCount()), dealCount(dataDTO.getWeatherCount()));
            }

            @Override
            public void loadFailure(String msg) {
                // On a request or network failure only showStationFailure runs; the counts keep
                // their previous values.
                getView().showStationFailure();
            }
        });
    }

    /**
     * Turns a null count into 0 so the int parameter of showStationCount can be filled. Unboxing a
     * null Integer would throw a NullPointerException. For example, a response without a weather
     * count shows 0 for weather.
     */
    private Integer dealCount(Integer count) {
        if (count == null) {
            count = 0;
        }
        return count;
    }
}
