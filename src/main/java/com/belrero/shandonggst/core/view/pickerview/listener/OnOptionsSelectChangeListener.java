/*
 * Receives the three option indexes each time the selection changes.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
