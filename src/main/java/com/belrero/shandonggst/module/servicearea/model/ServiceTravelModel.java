/*
 * Loads scenic spots near a location for the service-area travel page, page by page, filtered by a
 * scenic name. The single method puts the coordinates, paging values and name into a query map and
 * sends it with a session header through the shared OkGo wrapper. It passes the reply through
 * Utils.splicingResultJson and parses it into HomeTravelBean with Gson. The listener gets the item
 * list on success and loadFailure(null) otherwise, while a token error repeats the whole request.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceTravelContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：服务区旅游
 */
public class ServiceTravelModel implements ServiceTravelContract.IServiceTravelModel{

    /***
     * 获取服务区周边的旅游对象
     *
     * @param lat 纬度
     * @param lon 经度
     * @param page 页码
     * @param limit      每页条数
     */
    @Override
    public void initNearbyTravel(String scenicName,double lat, double lon, int page, int limit, final IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> params = new HashMap<>();
        // Longitude goes out under the key "lon", not "lng" as in the shop queries.
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("page", page);
        params.put("limit", limit);
        // scenicName is added as given, with no check for null or empty.
        params.put("scenicName", scenicName);

        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_TOKEN");

        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/scenicSpot/query",headers, params,"v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                result = Utils.splicingResultJson(result);
                HomeTravelBean bean = new Gson().fromJson(result, HomeTravelBean.class);
                // Missing data and an empty item list both end in loadFailure(null), so a page
                // past the last one looks the same as an error.
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                    List<HomeTravelBean.DataDTO.ItemsDTO> list = bean.getData().getItems();
                    listener.loadSuccess(list);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                // A network failure is reported through loadFailure(null).
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Retries with the same name, coordinates, page, limit and listener after a token
                // error.
                initNearbyTravel(scenicName, lat, lon, page ,limit, listener);
            }
        });
    }
}
