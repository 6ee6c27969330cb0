// Stand-in for the OkGo 3.x library (com.lzy.okgo): a request whose parameters go in the query string.
package com.lzy.okgo.request.base;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = 1L;

    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(createUrlFromParams(url, params.urlParamsMap))
                .method(getMethod(), null);
        copyHeaders(builder);
        return builder.build();
    }
}
