/*
 * Queries point information for a coordinate pair with a GET through OkGoUtils and reports the
 * outcome through an IBaseObjectListener. The response text passes through
 * Utils.splicingResultJson and is then parsed by Gson into MyLocationBean. Only a reply with data
 * and a company list counts as success. Every other outcome, including transport errors, calls
 * loadFailure with null, so callers never receive an error message. A token error repeats the
 * whole call with the same arguments and listener.
 */
package com.belrero.shandonggst.module.location.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.location.bean.MyLocationBean;
import com.belrero.shandonggst.module.location.contract.MyLocationContract;

import java.util.HashMap;
import java.util.Map;

public class MyLocationModel implements MyLocationContract.IMyLocationModel {

    @Override
    public void getMyLocation(String x, String y, IBaseObjectListener<MyLocationBean.DataDTO> iBaseObjectListener) {
        // x and y are sent unchanged as strings under lngX and latY.
        Map<String, Object> params = new HashMap<>();
        params.put("lngX", x);
        params.put("latY", y);
        OnResultListener resultListener = new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                String result = Utils.splicingResultJson(s);
                L.d(result);

                MyLocationBean bean = new Gson().fromJson(result, MyLocationBean.class);
                // A null bean, null data or null company list each ends in loadFailure(null). For
                // example, a reply with data but no belCompInfo key fails.
                if (bean != null) {
                    MyLocationBean.DataDTO dataDTO = bean.getData();
                    if (dataDTO != null) {
                        if (dataDTO.getBelCompInfo() !=null){
                            iBaseObjectListener.loadSuccess(dataDTO);
                        }else {
                            iBaseObjectListener.loadFailure(null);
                        }
                    } else {
                        iBaseObjectListener.loadFailure(null);

                    }
                } else {
                    iBaseObjectListener.loadFailure(null);
                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                iBaseObjectListener.loadFailure(null);
            }

            @Override
            public void onErrorNet() {
                // A network error gives loadFailure(null).
                super.onErrorNet();
                iBaseObjectListener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Re-issues the same request with the same coordinates and listener, so the
                // listener hears nothing until that new request completes.
                getMyLocation(x, y, iBaseObjectListener);

            }
        };
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/reference/getPointInfo", null, params, "v1", resultListener);

    }
}
