/*
 * Fetches featured-shop data for a service area and hands the parsed results to a list listener.
 * Each of the two methods builds a query map and a session header, and sends them through
 * OkGoUtils.getHasHeader with version "v1". The reply text goes through Utils.splicingResultJson
 * and is then parsed with Gson. Each success and error path shown ends in one listener call. The
 * exception is a token error, which re-sends the same request by calling the method again with
 * unchanged arguments and the same listener.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceShopContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：服务区特色店铺
 */
public class ServiceShopModel implements ServiceShopContract.IServiceMainModel{

    /***
     * 获取特色店铺
     *
     * @param orderCase         排序规则 0默认排序 1点赞排序 2入住商户排序
     * @param serviceareaDetailId     服务区id （判断层级）
     * @param longitude      经度
     * @param latitude        纬度
     */
    @Override
    public void initSpecialShop(int orderCase, String serviceareaDetailId, double longitude, double latitude,int page,int limit, final IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> params = new HashMap<>();
        // A serviceareaDetailId of "-1" means no service-area filter, so the key is left out of
        // the query entirely. Any other value, for example "12", is sent as
        // serviceareaDetailId=12.
        if (!"-1".equals(serviceareaDetailId)) {
            params.put("serviceareaDetailId", serviceareaDetailId);
        }
        // The coordinate keys do not follow the parameter names: latitude goes out as "lat" and
        // longitude as "lng".
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", page);
        params.put("limit", limit);
        params.put("orderCase", orderCase);

        HttpHeaders headers = new HttpHeaders();
        // Both requests in this class carry the same constant value in the "session" header.
        headers.put("session", "YOUR_SESSION_TOKEN");
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/serviceareaSupport/queryTrade",headers, params,"v1",new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The body is reworked by splicingResultJson before Gson maps it onto
                // SpecialShopBean, so the parser never sees the raw response text.
                result = Utils.splicingResultJson(result);
                SpecialShopBean bean = new Gson().fromJson(result, SpecialShopBean.class);
                // A null bean, null data, null items and an empty items list all count as failure.
                // An empty page therefore reaches the listener as loadFailure(null), and the
                // listener cannot tell it apart from a failed request.
                if (bean != null && bean.getData() != null && bean.getData().getItems() != null && !bean.getData().getItems().isEmpty()) {
                    List<SpecialShopBean.DataDTO.ItemsDTO> list = bean.getData().getItems();
                    listener.loadSuccess(list);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The error text is dropped; the listener always receives null.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                // A network failure ends in loadFailure(null), as onError does.
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Re-issues the identical request with the captured arguments and the same
                // listener, so the listener's eventual result comes from the retry. Each further
                // token error on a retry triggers one more call.
                initSpecialShop(orderCase, serviceareaDetailId, longitude, latitude,page,limit, listener);
            }
        });
    }

    /**
     * 查询店铺提供的服务列表
     */
    @Override
    public void initSpecialShopService(final IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        // No query parameters are sent; the map stays empty.
        HashMap<String, Object> params = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_TOKEN");
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/serviceareaSupport/queryTradeServiceareaList",headers, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                result = Utils.splicingResultJson(result);
                HasThisServiceListBean bean = new Gson().fromJson(result, HasThisServiceListBean.class);
                // Unlike initSpecialShop, only a null bean or null data counts as failure. An
                // empty service list is still delivered through loadSuccess.
                if (bean != null && bean.getData() != null) {
                    List<HasThisServiceListBean.DataDTO> list = bean.getData();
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
                // A network failure notifies the listener through loadFailure.
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On a token error the request is sent again with the same listener, so that
                // listener receives the retry's result.
                initSpecialShopService(listener);
            }
        });
    }

}
