/*
 * Loads the data for the restaurant screen: a paged list of restaurants and the list of service
 * areas that offer restaurants. Both methods send a session-header GET through
 * OkGoUtils.getHasHeader with the "v1" argument. They parse the reply with Gson after
 * Utils.splicingResultJson and report through the caller's list listener. Errors reach the
 * listener as loadFailure(null), and a token error makes the method call itself again with
 * unchanged arguments.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceRestaurantContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRestaurantModel implements ServiceRestaurantContract.IServiceRestaurantModel {
    /**
     * Pages through restaurants near lng/lat, sorted by orderCase and optionally limited to one
     * service area. The id is a String, and the exact value "-1" leaves the filter out.
     */
    @Override
    public void initRestaurant(int orderCase, String serviceareaDetialId, double lng, double lat, int page, int limit, IBaseListListener<RestaurantListBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // "-1" stands for no service area filter
        if (!"-1".equals(serviceareaDetialId)) {
            map.put("serviceareaDetailId", serviceareaDetialId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("page", page);
        map.put("limit", limit);
        map.put("orderCase", orderCase);
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryRestaurant";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                RestaurantListBean data = new Gson().fromJson(resultJson, RestaurantListBean.class);
                // An empty items list is reported through loadFailure(null), so a caller paging
                // past the available results sees a failure callback, not an empty success.
                if (data != null && data.getData() != null && data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                    List<RestaurantListBean.DataDTO.ItemsDTO> dataDTOList = data.getData().getItems();
                    listener.loadSuccess(dataDTOList);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // The retry keeps the same page, limit and filter, and rebuilds the headers on the
                // new call.
                initRestaurant(orderCase, serviceareaDetialId, lng, lat, page, limit, listener);
            }
        });
    }

    /**
     * Lists the service areas that have restaurants. Any non-null data list, including an empty
     * one, is passed to loadSuccess.
     */
    @Override
    public void initRestaurantService(IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryRestaurantServiceareaList";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                HasThisServiceListBean data = new Gson().fromJson(resultJson, HasThisServiceListBean.class);
                if (data != null && data.getData() != null) {
                    List<HasThisServiceListBean.DataDTO> dataDTOList = data.getData();
                    listener.loadSuccess(dataDTOList);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error re-issues this request with the same listener.
                initRestaurantService(listener);
            }
        });
    }
}
