// Stand-in for the OkGo 3.x library (com.lzy.okgo): an HTTP PUT request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    private static final long serialVersionUID = 1L;

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
