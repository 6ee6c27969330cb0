/*
 * Builds, signs and runs OkGo requests for OkGoUtils, and turns their outcomes into
 * OnResultListener callbacks. Each request is tagged with a context and gets either the caller's
 * headers or a generated set of token, timestamp, sign, scope, device and Authorization headers,
 * all read from UserInfoManager at build time. Parameters or a JSON body are added next, and
 * execution comes last, because execute sends the request as it stands. A string request calls
 * onLoading when it starts. It then reports the raw body to onSuccess, unless the body contains
 * the 403 marker, or reports a composed text to onError.
 */
package com.belrero.shandonggst.core.http;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.NoBodyRequest;
import com.lzy.okgo.request.base.Request;
import com.belrero.shandonggst.core.manager.UserInfoManager;
import com.belrero.shandonggst.core.manager.UserInfoMethod;
import com.belrero.shandonggst.core.util.ExecutorServiceHelper;
import com.belrero.shandonggst.core.util.L;
import com.belrero.shandonggst.core.util.SignUtil;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.util.ToastUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.core.util.VersionUtils;
import com.belrero.shandonggst.module.splash.bean.VisitTokenBean;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * 辅助类
 */
public class OkGoAssistUtils {

    /**
     * Shared instance created on the first getInstance call and returned on later calls.
     */
    public static OkGoAssistUtils okGoAssistUtils;

    public static OkGoAssistUtils getInstance() {
        if (okGoAssistUtils == null) {
            synchronized (OkGoAssistUtils.class) {
                okGoAssistUtils = new OkGoAssistUtils();
            }
        }
        return okGoAssistUtils;
    }


    /**
     * Null headers make addHeadersPublic generate the signed header set, and in that case the
     * timestamp argument is replaced there.
     */
    public void addHeaders(NoBodyRequest request, Context mContext, String timestamp) {
        addHeadersPublic(null, request, mContext, timestamp, false);
    }

    /**
     * Non-null headers are applied exactly as given, so no token, sign or Authorization header is
     * generated for them.
     */
    public void addHeaders(HttpHeaders headers, NoBodyRequest request, Context mContext, String timestamp) {
        addHeadersPublic(headers, request, mContext, timestamp, false);
    }

    public void addHeaders(BodyRequest request, Context mContext, String timestamp) {
        addHeadersPublic(null, request, mContext, timestamp, false);
    }

    public void addHeaders(HttpHeaders headers, BodyRequest request, Context mContext, String timestamp, boolean isPerson) {
        addHeadersPublic(headers, request, mContext, timestamp, isPerson);
    }

    private void addHeadersPublic(HttpHeaders headers, Request request, Context mContext, String timestamp, boolean isPerson) {
        // The tag lets OkGo.cancelTag with the same context object cancel this request.
        request.tag(mContext);
        if (headers != null) {
            request.headers(headers);
        } else {
            //请求头
            String token = UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", true);
            // The timestamp is overwritten with the current epoch milliseconds, so the timestamp
            // header and the sign input are always the same fresh value.
            timestamp = String.valueOf(System.currentTimeMillis());

            request.headers("token", token);
            request.headers("timestamp", timestamp);
            // The sign is computed from the same token and timestamp values sent in the two
            // headers above, plus a value that SignUtil derives from the request URL.
            request.headers("sign", SignUtil.sign(token, timestamp, SignUtil.chatChar(request.getUrl())));
            request.headers("scope", UserInfoManager.getInstance().tokenScope(UserInfoMethod.GET, ""));
            request.headers("ostype", "android");
            request.headers("appVersion", VersionUtils.getVerName());
            request.headers("deviceID", UserInfoManager.getInstance().deviceId(UserInfoMethod.GET, ""));
            // Authorization carries the user token while loginState is true and the visit token
            // otherwise.
            if (UserInfoManager.getInstance().loginState(UserInfoMethod.GET, false)) {
                request.headers("Authorization", UserInfoManager.getInstance().userToken(UserInfoMethod.GET, "", true));
            } else {
                request.headers("Authorization", UserInfoManager.getInstance().visitToken(UserInfoMethod.GET, "", true));
            }
        }
    }

    /**
     * A null map adds nothing. With a jsonKey, the whole map goes out as one parameter holding
     * Utils.mapToJson output, for example data=<json of the map>. Otherwise each entry becomes its
     * own parameter through String.valueOf, so a null value is sent as the text null.
     */
    public void addBodyParam(NoBodyRequest request, String jsonKey, Map<String, Object> params) {
        if (params != null) {
            if (jsonKey != null) {
                request.params(jsonKey, Utils.mapToJson(params), new boolean[0]);
            } else {
                Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    request.params(entry.getKey(), String.valueOf(entry.getValue()), new boolean[0]);
                }
            }
        }
    }

    /**
     * Uses the same parameter rules as the no-body overload, and additionally sets a non-empty
     * upJson string as the request body.
     */
    public void addBodyParam(BodyRequest request, String jsonKey, Map<String, Object> params, String upJson) {
        if (params != null) {
            if (jsonKey != null) {
                request.params(jsonKey, Utils.mapToJson(params), new boolean[0]);
            } else {
                Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    request.params(entry.getKey(), String.valueOf(entry.getValue()), new boolean[0]);
                }
            }
        }
        if (!TextUtil.isEmpty(upJson)) {
            request.upJson(upJson);
        }
    }

    /**
     * Logs the URL and parameters, then expects a Bitmap response. Success passes the bitmap to
     * onSuccessBitmap, or null when the body is null, and failure goes through onErrorLogPrint.
     * Unlike requestExecute, it never calls onLoading.
     */
    public void requestExecuteBitmap(NoBodyRequest request, OnResultListener onResultListener, String url) {
        L.d("===== 【START】 =====");
        L.d("===== 【接口请求地址】 ===== " + request.getUrl());
        L.d("===== 【接口请求参数】 ===== " + (TextUtil.isEmpty(request.getParams().toString()) ? "无参数" : request.getParams().toString()));
        L.d("===== 【END】 =====");
        L.d(" ");
        request.execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                Bitmap bitmap = response.body();
                if (bitmap != null) {
                    if (onResultListener != null) {
                        onResultListener.onSuccessBitmap(bitmap);
                    }
                } else {
                    if (onResultListener != null) {
                        onResultListener.onSuccessBitmap(null);
                    }
                }
            }

            @Override
            public void onError(Response<Bitmap> response) {
                super.onError(response);
                OkGoAssistUtils.getInstance().onErrorLogPrint(onResultListener, response, url, request);
            }
        });

    }

    /**
     * Runs asynchronously. onStart maps to onLoading, success goes through onSuccess for the 403
     * check and logging, and errors go through onErrorLogPrint. The url argument is used only in
     * the error text.
     */
    public void requestExecute(Context mContext, Request request, OnResultListener onResultListener, String url) {
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                OkGoAssistUtils.getInstance().onLoading(onResultListener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                OkGoAssistUtils.getInstance().onSuccess(mContext, onResultListener, response, request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                OkGoAssistUtils.getInstance().onErrorLogPrint(onResultListener, response, url, request);
            }
        });
    }

    /**
     * Blocks the calling thread and returns the body text. It returns an empty string when the
     * body is null or an IOException occurs, so callers cannot tell failure from an empty reply.
     */
    public String requestExecuteSynchronize(PostRequest<String> request) {
        String result = "";
        try {
            okhttp3.Response response = request.execute();
            if (response.body() != null) {
                result = response.body().string();
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void onLoading(OnResultListener onResultListener) {
        if (onResultListener != null) {
            onResultListener.onLoading();
        }
    }


    private void onSuccess(Context mContext, OnResultListener onResultListener, Response<String> response, Request request) {
        String result;
        // A 403 body or a missing raw response returns early, so the listener then receives no
        // callback of any kind.
        if (!onSuccess403(response))
            return;
        if (response.getRawResponse() == null)
            return;
        result = response.body();
        response.getRawResponse().code();
        if (onResultListener != null) {
            L.d("===== 【START请求成功】 =====");
            L.d("===== 【接口请求地址　】 ===== " + request.getUrl());
            L.d("===== 【接口请求参数　】 ===== " + (TextUtil.isEmpty(request.getParams().toString()) ? "无参数" : request.getParams().toString()));
            // 只打印请求头名称，避免令牌写入日志
            L.d("===== 【接口请求头　　】 ===== " + request.getHeaders().getNames());
            L.d("===== 【接口返回值　　】 ===== " + result);
            L.d("===== 【END】 =====");
            L.d(" ");
            onResultListener.onSuccess(result);
        }
    }

    /**
     * Builds a multi-line error text from the caller's URL, the raw response's toString and the
     * exception, writing 未知 for either of the last two when it is absent. When the listener is
     * null, nothing is logged or reported.
     */
    private void onErrorLogPrint(OnResultListener onResultListener, Response<?> response, String url, Request request) {
        if (onResultListener != null) {
            String errorRawResponse = "";
            String errorException = "";
            errorException += "\n";
            errorException += "===== 接口返回 Error =====";
            errorException += "\n";
            errorException += "===== 错误接口地址：" + url + " =====";
            errorException += "\n";
            if (response.getRawResponse() != null) {
                errorRawResponse = response.getRawResponse().toString();
                errorException += "===== 错误原因 RawResponse：" + errorRawResponse + " =====";
                errorException += "\n";
            } else {
                errorException += "===== 错误原因 RawResponse：未知 =====";
                errorException += "\n";
            }
            if (response.getException() != null) {
                errorException += "===== 错误原因 Exception：" + response.getException().toString() + " =====";
            } else {
                errorException += "===== 错误原因 Exception：未知 =====";
            }
            L.d("===== 【START请求失败】 =====");
            L.d("===== 【接口请求地址　】 ===== " + request.getUrl());
            L.d("===== 【接口请求参数　】 ===== " + (TextUtil.isEmpty(request.getParams().toString()) ? "无参数" : request.getParams().toString()));
            // 只打印请求头名称，避免令牌写入日志
            L.d("===== 【接口请求头　　】 ===== " + request.getHeaders().getNames());
            L.d("===== 【接口返回值　　】 ===== " + errorException);
            L.d("===== 【END】 =====");
            L.d(" ");
            onResultListener.onError(errorException);
        }
    }

    /**
     * Treats any body containing "403 Forbidden" as a blocked network, even though OkGo delivered
     * it as a success. It shows a toast, logs the event and returns false.
     */
    private boolean onSuccess403(Response<String> response) {
        if (response.body().contains("403 Forbidden")) {
            ToastUtils.getInstance().toast("由于访问异常，当前网络已被限制，请尝试更换网络或者联系管理员");
            L.e("===== 接口返回403 Forbidden 网络被限制 =====");
            return false;
        }
        return true;
    }

    /**
     * On an executor thread, posts synchronously and parses a non-empty reply as VisitTokenBean.
     * It stores the new visit token and device ID for later addHeadersPublic calls, then calls
     * onErrorToken, which runs on that background thread. An empty reply skips all of this.
     */
    private void refreshToken(PostRequest<String> postRequest, OnResultListener onResultListener) {
        ExecutorServiceHelper.with()
                .getExecutorService()
                .execute(() -> {
                    String response = requestExecuteSynchronize(postRequest);
                    if (!TextUtil.isEmpty(response)) {
                        Gson gson = new Gson();
                        VisitTokenBean bean = gson.fromJson(response, VisitTokenBean.class);
                        VisitTokenBean.DataDTO data = bean.getData();
                        String token = data.getToken();
                        String deviceID = data.getDeviceID();
                        UserInfoManager.getInstance().visitToken(UserInfoMethod.SET, token, true);
                        UserInfoManager.getInstance().deviceId(UserInfoMethod.SET, deviceID);
                        //回刷
                        if (onResultListener != null) {
                            onResultListener.onErrorToken();
                        }
                    }
                });
    }
}
