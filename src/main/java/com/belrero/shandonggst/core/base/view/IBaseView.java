/*
 * Contract a screen gives its presenter: show an error text, supply a Context, open a BaseActivity
 * subclass with or without a Bundle, and close itself.
 */
package com.belrero.shandonggst.core.base.view;

import android.content.Context;
import android.os.Bundle;

import com.belrero.shandonggst.core.base.BaseActivity;

public interface IBaseView {
    /**
     * 提示错误
     *
     * @param text
     */
    void showErrorMessage(String text);

    Context getContext();

    void startAty(Class<? extends BaseActivity> baseAty);

    void startAty(Class<? extends BaseActivity> baseAty, Bundle bundle);

    void finishAty();
}
