package com.belrero.shandonggst.core.base.listener;

/**
 * func:单个数据 回调
 */
public interface IBaseObjectListener<T> extends IBaseSimpleListener {

    /**
     * The no-data success is empty, so implementers only handle loadSuccess(T).
     */
    @Override
    default void loadSuccess() {

    }

    /**
     * 加载成功
     * @param t
     */
    void loadSuccess(T t);

}
