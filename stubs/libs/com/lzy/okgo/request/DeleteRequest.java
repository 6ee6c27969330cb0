// Stand-in for the OkGo 3.x library (com.lzy.okgo): an HTTP DELETE request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    private static final long serialVersionUID = 1L;

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "DELETE";
    }
}
