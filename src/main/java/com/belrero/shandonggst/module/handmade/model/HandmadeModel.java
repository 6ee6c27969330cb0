/*
 * Loads the handmade home data near a position. It builds session and Authorization headers, sends
 * the two coordinates as query parameters in a GET through getHasHeader, and maps the callback
 * outcome onto the listener. A parsed bean with non-null data goes to loadSuccess. A null bean,
 * null data or a network error gives loadFailure(null), and onError forwards its message.
 */
package com.belrero.shandonggst.module.handmade.model;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.handmade.contract.HandmadeContract;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;

import java.util.HashMap;
import java.util.Map;

public class HandmadeModel implements HandmadeContract.IHandmadeModel {

    @Override
    public void initHandmade(double lon, double lat, IBaseObjectListener<HandmadeHomeBean.DataDTO> listener) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("session", "YOUR_SESSION_ID");
        // The Authorization value is the user token when the logged-in check returns true and the
        // visit token otherwise. Both are read from UserInfoManager with UserInfoMethod.GET.
        if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
            headers.put("Authorization", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", true));
        } else {
            headers.put("Authorization", UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", true));
        }
        Map<String, Object> map = new HashMap<>();
        // Whatever the parameter names say, the first method argument is sent as lat and the
        // second as lng. HandmadePresenter passes its arguments through in the same order, so the
        // view's first argument ends up as lat, which matches the contract's declared order.
        map.put("lat", lon);
        map.put("lng", lat);
        String url = "https://service.example/intelligencewxxcxV2/handMade/find";
        OkGoUtils.getInstance().getHasHeader(url, headers, map, "v1", new OnResultListener() {

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                String resultJson = Utils.splicingResultJson(value);
                HandmadeHomeBean bean = new Gson().fromJson(resultJson, HandmadeHomeBean.class);
                if (bean != null && bean.getData() != null) {
                    HandmadeHomeBean.DataDTO data = bean.getData();
                    listener.loadSuccess(data);
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.loadFailure(message);
            }

            // A network error gives loadFailure(null). Token errors are handled only by the base
            // listener.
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
