/*
 * Declares the three roles of the oil price screen. The presenter takes a region name, and the
 * model loads the TodayOilPriceBean for it and reports through loadSuccess or loadFailure on the
 * listener. The view receives the loaded bean.
 */
package com.belrero.shandonggst.module.oil.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.oil.bean.TodayOilPriceBean;

public interface TodayOilPriceContract {
    interface ITodayOilPricePresenter extends IBasePresenter<IBaseView> {
        void initTodayOilPrice(String cityName);
    }

    interface ITodayOilPriceModel {
        void initTodayOilPrice(String cityName, IBaseObjectListener<TodayOilPriceBean> baseObjectListener);
    }

    interface ITodayOilPriceView extends IBaseView {
        void showTodayOilPriceSuccess(TodayOilPriceBean oilPriceBean);
    }
}
