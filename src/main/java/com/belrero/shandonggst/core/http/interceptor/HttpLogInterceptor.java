/*
 * Adds debug output around each request. When L.isDebug is false the request passes straight
 * through. Otherwise the method, URL and headers go to L.d, chain.proceed is timed, and the
 * status, elapsed milliseconds and up to 1 MiB of body follow before the unchanged response is
 * returned.
 */
package com.belrero.shandonggst.core.http.interceptor;

import com.belrero.shandonggst.core.util.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求与返回的日志（通过 L，L.isDebug 为 false 时不打印）。返回体用 peekBody 读取，调用方仍可读取。
 */
public class HttpLogInterceptor implements Interceptor {

    /**
     * 1024 * 1024 = 1,048,576 bytes; peekBody copies at most this many, so a longer body appears
     * only in part.
     */
    private static final long MAX_BODY_LOG = 1024 * 1024;

    /**
     * true 时打印请求头的值；false 时只打印请求头名称，避免令牌写入日志
     */
    private final boolean showHeaderValues;

    public HttpLogInterceptor(boolean showHeaderValues) {
        this.showHeaderValues = showHeaderValues;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!L.isDebug) {
            return chain.proceed(request);
        }
        L.d("===== 【START】 =====");
        L.d("===== 【接口请求地址】 ===== " + request.method() + " " + request.url());
        L.d("===== 【接口请求头　】 ===== " + (showHeaderValues ? request.headers().toString() : request.headers().names().toString()));
        // nanoTime is monotonic, so wall-clock changes do not skew the timing; dividing by
        // 1,000,000 turns 250,000,000 ns into 250 ms.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            L.e("===== 【请求失败】 ===== " + e);
            // Rethrown after being passed to L.e, so the failure still reaches the caller.
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        L.d("===== 【接口返回码　】 ===== " + response.code() + " (" + tookMs + "ms)");
        if (response.body() != null) {
            L.d("===== 【接口返回值　】 ===== " + response.peekBody(MAX_BODY_LOG).string());
        }
        L.d("===== 【END】 =====");
        return response;
    }
}
