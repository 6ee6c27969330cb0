/*
 * Searches toll stations by brand name, station name or both and returns the matches through an
 * IBaseListListener. Headers are built as in the other estimate models, and a filter becomes a
 * query parameter only when it is not empty. Parsing sits in a try block, so a malformed body is
 * reported as the no-data message instead of throwing from the callback. Empty or missing data is
 * reported as a failure, and a token error repeats the search with the same filters.
 */
package com.belrero.shandonggst.module.estimate.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateStationBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateStationContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostEstimateStationModel implements CostEstimateStationContract.ICostEstimateStationModel {
    @Override
    public void getStation(String brand_name, String station_name, IBaseListListener<CostEstimateStationBean.DataDTO> listener) {
        HttpHeaders mHeader = new HttpHeaders();
        mHeader.put("session", "YOUR_SESSION_KEY");
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
            mHeader.put("Authorization",
                    UserInfoManager.getInstance().
                            userToken(UserInfoMethod.GET,
                                    "", true));
        } else {
            mHeader.put("Authorization",
                    UserInfoManager.getInstance().
                            visitToken(UserInfoMethod.GET,
                                    "", true));
        }
        Map<String, Object> params = new HashMap<>();
        // Empty filters are left out instead of being sent blank; when both are empty the request
        // carries no parameters.
        if (!TextUtil.isEmpty(brand_name)) {
            params.put("brandName", brand_name);
        }
        if (!TextUtil.isEmpty(station_name)) {
            params.put("stationName", station_name);
        }
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/traffic/stationfind", mHeader, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    CostEstimateStationBean bean = new Gson().fromJson(result, CostEstimateStationBean.class);
                    if (bean != null && bean.getData() != null) {
                        List<CostEstimateStationBean.DataDTO> list = bean.getData();
                        // A non-empty list goes to loadSuccess, an empty list fails with the
                        // no-data message, and a missing bean or data fails with a null warning.
                        if (list == null || list.isEmpty()) {
                            listener.loadFailure("暂无数据");
                        } else {
                            listener.loadSuccess(list);
                        }
                    } else {
                        listener.loadFailure(null);
                    }
                } catch (Exception ignored) {
                    // Any exception from parsing or from the listener's own success handling ends
                    // up here, because loadSuccess also runs inside the try.
                    listener.loadFailure("暂无数据");
                }
            }

            @Override
            public void onError(String warn) {
                super.onError(warn);
                listener.loadFailure(warn);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Retries with the same arguments and listener; the headers are rebuilt from
                // UserInfoManager on each call.
                getStation(brand_name, station_name, listener);
            }
        });
    }
}
