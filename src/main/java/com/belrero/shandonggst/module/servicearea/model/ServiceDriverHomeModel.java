/*
 * Requests the driver-service data shown for service areas: a paged list near a point, banner
 * media, and the list of service areas that have this service. The list query and the service-area
 * query send a session header through getHasHeader, while the banner query uses the plain get with
 * no headers. Each reply is spliced by Utils.splicingResultJson, parsed with Gson and reported
 * once through an IBaseListListener. On a token error, every method runs the base handling and
 * then calls itself again with the same arguments and listener.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceDriverHomeBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceDriverHomeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 驾乘相关
 */
public class ServiceDriverHomeModel implements ServiceDriverHomeContract.IServiceDriverHomeModel {

    @Override
    public void initDriverHome(int orderCase, String serviceareaDetailId, double lng, double lat, int page, int limit, IBaseListListener<ServiceDriverHomeBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // The check is written on the literal, so a null serviceareaDetailId does not throw here
        // and is put into the query like any other value. Only exactly "-1" leaves the filter out.
        if (!"-1".equals(serviceareaDetailId)) {
            map.put("serviceareaDetailId", serviceareaDetailId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("page", page);
        map.put("limit", limit);
        map.put("orderCase", orderCase);
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        OkGoUtils.getInstance().getHasHeader("https://service.example/intelligencewxxcxV2/serviceareaSupport/queryDriverHome", headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ServiceDriverHomeBean bean = new Gson().fromJson(json, ServiceDriverHomeBean.class);
                if (bean != null && bean.getData() != null) {
                    // As in the charging list, an empty items list is reported as
                    // loadFailure(null), so the end of the paged results looks like a failed
                    // request to the caller.
                    if (bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                        List<ServiceDriverHomeBean.DataDTO.ItemsDTO> items = bean.getData().getItems();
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
                // Server errors drop the result text here and pass null, unlike the banner query
                // below, which forwards it.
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
                initDriverHome(orderCase, serviceareaDetailId, lng, lat, page, limit, listener);
            }
        });
    }

    @Override
    public void initBannerData(int sceneType, int mediaType, int status, IBaseListListener<HomeBannerBean.DataDTO> listener) {
        // The three integer filters are sent as given, and this method adds no defaults or range
        // checks.
        Map<String, Object> map = new HashMap();
        map.put("sceneType", sceneType);
        map.put("mediaType", mediaType);
        map.put("status", status);
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo", null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HomeBannerBean bannerBean = new Gson().fromJson(json, HomeBannerBean.class);
                // The null-safe read folds a missing bean and a missing data list into one case.
                // An empty list also counts as a failure, so loadSuccess is reached only with at
                // least one banner.
                List<HomeBannerBean.DataDTO> data = bannerBean != null ? bannerBean.getData() : null;
                if (data != null && !data.isEmpty()) {
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The raw server result is forwarded here so the caller can see the reason,
                // whereas the other two queries in this class pass null.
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
                initBannerData(sceneType, mediaType, status, listener);
            }
        });
    }

    @Override
    public void initDriverHomeService(IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        // The request carries no parameters; the empty map and the session header are all that is
        // sent.
        HashMap<String, Object> map = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        OkGoUtils.getInstance().getHasHeader("https://service.example/intelligencewxxcxV2/serviceareaSupport/queryDriverHomeServiceareaList", headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                HasThisServiceListBean bean = new Gson().fromJson(json, HasThisServiceListBean.class);
                // Only null data fails, so an empty service-area list is still delivered through
                // loadSuccess.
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
                initDriverHomeService(listener);
            }
        });
    }
}
