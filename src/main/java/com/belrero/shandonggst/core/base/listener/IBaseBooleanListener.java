/*
 * Boolean result callback: the no-argument loadSuccess is an empty default, leaving
 * loadSuccess(Boolean) and loadFailure.
 */
package com.belrero.shandonggst.core.base.listener;

/**
 * func:Boolean类型 回调
 */
public interface IBaseBooleanListener extends IBaseSimpleListener {

    @Override
    default void loadSuccess() {

    }

    /**
     * 加载成功
     * @param flag
     */
    void loadSuccess(Boolean flag);
}
