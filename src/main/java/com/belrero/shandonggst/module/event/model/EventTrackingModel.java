/*
 * Sends one tracking event by copying a Bundle into a map, posting it as JSON and handing the
 * response or error to the given listener.
 */
package com.belrero.shandonggst.module.event.model;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.ApiManager;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.module.event.contract.EventTrackingContract;

public class EventTrackingModel implements EventTrackingContract.IEventTrackingModel {

    @Override
    public void setEventTracking(Bundle params, IBaseObjectListener<Object> listener) {
        // Every bundle entry is sent as one JSON field.
        Map<String, Object> map = new HashMap<>();
        // params must not be null; each key is copied with its value unchanged, and the HashMap
        // keeps no key order.
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        // The request goes to ApiManager.EVENT_TRACKING with "v1" as the third argument; the
        // result string or error message reaches the listener unchanged.
        OkGoUtils.getInstance().upJson(ApiManager.EVENT_TRACKING, map, "v1", new OnResultListener() {
            @Override
            public void onSuccess(String result) {
                listener.loadSuccess(result);
            }

            @Override
            public void onError(String error) {
                listener.loadFailure(error);
            }
        });
    }

}
