/*
 * Argument-free callback invoked when an options selection is cancelled.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

public interface OnOptionsCancelListener {
    void onOptionsCancel();
}
