/*
 * Drives the service-area list screen by asking ServiceAreaModel for counts per status and for a
 * page of service areas, then turning each result into one view call. Count results arrive as an
 * untyped map and are unpacked into six ints. List results arrive as a DataDTO, whose items and
 * last-page flag are forwarded together. No state is held between calls, so the caller supplies
 * the paging position every time.
 */
package com.belrero.shandonggst.module.servicearea.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseMapListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;
import com.belrero.shandonggst.module.servicearea.contract.ServiceAreaListContract;
import com.belrero.shandonggst.module.servicearea.model.ServiceAreaModel;

import java.util.List;
import java.util.Map;

/**
 * 服务区列表  presenter
 */
public class ServiceAreaPresenter extends BasePresenterImpl<ServiceAreaListContract.IServiceAreaListView, ServiceAreaModel> implements ServiceAreaListContract.IServiceAreaPresenter {

    /**
     * 各状态的服务区数量
     */
    @Override
    public void initServiceAreaCount() {
        getModel().initServiceAreaCount(new IBaseMapListener() {
            @Override
            public void loadSuccess(Map<String, Object> map) {
                // Each of the six keys must be present and hold an Integer. The cast unboxes the
                // value, so a missing key or a value of another numeric type fails here and never
                // reaches the view.
                int openCount = (int) map.get("openCount");
                int controlCount = (int) map.get("controlCount");
                int constructionCount = (int) map.get("constructionCount");
                int trafficControlCount = (int) map.get("trafficControlCount");
                int accidentCount = (int) map.get("accidentCount");
                int weatherCount = (int) map.get("weatherCount");
                getView().showServiceAreaCount(openCount,controlCount,constructionCount,trafficControlCount,accidentCount,weatherCount);
            }

            @Override
            public void loadFailure(String error) {
                getView().showErrorMessage(error);
            }
        });
    }

    /**
     * 一般服务区
     *
     * @param gsName           路段id
     * @param serviceAreaType  服务区类型
     * @param lat              纬度
     * @param lng              经度
     * @param pager            当前页码
     * @param pageSize         每页显示数
     */
    @Override
    public void initServiceAreaList(String serviceAreaId, String gsName, String serviceAreaType, double lng, double lat, int pager, int pageSize) {
        getModel().initServiceAreaList(serviceAreaId, gsName, serviceAreaType, lng, lat, pager, pageSize, new IBaseObjectListener<ServiceAreaListBean.DataDTO>() {
            @Override
            public void loadSuccess(ServiceAreaListBean.DataDTO data) {
                // data must be non-null here. A null or empty item list is reported as
                // showNormalServiceAreaFailure(null), so the view gets no items and no error text.
                List<ServiceAreaListBean.DataDTO.ItemsDTO> items = data.getItems();
                if (items != null && !items.isEmpty()) {
                    boolean lastPage = data.isLastPage();
                    // lastPage is read from the response and handed to the view together with the
                    // items of the same page.
                    getView().showNormalServiceAreaSuccess(items, lastPage);
                } else {
                    getView().showNormalServiceAreaFailure(null);
                }
            }

            @Override
            public void loadFailure(String error) {
                getView().showNormalServiceAreaFailure(error);
            }
        });
    }
}
