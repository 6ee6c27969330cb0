// Stand-in for the OkGo 3.x library (com.lzy.okgo): the base of the app's callbacks.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }

    @Override
    public void onFinish() {
    }
}
