/*
 * Fetches the video list with a GET request carrying the start time, end time and type, and
 * converts the response into listener calls. The body is passed through Utils.splicingResultJson
 * and parsed with Gson, without the logging that AudioModel does. loadSuccess fires only when the
 * bean and its data are non-null; otherwise loadFailure(null) is called. onError forwards the
 * server's message.
 */
package com.belrero.shandonggst.module.video.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.video.bean.VideoListBean;
import com.belrero.shandonggst.module.video.contract.VideoContract;

import java.util.HashMap;
import java.util.Map;

public class VideoModel implements VideoContract.IVideoModel {
    @Override
    public void initVideoList(String staTime, String endTime, String type, IBaseObjectListener<VideoListBean> listener) {
        Map<String,Object> params = new HashMap<>();
        params.put("staTime",staTime);
        params.put("endTime",endTime);
        params.put("type",type);

        // Shares this endpoint with AudioModel; the caller's type argument is the only query value
        // that differs between the two fragments' requests.
        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/uploadVideo/query", null, params, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String newResult = Utils.splicingResultJson(result);
                // An empty response makes Gson return null, which the check below reports as
                // loadFailure(null).
                VideoListBean videoListBean = new Gson().fromJson(newResult,VideoListBean.class);
                if (videoListBean != null && videoListBean.getData() != null){
                    listener.loadSuccess(videoListBean);
                }else listener.loadFailure(null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                listener.loadFailure(errorMsg);
            }

            // onErrorNet goes to loadFailure(null), which carries no message. onErrorToken does not
            // notify the listener.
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
