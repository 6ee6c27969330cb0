package com.belrero.shandonggst.core.base.listener;

/**
 * func:无数据  回调
 */
public interface IBaseSimpleListener {

    /**
     * 加载成功
     */
    void loadSuccess();

    /**
     * 加载失败
     *
     * @param errorMsg: 错误信息
     */
    void loadFailure(String errorMsg);

}
