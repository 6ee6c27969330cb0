/*
 * Callback contract for one request: loading started, a string or bitmap result, an error text, no
 * network, and a token refresh notice.
 */
package com.belrero.shandonggst.core.http;

import android.graphics.Bitmap;

public interface OnBaseResultListener {

    void onLoading();

    void onSuccess(String info);

    void onSuccessBitmap(Bitmap bitmap);

    void onError(String error);

    void onErrorNet();

    void onErrorToken();
}
