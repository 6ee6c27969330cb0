/*
 * Main-module presenter with no body of its own; all its behaviour comes from BasePresenterImpl,
 * typed here with IMainView and MainModel.
 */
package com.belrero.shandonggst.module.main.presenter;

import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.main.contract.MainContract;
import com.belrero.shandonggst.module.main.model.MainModel;

public class MainPresenter extends BasePresenterImpl<MainContract.IMainView, MainModel>
        implements MainContract.IMainPresenter {
}
