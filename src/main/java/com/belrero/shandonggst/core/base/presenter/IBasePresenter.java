/*
 * Contract for binding a presenter to a view and later releasing it.
 */
package com.belrero.shandonggst.core.base.presenter;

import com.belrero.shandonggst.core.base.view.IBaseView;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(V t);

    void detachView();
}
