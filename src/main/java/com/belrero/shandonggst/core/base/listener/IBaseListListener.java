/*
 * List result callback: the inherited no-argument loadSuccess is an empty default, leaving
 * loadSuccess(List) and loadFailure.
 */
package com.belrero.shandonggst.core.base.listener;

import java.util.List;

/**
 * func:List集合 回调
 */
public interface IBaseListListener<T> extends IBaseSimpleListener {

    @Override
    default void loadSuccess() {

    }

    /**
     * 加载成功
     *
     * @param list
     */
    void loadSuccess(List<T> list);
}
