/*
 * Loads the list of province (brand) entries for the fare estimate screen and passes it to an
 * IBaseListListener. It sends the same session and Authorization headers as the other estimate
 * models but no query parameters. Utils.splicingResultJson reshapes the raw response before Gson
 * parses it. loadSuccess is only called with a non-empty list, and a token error triggers the same
 * request again.
 */
package com.belrero.shandonggst.module.estimate.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateProvinceBean;
import com.belrero.shandonggst.module.estimate.contract.CostEstimateProvinceContract;

import java.util.List;

public class CostEstimateProvinceModel implements CostEstimateProvinceContract.ICostEstimateProvinceModel {
    @Override
    public void getProvince(IBaseListListener<CostEstimateProvinceBean.DataDTO> listener) {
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
        OkGoUtils.getInstance().getHasHeader("https://gateway.example/intelligencewxxcxV2/traffic/getBrandByStationName", mHeader, null, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the output of Utils.splicingResultJson is parsed, so
                // CostEstimateProvinceBean has to match that output rather than the raw body.
                String json = Utils.splicingResultJson(result);
                CostEstimateProvinceBean bean = new Gson().fromJson(json, CostEstimateProvinceBean.class);
                if (bean != null && bean.getData() != null) {
                    List<CostEstimateProvinceBean.DataDTO> list = bean.getData();
                    // There are three outcomes: a non-empty list goes to loadSuccess, an empty
                    // list fails with the no-data message, and a missing bean or data fails with a
                    // null warning.
                    if (list == null || list.isEmpty()) {
                        listener.loadFailure("暂无数据");
                    } else {
                        listener.loadSuccess(list);
                    }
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
                // Retries with the same listener; the headers are rebuilt, so a token stored after
                // the error is picked up.
                getProvince(listener);
            }
        });
    }
}
