// Stand-in for the OkGo 3.x library (com.lzy.okgo): a callback whose body is the reply text.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    public StringCallback() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String s = body.string();
        response.close();
        return s;
    }
}
