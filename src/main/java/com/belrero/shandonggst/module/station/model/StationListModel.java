/*
 * Fetches one page of stations near a point, filtered by type, subtype and name text, and delivers
 * the inner data object to the listener. The filter values and paging numbers form the request
 * map. The response text is prepared by Utils.splicingResultJson and parsed with Gson. A missing
 * bean or data part counts as failure, so loadSuccess never receives null.
 */
package com.belrero.shandonggst.module.station.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.station.bean.StationListBean;
import com.belrero.shandonggst.module.station.contract.StationListContract;

import java.util.HashMap;
import java.util.Map;

public class StationListModel implements StationListContract.IStationListModel {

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
     * @param listener
     */
    @Override
    public void initStationList(String type, String childrenType, String searchContent, double lat, double lng, int page, int limit, final IBaseObjectListener<StationListBean.DataDTO> listener) {
        // Every argument is put into the map as given, with null filters included. The primitives
        // lat, lng, page and limit are boxed into Double and Integer objects.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("childrenType", childrenType);
        params.put("searchContent", searchContent);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page);
        params.put("limit", limit);
        // The map is passed to OkGoUtils.upJson rather than get or post, together with the same v1
        // argument the other station requests use.
        OkGoUtils.getInstance().upJson("https://station.example/intelligencewxxcxV2/station/getStationInfo", params, "v1", new OnResultListener() {

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                StationListBean stationListBean = new Gson().fromJson(resultJson, StationListBean.class);
                // Only the data part is handed on. If either the bean or its data is null, the
                // listener gets loadFailure(null) and the method returns before loadSuccess.
                if (stationListBean == null || stationListBean.getData() == null) {
                    listener.loadFailure(null);
                    return;
                }
                listener.loadSuccess(stationListBean.getData());
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The request's error text is passed on as the failure message.
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // A network failure carries no message, so loadFailure receives null.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                // Token errors are handled only by the base class; the listener is not called.
                super.onErrorToken();
            }
        });
    }

}
