/*
 * Declares the model, presenter and view roles for station subscription. The presenter takes plain
 * calls for the subscription list, all stations, subscribing and cancelling; the model carries
 * each one out and reports to a listener; the view gets one success and one error callback for
 * each operation. The model's cancel reports a list of subscriptions rather than a single result,
 * and that list is what cancelSubscribeSuccess takes.
 */
package com.belrero.shandonggst.module.subscribe.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.subscribe.bean.StationAllBean;

import java.util.List;

/**
 * 订阅指定路段信息处理接口类
 */
public interface SubscribeRoadContract {

    //M层交互借口
    interface ISubscribeRoadModel {

        //1、M层获取订阅列表接口
        void getSubscribeList( IBaseListListener<StationSubscribeListBean.DataDTO> listener);

        //2、M层获取所有站点列表接口
        void getAllStation(IBaseListListener<StationAllBean.DataDTO> listener);

        //3、M层订阅接口
        void addSubscribe(String stationId, String space, IBaseObjectListener<StationAddSubscribeBean> listener);

        //4、M层取消订阅接口
        void cancelSubscribe(String subscribeId, IBaseListListener<StationSubscribeListBean.DataDTO> listener);
    }

    //P层交互接口
    interface ISubscribeRoadPresenter extends IBasePresenter<IBaseView> {

        //1、P层获取订阅列表接口
        void getSubscribeList();

        //2、P层获取所有站点列表接口
        void getAllStation();

        //3、P层订阅接口
        void addSubscribe(String stationId, String space);

        //4、P层取消订阅接口
        void cancelSubscribe(String subscribeId);
    }

    //V层交互接口
    interface ISubscribeRoadView extends IBaseView {

        //1、订阅列表接口回调
        void getSubscribeListSuccess(List<StationSubscribeListBean.DataDTO> data);

        /**
         * Receives the failure message of the subscription list request; each error callback in
         * this interface takes only a String message.
         */
        void getSubscribeListError(String msg);

        //2、所有站点列表接口回调
        void getAllStationSuccess(List<StationAllBean.DataDTO> list);

        void getAllStationError(String msg);

        //3、订阅接口回调
        void addSubscribeSuccess(StationAddSubscribeBean data);

        /**
         * This is the error side of addSubscribeSuccess, which receives the single
         * StationAddSubscribeBean the model reports.
         */
        void addSubscribeError(String msg);

        //4、取消订阅接口回调
        void cancelSubscribeSuccess(List<StationSubscribeListBean.DataDTO> data);

        /**
         * This is the error side of cancelSubscribeSuccess, which is handed the subscription list
         * that the model reports after cancelling.
         */
        void cancelSubscribeError(String msg);
    }
}
