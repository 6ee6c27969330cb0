/*
 * Requests a toll fare estimate for an entry station, exit station and vehicle type and hands the
 * parsed result to the caller's listener. Each call builds fresh headers, putting either the
 * logged-in user's token or the visitor token into Authorization. It then issues a GET through
 * OkGoUtils with the three values as query parameters. The OnResultListener callbacks turn each
 * outcome into loadSuccess or loadFailure, except a token error, which repeats the whole call.
 */
package com.belrero.shandonggst.module.estimate.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateContract;

import java.util.HashMap;
import java.util.Map;

public class CostEstimateModel implements CostEstimateContract.ICostEstimateModel {
    @Override
    public void doCostEstimate(String en_station_id, String ex_station_id, String vehicle_type,
                               IBaseObjectListener<CostEstimateBean.DataDTO> listener) {
        HttpHeaders mHeader = new HttpHeaders();
        mHeader.put("session", "YOUR_SESSION_KEY");
        // Login state, read with UserInfoMethod.GET, decides whether the user token or the visitor
        // token goes into Authorization.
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
        params.put("en_station_id", en_station_id);
        params.put("ex_station_id", ex_station_id);
        params.put("vehicle_type", vehicle_type);
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/traffic/predictionMoney", mHeader, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CostEstimateBean bean = new Gson().
                        fromJson(result, CostEstimateBean.class);
                // A response that parses but has no data object is reported as a failure with a
                // null warning, the same as a network error.
                if (bean != null && bean.getData() != null) {
                    CostEstimateBean.DataDTO dataDTO = bean.getData();
                    listener.loadSuccess(dataDTO);
                } else {
                    listener.loadFailure(null);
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
                // Calling the method again rebuilds the headers from UserInfoManager, so the retry
                // uses whatever token is stored by then; the same listener receives the final
                // result.
                doCostEstimate(en_station_id, ex_station_id, vehicle_type, listener);
            }
        });
    }
}
