package com.belrero.shandonggst.core.http;

/**
 * Callback contract whose events carry no data, including two extra success variants and the
 * network and token events.
 */
public interface OnBaseResultNoParamListener {

    void onLoading();

    void onSuccess();

    void onSuccessP0();

    void onSuccessNotP0();

    void onError();

    void onErrorNet();

    void onErrorToken();
}
