/*
 * Callback that receives a View for caller-defined setup in customLayout.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
