/*
 * Declares the two hooks that attach a presenter to a proxy and detach it again.
 */
package com.belrero.shandonggst.core.base.proxy;

/**
 * 代理类接口
 */
public interface IProxy {

    void unBindPresenter();

    void bindPresenter();
}
