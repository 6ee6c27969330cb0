/*
 * Loads the charging piles of one service area's charging station through ServiceChargingPileModel
 * and reports the result to the view. The service area id and coordinates are passed through
 * unchanged. The view gets the list on success and a failure call with no arguments otherwise.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationPileBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingPileContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceChargingPileModel;

import java.util.List;

/**
 * 服务区-充电站-充电桩
 */
public class ServiceChargingPilePresenter extends BasePresenterImpl<ServiceChargingPileContract.IServiceChargingPileView, ServiceChargingPileModel> implements ServiceChargingPileContract.IServiceChargingPilePresenter {

    /***
     * 获取充电站充电桩
     *
     * @param serviceareaId 服务区id
     * @param longitude     经度
     * @param latitude      纬度
     */
    @Override
    public void initChargingStationPile(String serviceareaId, double longitude, double latitude) {
        getModel().initChargingStationPile(serviceareaId, longitude, latitude, new IBaseListListener<ChargingStationPileBean.DataDTO>() {
            @Override
            public void loadSuccess(List<ChargingStationPileBean.DataDTO> list) {
                getView().showChargingStationPileSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                // The model's error string is dropped; the view only learns that loading failed.
                getView().showChargingStationPileFailure();
            }
        });
    }

}
