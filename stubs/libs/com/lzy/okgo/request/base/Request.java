// Stand-in for the OkGo 3.x library (com.lzy.okgo): the base of every request, run on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String url;
    protected String baseUrl;
    protected transient OkHttpClient client;
    protected transient Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** The URL given to OkGo.get/post/put/delete, without parameters. */
    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public abstract String getMethod();

    /** Builds the OkHttp request (URL, method, body, headers, tag). */
    public abstract okhttp3.Request generateRequest();

    protected void copyHeaders(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) builder.tag(tag);
    }

    /** url plus the text parameters as a query string, in insertion order, values UTF-8 encoded. */
    protected static String createUrlFromParams(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) return url;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) sb.append("&");
            else sb.append("?");
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    sb.append(entry.getKey()).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                }
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public OkHttpClient getClient() {
        return client != null ? client : OkGo.getInstance().getOkHttpClient();
    }

    public Call getRawCall() {
        return getClient().newCall(generateRequest());
    }

    /** Blocking call; returns OkHttp's reply as is. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /**
     * Asynchronous call: onStart, then onSuccess (any reply but 404 and 5xx) or onError (404, 5xx,
     * transport failure or a failed conversion), then onFinish, all posted to the main thread.
     * A cancelled call reports nothing. A socket timeout is retried up to retryCount times.
     */
    public void execute(final Callback<T> callback) {
        // Goes straight to the network, because this stub has no cache modes; the library applies
        // the request's cache mode through a call adapter first.
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final Throwable t) {
            delivery.post(() -> {
                callback.onStart(this);
                callback.onError(Response.<T>error(null, null, t));
                callback.onFinish();
            });
            return;
        }
        delivery.post(() -> callback.onStart(this));
        Call call = getClient().newCall(request);
        call.enqueue(new AsyncCallback(callback, delivery, 0));
    }

    private class AsyncCallback implements okhttp3.Callback {
        private final Callback<T> callback;
        private final Handler delivery;
        private final int attempt;

        AsyncCallback(Callback<T> callback, Handler delivery, int attempt) {
            this.callback = callback;
            this.delivery = delivery;
            this.attempt = attempt;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) return;
            if (e instanceof SocketTimeoutException && attempt < retryCount) {
                call.clone().enqueue(new AsyncCallback(callback, delivery, attempt + 1));
                return;
            }
            deliverError(call, null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                response.close();
                deliverError(call, response, HttpException.NET_ERROR());
                return;
            }
            try {
                T body = callback.convertResponse(response);
                final Response<T> success = Response.success(body, call, response);
                delivery.post(() -> {
                    if (call.isCanceled()) return;
                    callback.onSuccess(success);
                    callback.onFinish();
                });
            } catch (Throwable t) {
                if (call.isCanceled()) return;
                deliverError(call, response, t);
            }
        }

        private void deliverError(Call call, okhttp3.Response raw, Throwable t) {
            final Response<T> error = Response.error(call, raw, t);
            delivery.post(() -> {
                callback.onError(error);
                callback.onFinish();
            });
        }
    }
}
