package com.belrero.shandonggst.core.view.pickerview.listener;

/**
 * Reports the index a WheelView settled on after the user scrolled or tapped it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
