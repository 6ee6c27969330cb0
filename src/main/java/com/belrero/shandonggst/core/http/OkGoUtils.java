/*
 * Acts as the public entry point for HTTP calls. Each method first checks connectivity, then
 * builds an OkGo GET, POST, PUT or DELETE request and hands headers, parameters and execution to
 * OkGoAssistUtils in that order. Results go to the given OnResultListener. init stores the context
 * that every request uses for the network check and as its cancel tag. Methods without a headers
 * argument get generated signed headers, while HasHeader variants send the given headers when they
 * are non-null.
 */
package com.belrero.shandonggst.core.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.NetUtils;
import com.belrero.shandonggst.core.util.Utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGoUtils {

    /**
     * Shared instance created on the first getInstance call and returned on later calls.
     */
    public static OkGoUtils okGoUtils;

    public static OkGoUtils getInstance() {
        if (okGoUtils == null) {
            synchronized (OkGoUtils.class) {
                okGoUtils = new OkGoUtils();
            }
        }
        return okGoUtils;
    }

    /**
     * Set by init and used by every request. Because requests are tagged with this context, cancel
     * cancels them only when it is given this same object.
     */
    Context mContext;

    public void init(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * get统一请求方法
     */
    public void get(String url, String jsonKey, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        // When there is no network, the listener gets onErrorNet and no request is built. A
        // non-null jsonKey sends params as one JSON-valued parameter, and a null jsonKey sends
        // each entry separately.
        if (!checkNetWorkState(mContext, onResultListener)) {
            L.d("===== 【网络已断开】 ======");
            return;
        }
        GetRequest request = OkGo.get(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, jsonKey, params);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * get统一请求方法
     */
    public void getHasHeader(String url, HttpHeaders headers, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        // Non-null headers replace the generated set entirely, and params are always sent as
        // separate entries.
        GetRequest request = OkGo.get(url);
        OkGoAssistUtils.getInstance().addHeaders(headers, request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, null, params);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post统一请求方法
     */
    public void post(String url, String jsonKey, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        // Sends params as form parameters, or as one JSON-valued parameter when jsonKey is set,
        // with no raw body.
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, jsonKey, params, null);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post统一请求方法
     */
    public void post(String url, String jsonKey, Map<String, Object> params, String upJson, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        // Adds params by the jsonKey rule and, when upJson is non-empty, also sets it as the raw
        // body of the same request.
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, jsonKey, params, upJson);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post统一请求方法
     */
    public void postHasHeader(String url, HttpHeaders headers, Map<String, Object> params, String timestamp, boolean isPerson,
                              OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        // isPerson is passed through to addHeaders together with the given headers.
        OkGoAssistUtils.getInstance().addHeaders(headers, request, mContext, timestamp, isPerson);
        OkGoAssistUtils.getInstance().addBodyParam(request, null, params, null);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post统一请求方法
     */
    public void postHasHeader(String url, HttpHeaders headers, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(headers, request, mContext, timestamp, false);
        OkGoAssistUtils.getInstance().addBodyParam(request, null, params, null);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post统一请求方法
     */
    public void postHasHeaderAndFile(String url, HttpHeaders headers, Map<String, Object> params, String fileKey, List<File> files, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(headers, request, mContext, timestamp, false);
        OkGoAssistUtils.getInstance().addBodyParam(request, null, params, null);

        // Files are attached under fileKey only for a non-empty list. A null or empty list sends
        // only the params.
        if (files != null && !files.isEmpty()) {
            request.addFileParams(fileKey, files);
        }

        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post  json 统一请求方法
     */
    public void upJson(String url, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        // params is added twice: once as separate parameters and once, converted by
        // Utils.mapToJson, as the JSON body.
        OkGoAssistUtils.getInstance().addBodyParam(request, null, params, Utils.mapToJson(params));
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post  json 统一请求方法
     */
    public void upJsonHasHeader(String url, HttpHeaders headers, Map<String, Object> params, String upTime, String json, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(headers, request, mContext, upTime, false);
        // Only json becomes the body, and upTime is passed on only as the timestamp argument.
        OkGoAssistUtils.getInstance().addBodyParam(request, null, null, json);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post  json 统一请求方法
     */
    public void upJsonForJson(String url, String json, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        // The caller's ready-made json string is the whole body, and no parameters are added.
        OkGoAssistUtils.getInstance().addBodyParam(request, null, null, json);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * put  统一请求方法
     */
    public void put(String url, String jsonKey, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        // Uses the same jsonKey rule as get and post, applied to a PUT request.
        PutRequest request = OkGo.put(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, jsonKey, params, null);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * post 上传 统一请求方法
     */
    public void upload(String url, String fileKey, List<File> files, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        PostRequest request = OkGo.post(url);
        // Sends generated headers and files only, with no other parameters.
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);

        if (files != null && !files.isEmpty()) {
            request.addFileParams(fileKey, files);
        }

        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * Delete 统一请求方法
     */
    public void Delete(String url, String jsonKey, Map<String, Object> params, String timestamp, OnResultListener onResultListener) {
        if (!checkNetWorkState(mContext, onResultListener)) {
            return;
        }
        // Uses the same jsonKey rule as get and post, applied to a DELETE request.
        DeleteRequest request = OkGo.delete(url);
        OkGoAssistUtils.getInstance().addHeaders(request, mContext, timestamp);
        OkGoAssistUtils.getInstance().addBodyParam(request, jsonKey, params, null);
        OkGoAssistUtils.getInstance().requestExecute(mContext, request, onResultListener, url);
    }

    /**
     * cancel
     */
    public void cancel(Context context) {
        // Cancels queued and running calls on OkGo's client whose tag equals the given context.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), context);
    }


    /**
     * 检查网络
     */
    private static boolean checkNetWorkState(Context context, OnResultListener onResultListener) {
        // Notifies onErrorNet and returns false when NetUtils reports no network, so each caller
        // stops before building a request.
        if (!NetUtils.isNetworkAvailable(context)) {
            if (onResultListener != null) {
                onResultListener.onErrorNet();
            }
            return false;
        }
        return true;
    }

}
