// Stand-in for the OkGo 3.x library (com.lzy.okgo): an HTTP GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.NoBodyRequest;

public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
