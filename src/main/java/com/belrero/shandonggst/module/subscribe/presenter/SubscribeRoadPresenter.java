/*
 * Connects SubscribeRoadModel to the subscription view. Each presenter method calls the model
 * method of the same name with an anonymous listener. That listener turns loadSuccess and
 * loadFailure into the view's matching Success and Error calls. getModel and getView come from
 * BasePresenterImpl, and no result is transformed on the way.
 */
package com.belrero.shandonggst.module.subscribe.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.station.bean.StationSubscribeListBean;
import com.belrero.shandonggst.module.station.bean.StationAddSubscribeBean;
import com.belrero.shandonggst.module.subscribe.bean.StationAllBean;
import com.belrero.shandonggst.module.subscribe.contract.SubscribeRoadContract;
import com.belrero.shandonggst.module.subscribe.model.SubscribeRoadModel;

import java.util.List;

/**
 * The model type parameter is the concrete SubscribeRoadModel rather than the contract's model
 * interface, so getModel() is typed as that class.
 */
public class SubscribeRoadPresenter extends BasePresenterImpl<SubscribeRoadContract.ISubscribeRoadView, SubscribeRoadModel>
        implements SubscribeRoadContract.ISubscribeRoadPresenter {
    @Override
    public void getAllStation() {
        getModel().getAllStation(new IBaseListListener<StationAllBean.DataDTO>() {
            @Override
            public void loadSuccess(List<StationAllBean.DataDTO> objectBeanList) {
                getView().getAllStationSuccess(objectBeanList);
            }

            @Override
            public void loadFailure(String error) {
                // The error may be null after a network failure, or a fixed message when the
                // server returned no stations.
                getView().getAllStationError(error);
            }
        });
    }

    @Override
    public void addSubscribe(String station, String time) {
        getModel().addSubscribe(station, time, new IBaseObjectListener<StationAddSubscribeBean>() {
            @Override
            public void loadSuccess(StationAddSubscribeBean bean) {
                getView().addSubscribeSuccess(bean);
            }

            @Override
            public void loadFailure(String error) {
                // This receives null both on a network failure and when the reply's data is empty.
                getView().addSubscribeError(error);
            }
        });
    }

    @Override
    public void cancelSubscribe(String subscribeId) {
        getModel().cancelSubscribe(subscribeId, new IBaseListListener<StationSubscribeListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<StationSubscribeListBean.DataDTO> list) {
                // The list holds the subscriptions left after the cancel, taken from the cancel
                // reply itself, and may be empty. The view gets it directly without a second
                // fetch.
                getView().cancelSubscribeSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().cancelSubscribeError(error);
            }
        });
    }

    @Override
    public void getSubscribeList() {
        getModel().getSubscribeList(new IBaseListListener<StationSubscribeListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<StationSubscribeListBean.DataDTO> objectBeanList) {
                getView().getSubscribeListSuccess(objectBeanList);
            }

            @Override
            public void loadFailure(String error) {
                // The error is null after a network failure and when the reply has no data list.
                getView().getSubscribeListError(error);
            }
        });
    }
}
