// Stand-in for the OkGo 3.x library (com.lzy.okgo): a callback whose body is the decoded image.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    public BitmapCallback() {
    }

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        byte[] bytes = body.bytes();
        response.close();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
