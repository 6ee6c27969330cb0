/*
 * Fetches toll-station and subscription data from the backend through OkGoUtils and hands the
 * parsed results to the presenter's listeners. Each reply is passed through
 * Utils.splicingResultJson, parsed with Gson into a bean, and reported as either loadSuccess or
 * loadFailure. Network errors are reported with a null message. A token error re-issues the same
 * call with the same listener. The listing call and the cancel call share deliverSubscribeList, so
 * both report the same list type.
 */
package com.belrero.shandonggst.module.subscribe.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.ApiManager;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.subscribe.bean.StationAllBean;
import com.belrero.shandonggst.module.subscribe.contract.SubscribeRoadContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeRoadModel implements SubscribeRoadContract.ISubscribeRoadModel {
    /**
     * Stations are reported only when the list is non-empty. An empty or missing data list goes to
     * loadFailure with a fixed message, so the view's error path also covers "no stations".
     */
    @Override
    public void getAllStation(IBaseListListener<StationAllBean.DataDTO> listListener) {
        OkGoUtils.getInstance().get("https://api.example/intelligencewxxcxV2/manorJtMap/findAllStations", null, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                String resultJson = Utils.splicingResultJson(response);
                StationAllBean stationAllBean = new Gson().fromJson(resultJson, StationAllBean.class);
                if (stationAllBean != null) {
                    List<StationAllBean.DataDTO> list = stationAllBean.getData();
                    if (list != null && !list.isEmpty()) {
                        listListener.loadSuccess(list);
                    } else {
                        listListener.loadFailure("暂无收费站数据");
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                listListener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // The message is null rather than text, so the view has to accept a null error for
                // a network failure.
                listListener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Each token error sends the identical request again with the same listener. The
                // listener is called only when a later attempt succeeds or fails another way.
                getAllStation(listListener);
            }
        });
    }

    /**
     * Station and time are sent as a JSON body. Success needs a parsed bean whose data
     * TextUtil.isEmpty does not treat as empty.
     */
    @Override
    public void addSubscribe(String station, String time, IBaseObjectListener<StationAddSubscribeBean> objectListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("station", station);
        map.put("time", time);
        OkGoUtils.getInstance().upJson("https://api.example/intelligencewxxcxV2/subscribe/addSubscribe", map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                String resultJson = Utils.splicingResultJson(response);
                StationAddSubscribeBean addSubscribeBean = new Gson().fromJson(resultJson, StationAddSubscribeBean.class);
                // A reply that parses but has empty data fails with a null message. That is the
                // same signal a network error gives, so the two can't be told apart by the
                // message.
                if (addSubscribeBean != null && !TextUtil.isEmpty(addSubscribeBean.getData())) {
                    objectListener.loadSuccess(addSubscribeBean);
                } else {
                    objectListener.loadFailure(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                objectListener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                objectListener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // The retry reuses the station, time and listener captured by this callback.
                addSubscribe(station, time, objectListener);
            }
        });
    }

    @Override
    public void cancelSubscribe(String subscribeId, IBaseListListener<StationSubscribeListBean.DataDTO> listListener) {
        // The reply carries the subscriptions that remain.
        Map<String, Object> map = new HashMap<>();
        map.put("id", subscribeId);
        // The id goes out as a form parameter to ApiManager.CANCEL_SUBSCRIBE_STATION. Only
        // onSuccess and onError are overridden here, so listListener hears about only those two
        // outcomes.
        OkGoUtils.getInstance().post(ApiManager.CANCEL_SUBSCRIBE_STATION, null, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                deliverSubscribeList(response, listListener);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                listListener.loadFailure(error);
            }
        });
    }

    /**
     * Unlike getAllStation, an empty data list still goes to loadSuccess; only a null bean or null
     * data reaches loadFailure(null). For example, cancelling the last subscription can deliver an
     * empty list as a success.
     */
    private void deliverSubscribeList(String response, IBaseListListener<StationSubscribeListBean.DataDTO> listListener) {
        StationSubscribeListBean bean = new Gson().fromJson(Utils.splicingResultJson(response), StationSubscribeListBean.class);
        if (bean != null && bean.getData() != null) {
            listListener.loadSuccess(bean.getData());
        } else {
            listListener.loadFailure(null);
        }
    }

    @Override
    public void getSubscribeList(IBaseListListener<StationSubscribeListBean.DataDTO> listListener) {
        // No query or header maps are passed. Loading, network and token handling match
        // getAllStation, including the unbounded retry on token errors.
        OkGoUtils.getInstance().get(ApiManager.GET_SUBSCRIBE_LIST, null, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                deliverSubscribeList(response, listListener);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                listListener.loadFailure(error);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listListener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                getSubscribeList(listListener);
            }
        });
    }
}
