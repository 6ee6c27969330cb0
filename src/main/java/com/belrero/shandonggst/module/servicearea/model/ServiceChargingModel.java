/*
 * Requests charging-station data with a session header: a paged, sorted list of stations near a
 * point, and the list of service areas that offer charging. Both methods send their query through
 * OkGoUtils.getHasHeader, parse the spliced reply with Gson and report through an
 * IBaseListListener. On a token error, each method runs the base handling and then calls itself
 * again with the same arguments and listener. The caller therefore gets its answer from whichever
 * attempt ends without a token error.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电站
 */
public class ServiceChargingModel implements ServiceChargingContract.IServiceChargingModel {
    @Override
    public void initChargingStation(int orderCase, String serviceareaDetailId, double lng, double lat, int page, int limit, IBaseListListener<ChargingStationBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // The value "-1" means no service-area filter, so the key is left out of the query
        // entirely. Because equals is called on the argument itself, it must not be null.
        if (!serviceareaDetailId.equals("-1")) {
            map.put("serviceareaDetailId", serviceareaDetailId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("page", page);
        map.put("limit", limit);
        map.put("orderCase", orderCase);
        // Station queries go through getHasHeader with a session header, not the plain get used
        // for the service-area list.
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        OkGoUtils.getInstance().getHasHeader("https://service.example/intelligencewxxcxV2/serviceareaSupport/queryCharge", headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ChargingStationBean bean = new Gson().fromJson(json, ChargingStationBean.class);
                // An empty or missing items list is reported as loadFailure(null), the same as a
                // failed request, so a caller paging past the last station sees a failure rather
                // than an empty list.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                        List<ChargingStationBean.DataDTO.ItemsDTO> items = bean.getData().getItems();
                        listener.loadSuccess(items);
                    } else {
                        listener.loadFailure(null);
                    }
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                listener.loadFailure(null);
            }

            // A network error gives loadFailure(null), as onError does.
            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                initChargingStation(orderCase, serviceareaDetailId,lng,lat,page,limit,listener);
            }
        });
    }

    @Override
    public void initChargingStationService(IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        // No query parameters are sent; the empty map and the session header are the whole request
        // input.
        HashMap<String, Object> map = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        OkGoUtils.getInstance().getHasHeader("https://service.example/intelligencewxxcxV2/serviceareaSupport/queryChargeServiceareaList", headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HasThisServiceListBean bean = new Gson().fromJson(json, HasThisServiceListBean.class);
                // Here only the data list is checked for null, so an empty list is still passed to
                // loadSuccess, unlike the station query above.
                if (bean != null && bean.getData() != null) {
                    List<HasThisServiceListBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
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
                initChargingStationService(listener);
            }
        });
    }
}
