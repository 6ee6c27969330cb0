/*
 * Connects the subscription screen to StationInfoModel. Each presenter method passes a fresh
 * listener to the model, and that listener turns the outcome into calls on the view obtained from
 * getView. Load failures of either request reach the view as showErrorMessage with the model's
 * message, which may be null.
 */
package com.belrero.shandonggst.module.station.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.contract.StationInfoContract;
import com.belrero.shandonggst.module.station.model.StationInfoModel;

public class StationInfoPresenter extends BasePresenterImpl<StationInfoContract.IStationInfoView, StationInfoModel> implements StationInfoContract.IStationInfoPresenter {
    /**
     * 获取我的订阅
     */
    @Override
    public void initSubscribeList() {
        // The view and model come from BasePresenterImpl and are looked up again inside each
        // callback.
        getModel().initSubscribeList(new IBaseObjectListener<StationSubscribeListBean>() {
            @Override
            public void loadSuccess(StationSubscribeListBean listBean) {
                // A null bean is treated as a failed load and reported with
                // initSubscribeListFailure, not as an error message.
                if(listBean!=null){
                    getView().initSubscribeListSuccess(listBean);
                }else{
                    getView().initSubscribeListFailure();
                }
            }

            @Override
            public void loadFailure(String msg) {
                // Request and network failures skip initSubscribeListFailure and go to
                // showErrorMessage, with a null message for network failures.
                getView().showErrorMessage(msg);
            }
        });
    }
    /**
     * 添加订阅
     *
     * @param station 站id
     * @param time    时间戳
     */
    @Override
    public void addSubscribe(String station, String time) {

        // The station id and timestamp go to the model unchanged; the view learns of success only
        // through addSubscribeSuccess.
        getModel().addSubscribe(station, time, new IBaseObjectListener<StationAddSubscribeBean>() {
            @Override
            public void loadSuccess(StationAddSubscribeBean addSubscribeBean) {
                // The model calls loadSuccess only when the data text is non-empty, so this branch
                // decides which view call is made.
                if (!TextUtil.isEmpty(addSubscribeBean.getData())) {
                    getView().addSubscribeSuccess();
                } else {
                    getView().showErrorMessage(addSubscribeBean.getData());
                }
            }

            @Override
            public void loadFailure(String msg) {
                getView().showErrorMessage(msg);
            }
        });
    }

}
