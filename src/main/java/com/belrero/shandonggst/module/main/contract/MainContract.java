/*
 * Declares the main module's view, presenter and model roles; none adds members, and the presenter
 * role is typed on IBaseView.
 */
package com.belrero.shandonggst.module.main.contract;

import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;

public interface MainContract {

    interface IMainView extends IBaseView {

    }

    interface IMainPresenter extends IBasePresenter<IBaseView> {

    }

    interface IMainModel {

    }

}
