/*
 * Confirms a choice with three option indexes plus the triggering View.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
