/*
 * Issues the two HTTP GET calls of the rescue feature through OkGoUtils and turns each response
 * string into beans before calling the listener. The point lookup parses in two stages: first as
 * OneKeyHelpBean, and if Gson rejects that shape, as OneKeyHelpEmptyBean, so one endpoint yields
 * three outcomes: has data, no data, or failure. The submit call sends every form value as a query
 * parameter and parses the reply straight into OneKeyHelpSubmitBean. Holds no state; each call
 * builds a fresh parameter map and fresh Gson instances.
 */
package com.belrero.shandonggst.module.help.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpEmptyBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpSubmitBean;
import com.belrero.shandonggst.module.help.contract.OneKeyHelpContract;
import com.belrero.shandonggst.module.help.listener.IOneKeyHelpListener;

import java.util.HashMap;
import java.util.Map;

public class OneKeyHelpModel implements OneKeyHelpContract.IOneKeyHelpModel{

    /**
     * 校验当前定位是否在高速内
     * @param lng
     * @param lat
     */
    @Override
    public void checkLocationInRoad(double lng, double lat, IOneKeyHelpListener listener) {
        // The server expects the keys lngX and latY; the map holds the coordinates as boxed Double
        // values.
        Map<String,Object> params = new HashMap<>();
        params.put("lngX", lng);
        params.put("latY", lat);
        // Callbacks arrive through OnResultListener; each override calls super first, so the base
        // handling still runs.
        OkGoUtils.getInstance().get("https://api.example/intelligencewxxcxV2/reference/getPointInfo", null, params, "v1", new OnResultListener(){
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Both parse attempts read this same processed string, so it is computed once,
                // outside the try.
                String data = Utils.splicingResultJson(result);
                try {
                    OneKeyHelpBean bean = new Gson().fromJson(data, OneKeyHelpBean.class);
                    // A null bean from Gson, or a reply without data, counts as a failure and
                    // carries no message.
                    if (bean!=null && bean.getData()!=null){
                        OneKeyHelpBean.DataDTO dataDTO = bean.getData();
                        listener.loadSuccessHasData(dataDTO);
                    }else {
                        listener.loadFailure(null);
                    }
                }catch (JsonSyntaxException e){
                    OneKeyHelpEmptyBean bean = new Gson().fromJson(data, OneKeyHelpEmptyBean.class);
                    if (bean!=null&&bean.getData()!=null){
                        listener.loadSuccessNoData(bean.getData());
                    }else {
                        listener.loadFailure(null);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // The server message is forwarded unchanged, and the presenter displays it.
                listener.loadFailure(msg);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // A network failure carries no text, so null is forwarded.
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                // Only the base handler runs; the listener gets no callback in this case.
                super.onErrorToken();
            }
        });
    }

    @Override
    public void submitOneKeyHelp(String wxOpenId, String phone, String caseType, String caseLocationRoute, String caseLocationMileage, String contactPhone, String informerPhone, double lat, double lng, String id, String orgId, String orgName, IBaseObjectListener<OneKeyHelpSubmitBean> listener) {
        // All twelve values go into one map as query parameters; lat and lng become boxed Doubles.
        Map<String,Object> params = new HashMap<>();
        params.put("wxOpenId", wxOpenId);
        params.put("phone", phone);
        params.put("caseType", caseType);
        params.put("caseLocationRoute", caseLocationRoute);
        params.put("caseLocationMileage", caseLocationMileage);
        params.put("contactPhone", contactPhone);
        params.put("informerPhone", informerPhone);
        //纬度
        params.put("lat", lat);
        //经度
        params.put("lng", lng);
        params.put("id", id);
        //组织机构id
        params.put("orgId", orgId);
        //组织机构名称
        params.put("orgName", orgName);
        OkGoUtils.getInstance().get("https://api.example/intelligencewxxcxV2/rescue/rescueInfo", null, params, "v1", new OnResultListener(){
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson ignores reply keys other than msg, and a missing msg leaves that field
                // null.
                listener.loadSuccess(new Gson().fromJson(Utils.splicingResultJson(result), OneKeyHelpSubmitBean.class));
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
                // As in the lookup, no listener callback follows a token error.
                super.onErrorToken();
            }
        });
    }
}
