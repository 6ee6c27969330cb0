/*
 * Argument-free hook; implementers must read any new state themselves.
 */
package com.belrero.shandonggst.core.view.pickerview.listener;

public interface ISelectTimeCallback {
    /**
     * 选择时间时候回调
     * */
    void onTimeSelectChanged();
}
