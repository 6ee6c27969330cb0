/*
 * Ties the rescue feature's three layers together. The view receives a road-data result, a
 * fallback result or a submit reply. The presenter takes coordinates or form values from the view.
 * The model runs the requests and reports back through listeners.
 */
package com.belrero.shandonggst.module.help.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpEmptyBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpSubmitBean;
import com.belrero.shandonggst.module.help.listener.IOneKeyHelpListener;

public interface OneKeyHelpContract {
    interface IOneKeyHelpView extends IBaseView{
        /**
         * Called when the reply parsed as OneKeyHelpBean.
         */
        void showOneKeyHelpSuccess(OneKeyHelpBean.DataDTO data);
        /**
         * Called when only the all-String fallback parse succeeded.
         */
        void showOneKeyHelpEmpty(OneKeyHelpEmptyBean.DataDTO data);
        /**
         * Receives the parsed reply of the submission; its msg is shown as a toast.
         */
        void submitOneKeyHelpSuccess(OneKeyHelpSubmitBean data);
    }

   interface IOneKeyHelpPresenter extends IBasePresenter<IBaseView>{
       /**
        * 校验当前定位是否在高速内
        * @param lng
        * @param lat
        */
       void checkLocationInRoad(double lng, double lat);
       /**
        * Argument order is lat then lng, the reverse of checkLocationInRoad. Swapping them still
        * compiles, because both are double.
        */
       void submitOneKeyHelp(String wxOpenId,String phone,String caseType,String caseLocationRoute,String caseLocationMileage,
                             String contactPhone,String informerPhone,double lat,double lng,String id,String orgId,String orgName);
   }

    interface IOneKeyHelpModel {
        /**
         * Results come back through loadSuccessHasData, loadSuccessNoData or loadFailure; the
         * model never calls the base loadSuccess overloads.
         */
        void checkLocationInRoad(double lng, double lat, IOneKeyHelpListener listener);
        void submitOneKeyHelp(String wxOpenId,String phone,String caseType,String caseLocationRoute,String caseLocationMileage,
                              String contactPhone,String informerPhone,double lat,double lng,String id,String orgId,String orgName,
                              IBaseObjectListener<OneKeyHelpSubmitBean> listener);
    }
}
