package com.belrero.shandonggst.core.http;

import android.graphics.Bitmap;

/**
 * Gives every OnBaseResultListener callback an empty body, so a subclass overrides only the events
 * it needs. It is the listener type that OkGoUtils and OkGoAssistUtils accept.
 */
public abstract class OnResultListener implements OnBaseResultListener {

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(String info) {

    }

    @Override
    public void onSuccessBitmap(Bitmap bitmap) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onErrorNet() {

    }

    @Override
    public void onErrorToken() {

    }
}
