/*
 * Feeds the charging-station page with two independent model requests. One fetches a page of
 * charging stations near a point; the other fetches the list of services that charging stations
 * offer. Each result becomes one view call, and on failure the model's error text is dropped, so
 * the view only learns that the request failed. The presenter keeps no state, so ids, coordinates
 * and page number come from the caller each time.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationBean;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceChargingContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceChargingModel;

import java.util.List;

/**
 * 服务区-充电站
 */
public class ServiceChargingPresenter extends BasePresenterImpl<ServiceChargingContract.IServiceChargingView, ServiceChargingModel> implements ServiceChargingContract.IServiceChargingPresenter {

    /***
     * 获取服务区附近的充电站
     *
     * @param longitude         经度
     * @param latitude          纬度
     * @param serviceArea_id         服务区id 没用写 -1
     * @param serviceAreaDetail_id     服务区子id(加油站 充电 服务商)没用写 -1
     * @param pager             当前页码
     * @param pagesize        每页显示的数据个数
     */
    @Override
    public void initChargingStation(int serviceArea_id, String serviceAreaDetail_id, double longitude, double latitude, int pager, int pagesize) {
        // Per the parameter notes, -1 marks an unused serviceArea_id or serviceAreaDetail_id. The
        // presenter forwards both values without checking them.
        getModel().initChargingStation(serviceArea_id, serviceAreaDetail_id, longitude, latitude, pager, pagesize, new IBaseListListener<ChargingStationBean.DataDTO.ItemsDTO>() {
            @Override
            public void loadSuccess(List<ChargingStationBean.DataDTO.ItemsDTO> list) {
                getView().showChargingStationSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showChargingStationFailure();
            }
        });
    }

    /**
     * 查询充电站的服务
     */
    @Override
    public void initChargingStationService() {
        // Takes no arguments, so nothing from the page narrows this request.
        getModel().initChargingStationService(new IBaseListListener<HasThisServiceListBean.DataDTO>() {
            @Override
            public void loadSuccess(List<HasThisServiceListBean.DataDTO> list) {
                getView().showServiceSuccess(list);
            }

            @Override
            public void loadFailure(String error) {
                getView().showServiceFailure();
            }
        });
    }
}
