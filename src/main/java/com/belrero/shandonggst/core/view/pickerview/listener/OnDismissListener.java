/*
 * Dismissal callback whose single argument is untyped, so implementers must cast it.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
