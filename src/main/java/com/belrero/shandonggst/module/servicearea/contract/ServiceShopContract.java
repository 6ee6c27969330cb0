/*
 * Declares the roles for a special-shop screen with two loads: a paged shop list near a coordinate
 * pair and a service list, each answered through a list listener and shown through a success or a
 * no-argument failure callback.
 */
package com.belrero.shandonggst.module.servicearea.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.servicearea.bean.HasThisServiceListBean;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;

import java.util.List;

public interface ServiceShopContract {

    /**
     * Like the model and presenter below, shares its simple name with the nested type in
     * ServiceMainContract, so code using both must qualify it with the outer interface name.
     */
    interface IServiceMainView extends IBaseView {

        void showSpecialShopSuccess(List<SpecialShopBean.DataDTO.ItemsDTO> list);

        void showSpecialShopFailure();

        void showServiceSuccess(List<HasThisServiceListBean.DataDTO> list);

        void showServiceFailure();
    }

    interface IServiceMainModel {

        void initSpecialShop(int sort, String word,double sw_x, double sw_y, int start, int limit,
                             IBaseListListener<SpecialShopBean.DataDTO.ItemsDTO> listener);

        void initSpecialShopService(IBaseListListener<HasThisServiceListBean.DataDTO> listener);

    }


    interface IServiceMainPresenter extends IBasePresenter<IBaseView> {

        void initSpecialShop(int sort, String word,double sw_x, double sw_y, int start, int limit);

        void initSpecialShopService();
    }

}
