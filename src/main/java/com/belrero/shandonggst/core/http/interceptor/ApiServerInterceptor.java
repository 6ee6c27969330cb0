package com.belrero.shandonggst.core.http.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the JVM system property {@code api.server} is set (for example
 * {@code http://127.0.0.1:8089}), every request is sent to that scheme, host and port, keeping its
 * path and query. Unset, requests go where the code wrote them.
 */
public class ApiServerInterceptor implements Interceptor {

    public static final String PROPERTY = "api.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
