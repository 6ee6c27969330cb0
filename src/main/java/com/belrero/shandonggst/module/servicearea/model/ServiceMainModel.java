/*
 * Loads the data behind the service-area main screen from five GET endpoints: banners, nearest
 * service areas, nearby scenic spots, shops and nearby stations. Each method builds a fresh query
 * map, sends it through the OkGoUtils singleton with the "v1" argument, and gets the reply in an
 * anonymous OnResultListener. That listener passes the reply through Utils.splicingResultJson,
 * parses it with Gson, and calls either loadSuccess or loadFailure on the caller's listener. The
 * class keeps no fields, so the methods share no state and can be called in any order. Results
 * reach the caller only through the listener passed in.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.bean.HomeBannerBean;
import com.belrero.shandonggst.module.home.bean.HomeNearbyServiceAreaBean;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;
import com.belrero.shandonggst.module.home.bean.NearbyStationServiceBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceMainContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceMainModel implements ServiceMainContract.IServiceMainModel {

    /**
     * Requests banners filtered by the three ints, using get with null headers, so no session
     * header is sent. A non-empty data list goes to loadSuccess. A null bean, a null list or an
     * empty list all end in loadFailure(null), so the caller never receives an empty banner list.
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
                // The raw reply is passed through Utils.splicingResultJson before Gson parses it.
                // Gson yields null for an empty string, and the bean null check on the next lines
                // covers that case.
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
                // This method and initNearbyServiceAreaData pass the server's error text on to the
                // listener. The session-header methods further down pass null instead.
                onResultListener.loadFailure(errorMessage);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                onResultListener.loadFailure(null);
            }

            // On a token error this method runs only the superclass handler, so the listener
            // receives neither loadSuccess nor loadFailure. The header-based methods below
            // re-issue their request instead.
            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }

    /**
     * Fetches the nearest service areas around lat/lng, paged by page and limit, without a session
     * header. Only a non-empty items list inside data counts as success. A page that comes back
     * with an empty items list is reported as loadFailure(null), the same callback a missing data
     * block produces.
     */
    @Override
    public void initNearbyServiceAreaData(int page, int limit, double lat, double lng, IBaseListListener<HomeNearbyServiceAreaBean.DataDTO.ItemsDTO> onResultListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("lat", lat);
        map.put("lng", lng);
        String url = "https://api.highway.example/intelligencewxxcxV2/roadServiceareaDetail/nearestServicearea";
        OkGoUtils.getInstance().get(url, null, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                HomeNearbyServiceAreaBean bean = new Gson().fromJson(resultJson, HomeNearbyServiceAreaBean.class);
                HomeNearbyServiceAreaBean.DataDTO dataDTO = bean != null ? bean.getData() : null;
                // Each level is null-checked in turn (bean, then data, then items) before items is
                // read, so a reply missing any level reaches the else branch instead of throwing.
                if (dataDTO != null && dataDTO.getItems() != null && !dataDTO.getItems().isEmpty()) {
                    onResultListener.loadSuccess(dataDTO.getItems());
                } else {
                    onResultListener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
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
            }
        });
    }

    /**
     * Queries scenic spots near the point, sending a session header through getHasHeader. The
     * longitude goes out under the key "lon", not "lng" as in the service-area queries. The
     * parameters arrive in the order lat, lon, page, limit.
     */
    @Override
    public void initNearbyTravel(double lat, double lon, int page, int limit, IBaseListListener<HomeTravelBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("page", page);
        map.put("limit", limit);
        // The header object is built inside the method, so every retry from onErrorToken builds it
        // again from these lines.
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/scenicSpot/query";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                HomeTravelBean data = new Gson().fromJson(resultJson, HomeTravelBean.class);
                if (data != null && data.getData() != null && data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                    listener.loadSuccess(data.getData().getItems());
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // Server error text is dropped here, and the listener always gets null.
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
                // A token error calls this whole method again with the same four values and the
                // same listener. The query map and headers are therefore rebuilt and the request
                // resent, and the original listener receives whatever that new call produces.
                initNearbyTravel(lat, lon, page, limit, listener);
            }
        });
    }

    /**
     * Queries shops near the point, optionally limited to one service area, with a session header.
     * Note the parameter order here is lng then lat, and the retry in onErrorToken repeats that
     * order.
     */
    @Override
    public void initSpecialShop(int serviceareaDetailId, double lng, double lat, int page, int limit, IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // -1 stands for no service area filter
        if (serviceareaDetailId != -1) {
            // The id is an int here and goes into the map as an Integer. The other models in this
            // package take the same key as a String.
            map.put("serviceareaDetailId", serviceareaDetailId);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("page", page);
        map.put("limit", limit);
        // The sort case is fixed to the string "1" here. The other paged queries in this package
        // take orderCase from the caller as an int.
        map.put("orderCase", "1");
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/serviceareaSupport/queryTrade";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                SpecialShopBean data = new Gson().fromJson(resultJson, SpecialShopBean.class);
                // Same rule as the other paged queries: an empty items list is reported through
                // loadFailure(null), not as an empty success.
                if (data != null && data.getData() != null && data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                    List<SpecialShopBean.DataDTO.ItemsDTO> dataDTOList = data.getData().getItems();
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
                // Re-runs the method with the arguments in their declared positions (id, lng, lat,
                // page, limit), so the swapped lng/lat order is kept exactly.
                initSpecialShop(serviceareaDetailId, lng, lat, page, limit, listener);
            }
        });
    }

    /**
     * Queries stations near the point with a session header. Success needs only a non-null data
     * list, so an empty list still reaches loadSuccess. The paged queries above turn an empty list
     * into loadFailure instead.
     */
    @Override
    public void initNearbyStation(double lat, double lon, IBaseListListener<NearbyStationServiceBean.DataDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lon);
        HttpHeaders headers = new HttpHeaders();
        String token = "YOUR_SESSION_TOKEN";
        headers.put("session", token);
        String url = "https://api.highway.example/intelligencewxxcxV2/station/getNearStationArea";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                NearbyStationServiceBean data = new Gson().fromJson(resultJson, NearbyStationServiceBean.class);
                if (data != null && data.getData() != null) {
                    List<NearbyStationServiceBean.DataDTO> dataDTOList = data.getData();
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
                // A token error re-issues the same station request with the same coordinates and
                // listener.
                initNearbyStation(lat, lon, listener);
            }
        });
    }


}
