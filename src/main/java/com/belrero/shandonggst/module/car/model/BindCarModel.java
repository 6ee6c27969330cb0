/*
 * Sends the add-vehicle request as a JSON body through the shared OkGo helper and reports the
 * result through the given listener. The five arguments go in under their own names, next to two
 * fixed fields. The reply is parsed with Gson, and only a parsed reply whose code equals P00000,
 * ignoring case, reaches loadSuccess. Anything else, including helper errors, goes to loadFailure.
 */
package com.belrero.shandonggst.module.car.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.module.car.bean.BindCarBean;
import com.belrero.shandonggst.module.car.contract.BindCarContract;

import java.util.HashMap;
import java.util.Map;

public class BindCarModel implements BindCarContract.IBindCarModel {

    @Override
    public void bindCar(String engineNo, String vin, String vehiclePlate, String vehiclePlateColor, String hpzl, IBaseObjectListener<BindCarBean> listener) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Arguments are stored as given, so a null argument still goes into the map under its key.
        paramsMap.put("engineNo", engineNo);
        paramsMap.put("vin", vin);
        paramsMap.put("vehiclePlate", vehiclePlate);
        paramsMap.put("vehiclePlateColor", vehiclePlateColor);
        paramsMap.put("hpzl", hpzl);
        // bindSource and status are the same for every bind request; only the five arguments vary.
        paramsMap.put("bindSource", "APP");
        paramsMap.put("status", "1");

        OkGoUtils.getInstance().upJson("https://app-service.example/appserver/api/user/addVehicle", paramsMap, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BindCarBean bindCarBean = new Gson().fromJson(result, BindCarBean.class);
                if (bindCarBean != null && "P00000".equalsIgnoreCase(bindCarBean.getCode())) {
                    listener.loadSuccess(bindCarBean);
                } else {
                    // A reply with another code yields its msg field. A reply that does not parse
                    // to an object yields the raw text instead.
                    listener.loadFailure(bindCarBean != null ? bindCarBean.getMsg() : result);
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // The helper's error text is forwarded unchanged.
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
