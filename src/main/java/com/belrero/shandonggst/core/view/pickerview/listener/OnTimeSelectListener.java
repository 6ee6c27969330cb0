/*
 * Confirms a chosen Date together with the View that triggered it.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
