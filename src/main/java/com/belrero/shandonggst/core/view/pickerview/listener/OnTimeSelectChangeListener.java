/*
 * Receives the currently selected Date each time the selection changes.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
