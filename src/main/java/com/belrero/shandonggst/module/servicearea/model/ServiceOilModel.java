/*
 * Loads the data for the fuel screen: a paged list of stations, the current fuel price, and the
 * list of service areas that sell fuel. Each method sends a session-header GET through
 * OkGoUtils.getHasHeader with the "v1" argument. It then parses the reply with Gson after
 * Utils.splicingResultJson and reports to the caller's listener. initOilPrice uses an object
 * listener for a single result, while the other two use list listeners. Every server or network
 * error reaches the listener as loadFailure(null), and every token error re-runs the same method
 * with the same arguments.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.OilPriceBean;
import com.belrero.shandonggst.module.servicearea.bean.OilStationBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceOilContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOilModel implements ServiceOilContract.IServiceOilModel {
    /**
     * Pages through fuel stations near lng/lat, sorted by orderCase and optionally limited to one
     * service area. The id is a String, and the exact value "-1" means no filter.
     */
    @Override
    public void initOil(int orderCase, String serviceareaDetialId, double lng, double lat, int page, int limit, IBaseListListener<OilStationBean.DataDTO.ItemsDTO> listener) {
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
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryOil";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                OilStationBean data = new Gson().fromJson(resultJson, OilStationBean.class);
                // Success requires a non-empty items list. For example, a reply whose data holds
                // zero items is reported through loadFailure(null), not as an empty list.
                if (data != null && data.getData() != null && data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                    List<OilStationBean.DataDTO.ItemsDTO> dataDTOList = data.getData().getItems();
                    listener.loadSuccess(dataDTOList);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // The server's error text is not forwarded; the listener only learns that the load
                // failed.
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
                // Re-issues the query with the original orderCase, id, position, page and limit,
                // so a retried page is the same page.
                initOil(orderCase, serviceareaDetialId, lng, lat, page, limit, listener);
            }
        });
    }

    /**
     * Fetches the current fuel price as one DataDTO object rather than a list. No query parameters
     * are sent: null goes where the other calls pass a map.
     */
    @Override
    public void initOilPrice(IBaseObjectListener<OilPriceBean.DataDTO> listener) {
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/getOilPrice";
        OkGoUtils.getInstance().getHasHeader(url, headers, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                OilPriceBean data = new Gson().fromJson(resultJson, OilPriceBean.class);
                // Only the presence of the data object is checked. Its fields reach loadSuccess
                // unvalidated.
                if (data != null && data.getData() != null) {
                    OilPriceBean.DataDTO dataDTOList = data.getData();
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
                // A token error repeats the price request with the same listener.
                initOilPrice(listener);
            }
        });
    }

    /**
     * Lists the service areas that have fuel, sending an empty parameter map. A non-null list goes
     * to loadSuccess even when it is empty.
     */
    @Override
    public void initOilService(IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryOilServiceareaList";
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
                // A token error re-sends this list request with the same listener.
                initOilService(listener);
            }
        });
    }
}
