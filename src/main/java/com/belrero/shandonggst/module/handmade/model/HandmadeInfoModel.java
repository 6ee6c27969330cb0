/*
 * Fetches the detail of one handmade service by id with a GET request and reduces the response to
 * a single DataDTO. The OnResultListener callbacks translate the request outcome into the
 * listener. On success the first data entry is delivered. A null bean, an empty or null data list,
 * or a network error gives loadFailure(null). A server error passes its message through onError.
 */
package com.belrero.shandonggst.module.handmade.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.handmade.bean.HandmadeInfoBean;
import com.belrero.shandonggst.module.handmade.contract.HandmadeInfoContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandmadeInfoModel implements HandmadeInfoContract.IHandmadeInfoModel {

    @Override
    public void initHandmadeInfo(String id, IBaseObjectListener<HandmadeInfoBean.DataDTO> listener) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent as the serviceId query parameter. The request goes through get, with null
        // in the place where HandmadeModel hands session and Authorization headers to
        // getHasHeader.
        map.put("serviceId", id);
        String url = "https://service.example/intelligencewxxcxV2/makeservicecontroller/query";
        OkGoUtils.getInstance().get(url, null , map, "v1", new OnResultListener() {

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                // The raw body is reshaped by Utils.splicingResultJson before Gson parses it. Only
                // the first element of data is kept: a list of three entries yields the first, and
                // an empty list becomes loadFailure(null).
                String resultJson = Utils.splicingResultJson(value);
                HandmadeInfoBean bean = new Gson().fromJson(resultJson, HandmadeInfoBean.class);
                if (bean != null) {
                    List<HandmadeInfoBean.DataDTO> list = bean.getData();
                    if (list != null && !list.isEmpty()) {
                        HandmadeInfoBean.DataDTO data = list.get(0);
                        listener.loadSuccess(data);
                    } else {
                        listener.loadFailure(null);
                    }
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.loadFailure(message);
            }

            // A network error gives loadFailure(null). Token errors stop at the base handler.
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
