/*
 * Bridges the help view and OneKeyHelpModel. Each presenter method forwards its arguments to the
 * model together with an anonymous listener, and each listener callback maps to exactly one view
 * method. Failures from both requests go to the view's showErrorMessage. The message is null when
 * the model had no text, as after a network error or a reply with no data.
 */
package com.belrero.shandonggst.module.help.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpEmptyBean;
import com.belrero.shandonggst.module.help.bean.OneKeyHelpSubmitBean;
import com.belrero.shandonggst.module.help.contract.OneKeyHelpContract;
import com.belrero.shandonggst.module.help.listener.IOneKeyHelpListener;
import com.belrero.shandonggst.module.help.model.OneKeyHelpModel;

public class OneKeyHelpPresenter extends BasePresenterImpl<OneKeyHelpContract.IOneKeyHelpView, OneKeyHelpModel>
        implements OneKeyHelpContract.IOneKeyHelpPresenter{
    /**
     * 校验当前定位是否在高速内
     * @param lng
     * @param lat
     */
    @Override
    public void checkLocationInRoad(double lng, double lat) {
        // Coordinates go through in lng, lat order, matching the model's signature.
        getModel().checkLocationInRoad(lng, lat, new IOneKeyHelpListener() {
            @Override
            public void loadSuccessHasData(OneKeyHelpBean.DataDTO data) {
                getView().showOneKeyHelpSuccess(data);
            }

            @Override
            public void loadSuccessNoData(OneKeyHelpEmptyBean.DataDTO data) {
                // Reached when the fallback parse was used; only string fields are available to
                // the view here.
                getView().showOneKeyHelpEmpty(data);
            }

            @Override
            public void loadFailure(String message) {
                getView().showErrorMessage(message);
            }
        });
    }

    @Override
    public void submitOneKeyHelp(String wxOpenId, String phone, String caseType, String caseLocationRoute, String caseLocationMileage, String contactPhone, String informerPhone, double lat, double lng, String id, String orgId, String orgName) {
        // Keeping lat before lng, the same order as the model's parameters, is what puts each
        // coordinate under the right query key.
        getModel().submitOneKeyHelp(wxOpenId, phone, caseType, caseLocationRoute, caseLocationMileage, contactPhone, informerPhone, lat, lng, id, orgId, orgName, new IBaseObjectListener<OneKeyHelpSubmitBean>() {
            @Override
            public void loadSuccess(OneKeyHelpSubmitBean data) {
                // The bean is passed on even when its msg is null.
                getView().submitOneKeyHelpSuccess(data);
            }

            @Override
            public void loadFailure(String message) {
                getView().showErrorMessage(message);
            }
        });
    }
}
