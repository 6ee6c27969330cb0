/*
 * Connects the model and the view for the oil price screen: initTodayOilPrice hands the region
 * name to the model together with a listener. That listener forwards a loaded bean to the view's
 * showTodayOilPriceSuccess and a failure message to its showErrorMessage. The presenter keeps no
 * fields of its own; the model and view come from BasePresenterImpl through getModel and getView.
 */
package com.belrero.shandonggst.module.oil.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.oil.bean.TodayOilPriceBean;
import com.belrero.shandonggst.module.oil.contract.TodayOilPriceContract;
import com.belrero.shandonggst.module.oil.model.TodayOilPriceModel;

public class TodayOilPricePresenter extends BasePresenterImpl<TodayOilPriceContract.ITodayOilPriceView, TodayOilPriceModel> implements TodayOilPriceContract.ITodayOilPricePresenter {


    @Override
    public void initTodayOilPrice(String cityName) {
        getModel().initTodayOilPrice(cityName, new IBaseObjectListener<TodayOilPriceBean>() {
            @Override
            public void loadSuccess(TodayOilPriceBean todayOilPriceBean) {
                getView().showTodayOilPriceSuccess(todayOilPriceBean);
            }

            @Override
            public void loadFailure(String message) {
                getView().showErrorMessage(message);
            }
        });
    }
}
