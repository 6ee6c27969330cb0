/*
 * Declares the three roles of the station subscription screen: a model that fetches or adds
 * subscriptions and reports through a callback, a presenter the screen calls without callbacks,
 * and a view that receives the outcome. The presenter passes its own listener to the model and
 * turns each listener call into a view call.
 */
package com.belrero.shandonggst.module.station.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;

public interface StationInfoContract {
    /**
     * Each method is asynchronous: it returns at once and reports only through the listener passed
     * in.
     */
    interface IStationInfoModel {
        /**
         * 获取我的订阅
         */
        public void initSubscribeList( IBaseObjectListener<StationSubscribeListBean> listener);

        /**
         * 添加订阅
         * @param station 站id
         * @param time 时间戳
         */
        public void addSubscribe(String station,String time,  IBaseObjectListener<StationAddSubscribeBean> listener);
    }
    /**
     * Mirrors the model methods without the listener argument; results reach the screen through
     * the view instead of a return value.
     */
    interface IStationInfoPresenter extends IBasePresenter<IBaseView> {
        /**
         * 获取我的订阅
         */
        public void initSubscribeList();

        /**
         * 添加订阅
         * @param station 站id
         * @param time 时间戳
         */
        public void addSubscribe(String station,String time);
    }

    /**
     * Error text is shown through the showErrorMessage method that StationInfoPresenter calls on
     * the view.
     */
    interface IStationInfoView extends IBaseView {
        /**
         * 获取我的订阅成功
         */
        public void initSubscribeListSuccess(StationSubscribeListBean listBean);
        /**
         * 获取我的订阅失败
         */
        public void initSubscribeListFailure();
        /**
         * 添加订阅成功
         */
        public void addSubscribeSuccess();
    }
}
