/*
 * Runs the two subscription requests for the station screen and turns each response into a
 * callback on the given listener. Each method hands OkGoUtils a request plus an OnResultListener
 * whose overrides first call the base handler, then parse the response text with Gson or report
 * failure. Success carries the parsed bean. Request and network errors go to loadFailure, the
 * latter with a null message.
 */
package com.belrero.shandonggst.module.station.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.contract.StationInfoContract;

import java.util.HashMap;
import java.util.Map;

public class StationInfoModel implements StationInfoContract.IStationInfoModel {

    /**
     * 获取我的订阅
     *
     * @param listener
     */
    @Override
    public void initSubscribeList(final IBaseObjectListener<StationSubscribeListBean> listener) {
        // Sends a request with no parameter map; the anonymous callback below is the only way a
        // result reaches the listener.
        OkGoUtils.getInstance().get("https://station.example/intelligencewxxcxV2/subscribe/querySubscribeList", null, null, "v1", new OnResultListener() {

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only non-empty response text is parsed; for empty text the listener receives
                // neither loadSuccess nor loadFailure.
                if (!TextUtil.isEmpty(result)) {
                    // The raw response passes through Utils.splicingResultJson, and Gson parses
                    // the text it returns.
                    String resultJson = Utils.splicingResultJson(result);
                    StationSubscribeListBean subscribeListBean = new Gson().fromJson(resultJson, StationSubscribeListBean.class);
                    listener.loadSuccess(subscribeListBean);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The error text is handed to the listener unchanged, so the presenter can show it
                // to the user.
                listener.loadFailure(result);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // A network failure has no message, so listeners must accept a null argument to
                // loadFailure.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                // Token errors are left to the base handler alone, and the listener gets no call
                // for them.
                super.onErrorToken();
            }
        });
    }

    /**
     * 添加订阅
     *
     * @param station  站id
     * @param time     时间戳
     * @param listener
     */
    @Override
    public void addSubscribe(String station, String time, IBaseObjectListener<StationAddSubscribeBean> listener) {
        // Both values go in as given, including null, under the keys station and time.
        Map<String, Object> params = new HashMap<>();
        params.put("station", station);
        params.put("time", time);
        OkGoUtils.getInstance().post("https://station.example/intelligencewxxcxV2/subscribe/addSubscribe", null, params, "v1", new OnResultListener() {

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String resultJson = Utils.splicingResultJson(result);
                StationAddSubscribeBean addSubscribeBean = new Gson().fromJson(resultJson, StationAddSubscribeBean.class);
                // A bean counts as a success only when its data text is non-empty. For example, a
                // parsed response with empty data becomes loadFailure(null), so loadSuccess always
                // receives a non-null bean with non-empty data.
                if (addSubscribeBean == null || TextUtil.isEmpty(addSubscribeBean.getData())) {
                    listener.loadFailure(null);
                    return;
                }
                listener.loadSuccess(addSubscribeBean);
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
