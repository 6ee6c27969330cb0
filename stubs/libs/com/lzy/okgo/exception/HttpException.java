// Stand-in for the OkGo 3.x library (com.lzy.okgo): the error for a 404 or 5xx reply.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public HttpException(String message) {
        super(message);
    }

    public static HttpException NET_ERROR() {
        return new HttpException("network error! http response code is 404 or 5xx!");
    }
}
