/*
 * Fetches the audio list with a GET request whose query carries the start time, end time and type,
 * and turns the response into listener calls. A successful body is passed through
 * Utils.splicingResultJson, logged and parsed with Gson. loadSuccess is called only when both the
 * bean and its data list are non-null; otherwise loadFailure(null) is called. Server errors
 * forward their message to loadFailure.
 */
package com.belrero.shandonggst.module.video.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.video.bean.AudioListBean;
import com.belrero.shandonggst.module.video.contract.AudioContract;

import java.util.HashMap;
import java.util.Map;

public class AudioModel implements AudioContract.IAudioModel {
    @Override
    public void initAudioList(String staTime, String endTime, String type, IBaseObjectListener<AudioListBean> listener) {
        Map<String,Object> params = new HashMap<>();
        params.put("staTime",staTime);
        params.put("endTime",endTime);
        params.put("type",type);

        // VideoModel calls the same endpoint; among the two fragments' requests, only the type
        // value differs.
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/uploadVideo/query", null, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                String newResult = Utils.splicingResultJson(result);
                L.d(newResult);
                // Gson returns null for empty input, which the check below turns into
                // loadFailure(null).
                AudioListBean audioListBean = new Gson().fromJson(newResult,AudioListBean.class);
                if (audioListBean != null && audioListBean.getData() != null){
                    listener.loadSuccess(audioListBean);
                }else listener.loadFailure(null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                listener.loadFailure(errorMsg);
            }

            // Network errors are reported as a failure with a null message. Token errors never call
            // the listener.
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
