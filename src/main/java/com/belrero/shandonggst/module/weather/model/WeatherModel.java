/*
 * Fetches weather warnings and forecast reports by posting JSON bodies through the shared
 * OkGoUtils client with a session header, then parses each reply with Gson and hands the outcome
 * to the caller's listener. Both methods follow one pattern: build a parameter map, send it, and
 * map the OnResultListener callbacks onto loadSuccess or loadFailure. On a token error each method
 * calls itself again with the same arguments and listener, so that listener receives the outcome
 * of the repeated request. Server errors pass their message on, while network errors and empty or
 * unparsable replies yield loadFailure(null).
 */
package com.belrero.shandonggst.module.weather.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.weather.bean.WeatherReportBean;
import com.belrero.shandonggst.module.weather.bean.WeatherWarningBean;
import com.belrero.shandonggst.module.weather.contract.WeatherContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherModel implements WeatherContract.IWeatherModel {


    /**
     * Sends an empty parameter map, and only the first warning in the returned list reaches the
     * listener.
     */
    @Override
    public void initWeatherWaringInfo(final IBaseObjectListener<WeatherWarningBean.DataDTO> listener) {
        Map<String, Object> params = new HashMap<>();
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_TOKEN");
        OkGoUtils.getInstance().upJsonHasHeader("https://api.example/intelligencewxxcxV2/weather/getWeatherWarninfo", headers, null, "v1", Utils.mapToJson(params), new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply passes through Utils.splicingResultJson before parsing; Gson returns
                // null when the text holds no JSON, and the null check below turns that into a
                // failure.
                String json = Utils.splicingResultJson(response);
                Gson gson = new Gson();
                WeatherWarningBean bean = gson.fromJson(json, WeatherWarningBean.class);
                if (bean != null && bean.getData() != null) {
                    List<WeatherWarningBean.DataDTO> data = bean.getData();
                    // Example: a list of three warnings delivers only element 0. An empty list and
                    // a missing data field both end in loadFailure(null), with no message.
                    if (data != null && !data.isEmpty()) {
                        WeatherWarningBean.DataDTO dto = data.get(0);
                        listener.loadSuccess(dto);
                    } else {
                        listener.loadFailure(null);
                    }
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Server-side errors forward their message, while the network case below passes
                // null instead.
                listener.loadFailure(msg);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                // No retry count is kept, so each token error issues one more request with the
                // same listener.
                super.onErrorToken();
                // request again after a token error
                initWeatherWaringInfo(listener);
            }
        });
    }

    /**
     * The coordinates, the northeast corner and forecastHour are sent as string fields named after
     * the parameters. They are effectively final, so the token retry below can resend them
     * unchanged.
     */
    @Override
    public void initWeatherReportInfo(final String lon, final String lat, String northeastLon, String northeastLat, String forecastHour, final IBaseListListener<WeatherReportBean.DataDTO> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("northeastLon", northeastLon);
        params.put("northeastLat", northeastLat);
        params.put("forecastHour", forecastHour);
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_TOKEN");
        OkGoUtils.getInstance().upJsonHasHeader("https://api.example/intelligencewxxcxV2/weather/getWeatherReportInfo", headers, null, "v1", Utils.mapToJson(params), new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                String json = Utils.splicingResultJson(response);
                Gson gson = new Gson();
                WeatherReportBean bean = gson.fromJson(json, WeatherReportBean.class);
                // Unlike the warning call, any parsed reply counts as success, even when its data
                // list is null or empty, so listeners must handle a null list.
                if (bean != null) {
                    List<WeatherReportBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                listener.loadFailure(msg);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // request again after a token error
                initWeatherReportInfo(lon, lat, northeastLon, northeastLat, forecastHour, listener);
            }
        });
    }
}
