// Stand-in for the OkGo 3.x library (com.lzy.okgo): the callback that Request.execute(callback) reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** onStart, then onSuccess or onError, then onFinish, all on the main thread; convertResponse runs on the network thread. */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
