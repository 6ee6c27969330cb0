/*
 * Loads the charging piles of one station. It sends the station id and the caller's position with
 * a session header, parses the spliced reply with Gson and passes the data list to an
 * IBaseListListener. Server and network errors both end in loadFailure(null). A token error runs
 * the base handling and then repeats the same request with the same arguments and listener.
 */
package com.belrero.shandonggst.module.servicearea.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationPileBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingPileContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电桩
 */
public class ServiceChargingPileModel implements ServiceChargingPileContract.IServiceChargingPileModel {
    @Override
    public void initChargingStationPile(String stationId, double lng, double lat, IBaseListListener<ChargingStationPileBean.DataDTO> listener) {
        // lat and lng go into the query map as boxed Doubles, and stationId goes in as given, even
        // when null.
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("stationId", stationId);
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        OkGoUtils.getInstance().getHasHeader("https://service.example/intelligencewxxcxV2/serviceareaSupport/queryChargeDetail", headers, map, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String json = Utils.splicingResultJson(result);
                ChargingStationPileBean bean = new Gson().fromJson(json, ChargingStationPileBean.class);
                // A null data part is a failure, but an empty list still goes to loadSuccess, so
                // the listener must handle a station with no piles.
                if (bean != null && bean.getData() != null) {
                    List<ChargingStationPileBean.DataDTO> data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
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
                initChargingStationPile(stationId,lng,lat,listener);
            }
        });
    }
}
