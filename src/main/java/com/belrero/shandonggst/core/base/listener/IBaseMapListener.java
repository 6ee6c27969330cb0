/*
 * Map result callback with String keys: the inherited no-argument loadSuccess is an empty default,
 * leaving loadSuccess(Map) and loadFailure.
 */
package com.belrero.shandonggst.core.base.listener;

import java.util.Map;

/**
 * func:Map 回调
 */
public interface IBaseMapListener extends IBaseSimpleListener {

    @Override
    default void loadSuccess() {

    }

    /**
     * 加载成功
     *
     * @param map
     */
    void loadSuccess(Map<String, Object> map);
}
