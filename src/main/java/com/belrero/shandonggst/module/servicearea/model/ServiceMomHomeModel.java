/*
 * Loads the data for the baby-room screen: a paged list of rooms, banner entries, and the list of
 * service areas offering this service. Each method fills a query map, calls OkGoUtils with the
 * "v1" argument, and parses the reply with Gson after Utils.splicingResultJson inside an anonymous
 * OnResultListener. The outcome is then passed to the caller's loadSuccess or loadFailure. Every
 * method here re-invokes itself with its original arguments when a token error is reported. No
 * state is shared between calls.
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
import com.belrero.shandonggst.module.servicearea.bean.ServiceMomHomeBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMomHomeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceMomHomeModel implements ServiceMomHomeContract.IServiceMomHomeModel {

    /**
     * Pages through baby rooms, sorted by the caller's orderCase and optionally filtered to one
     * service area whose id arrives as a String.
     */
    @Override
    public void initMomHome(int orderCase, String serviceareaDetialId, double lng, double lat, int page, int limit, IBaseListListener<ServiceMomHomeBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // "-1" stands for no service area filter
        if (!"-1".equals(serviceareaDetialId)){
            // The test is "-1".equals(id), so a null id is not treated as the sentinel. A null id
            // is stored under the key as a null value.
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
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryBabyRoom";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                ServiceMomHomeBean data = new Gson().fromJson(resultJson, ServiceMomHomeBean.class);
                // Only a non-empty items list is a success. An empty page, a missing data block or
                // a null bean all end in loadFailure(null).
                if (data != null && data.getData() != null && data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                    List<ServiceMomHomeBean.DataDTO.ItemsDTO> dataDTOList = data.getData().getItems();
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
                // A token error calls initMomHome again with all seven arguments unchanged,
                // sending the same page and filter with freshly built headers.
                initMomHome(orderCase, serviceareaDetialId, lng, lat, page, limit, listener);
            }
        });
    }

    /**
     * Sends the same unauthenticated banner request as the main-screen model. The difference is
     * that a token error here re-runs the request rather than only calling the superclass handler.
     */
    @Override
    public void initBannerData(int sceneType, int mediaType, int status, IBaseListListener<HomeBannerBean.DataDTO> onResultListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneType", sceneType);
        map.put("mediaType", mediaType);
        map.put("status", status);
        String url = "https://api.highway.example/intelligencewxxcxV2/uploadVideo/queryBannerInfo";
        OkGoUtils.getInstance().get(url, null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                HomeBannerBean bean = new Gson().fromJson(resultJson, HomeBannerBean.class);
                List<HomeBannerBean.DataDTO> dataDTOList = bean != null ? bean.getData() : null;
                if (dataDTOList != null && !dataDTOList.isEmpty()) {
                    onResultListener.loadSuccess(dataDTOList);
                } else {
                    onResultListener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // The server's error text is forwarded to the listener here. The other two methods
                // of this class forward null.
                onResultListener.loadFailure(errorMessage);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                onResultListener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                initBannerData(sceneType, mediaType, status, onResultListener);
            }
        });
    }

    /**
     * Lists the service areas that have a baby room, sending an empty parameter map with the
     * session header. Any non-null data list, including an empty one, goes to loadSuccess.
     */
    @Override
    public void initMomHomeService(IBaseListListener<HasThisServiceListBean.DataDTO> listener) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryBabyRoomServiceareaList";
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
                // On a token error the request is simply sent again, with the same listener.
                initMomHomeService(listener);
            }
        });
    }
}
