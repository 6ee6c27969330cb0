/*
 * Sends the unbind request for one plate as a JSON body through the shared OkGo helper and turns
 * each outcome into a listener call. A reply counts as success only when it parses and its code
 * equals P00000, ignoring case. Every other reply becomes a failure carrying the server's message.
 */
package com.belrero.shandonggst.module.car.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.module.car.bean.DeleteCarInfoBean;
import com.belrero.shandonggst.module.car.contract.BindCarInfoContract;

import java.util.HashMap;
import java.util.Map;

public class BindCarInfoModel implements BindCarInfoContract.IBindCarInfoModel {

    @Override
    public void deleteCarInfo(String vehiclePlate, IBaseObjectListener<DeleteCarInfoBean> listener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("vehiclePlate", vehiclePlate);
        // The status field is sent as an integer, not a string.
        paramsMap.put("status", 5);

        OkGoUtils.getInstance().upJson("https://app-service.example/appserver/api/user/unbindVehicle", paramsMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DeleteCarInfoBean bindCarBean = new Gson().fromJson(result, DeleteCarInfoBean.class);
                // If parsing gives null, as with an empty body, the raw response text is passed to
                // loadFailure in place of a message.
                if (bindCarBean != null && "P00000".equalsIgnoreCase(bindCarBean.getCode())) {
                    listener.loadSuccess(bindCarBean);
                } else {
                    listener.loadFailure(bindCarBean != null ? bindCarBean.getMsg() : result);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The helper's error text is passed through unchanged.
                listener.loadFailure(result);
            }

            // A network error gives loadFailure(null). Token errors reach only the base handling.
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
