/*
 * Fetches service-area data over HTTP GET and passes the parsed result to the caller's listener:
 * control counts as a map, a page of nearest service areas, and one area's facility counts. Each
 * method builds a query map and sends it without extra headers under the "v1" tag through the
 * shared OkGoUtils instance. It handles the reply in an anonymous OnResultListener. A successful
 * body is first passed through Utils.splicingResultJson and then parsed with Gson before the
 * listener is called. Success, server error and network error each end in exactly one loadSuccess
 * or loadFailure call, while token errors call neither.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseMapListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaChargingPileBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaCountBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceAreaListContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务区列表
 */
public class ServiceAreaModel implements ServiceAreaListContract.IServiceAreaListModel {
    @Override
    public void initServiceAreaCount(IBaseMapListener listener) {
        // The count query takes no parameters, so a null map is passed in place of an empty one.
        Map<String, Object> map = null;
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/roadServiceareaDetail/queryControlCount", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ServiceAreaCountBean bean = new Gson().fromJson(json, ServiceAreaCountBean.class);
                // A reply whose data part is missing counts as a failure with no message, just as
                // a network error does.
                if (bean != null && bean.getData() != null) {
                    // The map keys do not all match the getters: construction, control and
                    // meteorology become constructionCount, trafficControlCount and weatherCount,
                    // while getControlCount fills controlCount, so any reader of this map must use
                    // these key names.
                    Map<String, Object> data = new HashMap<>();
                    data.put("openCount", bean.getData().getOpenCount());
                    data.put("controlCount", bean.getData().getControlCount());
                    data.put("constructionCount", bean.getData().getConstruction());
                    data.put("trafficControlCount", bean.getData().getControl());
                    data.put("accidentCount", bean.getData().getAccident());
                    data.put("weatherCount", bean.getData().getMeteorology());
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // Unlike the network case, a server error passes the raw result string to the
                // listener.
                listener.loadFailure(result);
            }

            // A network error gives loadFailure(null). Token errors only run the base handling.
            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    @Override
    public void initServiceAreaList(String closeReason, String closed, String searchContent, double lat, double lon, int page, int limit, IBaseObjectListener<ServiceAreaListBean.DataDTO> listener) {
        // Every argument is put into the map as given, so null strings and zero paging values are
        // placed in the query rather than skipped here.
        Map<String, Object> map = new HashMap();
        map.put("closeReason", closeReason);
        map.put("closed", closed);
        map.put("searchContent", searchContent);
        map.put("lat", lat);
        // The longitude argument is renamed: the server receives it as lng, while latitude keeps
        // the name lat.
        map.put("lng", lon);
        map.put("page", page);
        map.put("limit", limit);
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ServiceAreaListBean bean = new Gson().fromJson(json, ServiceAreaListBean.class);
                if (bean != null && bean.getData() != null) {
                    // Only the data part of the parsed bean is passed on, and the outer wrapper is
                    // discarded.
                    listener.loadSuccess(bean.getData());
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    @Override
    public void intServiceAreaThirdFacility(String serviceId, IBaseObjectListener<ServiceAreaChargingPileBean> listener) {
        Map<String, Object> map = new HashMap();
        map.put("serviceId", serviceId);
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/ThirdFacility/getXcxThirdFacilityCount", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ServiceAreaChargingPileBean bean = new Gson().fromJson(json, ServiceAreaChargingPileBean.class);
                // Only the bean itself is checked here, so a reply with a null data part still
                // reaches loadSuccess, and the listener has to handle getData returning null.
                if (bean != null) {
                    listener.loadSuccess(bean);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }
}
