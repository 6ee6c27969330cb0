/*
 * Declares the view, model and presenter roles for a service area list: summary counts, a filtered
 * and sorted list, and a third-facility lookup by id. The model returns counts through a map
 * listener and the list as one ServiceAreaListBean.DataDTO object, while the view receives an item
 * list plus a haspage flag.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseMapListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaChargingPileBean;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaListBean;

import java.util.List;

public interface ServiceAreaListContract {

    public interface IServiceAreaListView extends IBaseView {
        /**
         * Six counts in a fixed positional order; because all are plain ints, a caller that swaps
         * two of them still compiles.
         */
        void showServiceAreaCount(int gaosuzonghe, int gao_shandian, int s_gaosuzonghe, int lutong, int s_lutong, int xxx);

        void showNormalServiceAreaSuccess(List<ServiceAreaListBean.DataDTO.ItemsDTO> dataBean, boolean haspage);

        void showNormalServiceAreaFailure(String msg);
    }

    public interface IServiceAreaListModel {
        void initServiceAreaCount(IBaseMapListener listener);

        void initServiceAreaList(String ids, String name, String type,
                                  double longitude, double latitude,int sort, int order,
                                  IBaseObjectListener<ServiceAreaListBean.DataDTO> listener);

        /**
         * Has no presenter counterpart in this contract; ServiceAreaInfoContract's presenter
         * declares the call with the same name.
         */
        void intServiceAreaThirdFacility(String id, IBaseObjectListener<ServiceAreaChargingPileBean> listener);
    }

    public interface IServiceAreaPresenter extends IBasePresenter<IBaseView> {
        void initServiceAreaCount();

        void initServiceAreaList(String ids, String name, String type,
                                  double longitude, double latitude,int sort, int order);

    }
}
