/*
 * Declares the contract for the user's own screen: loading user info, listing the cars bound to an
 * id, and marking a car as the default. The model methods take the same id plus a listener. The
 * view receives user info, the bound-car list, or a bare confirmation.
 */
package com.belrero.shandonggst.module.home.contract;

import com.belrero.shandonggst.core.base.listener.IBaseListListener;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.home.bean.MineBindCarBean;
import com.belrero.shandonggst.module.home.bean.SetDefaultCarBean;
import com.belrero.shandonggst.module.main.bean.UserBean;

import java.util.List;

public interface MineContract {
    interface IMinePresenter extends IBasePresenter<IBaseView>{
        void initUserInfo();
        void getBindCar(String id);
        void setDefault(String id);
    }

    interface IMineModel {
        void initUserInfo(IBaseObjectListener<UserBean> listener);
        void getBindCar(String id,IBaseListListener<MineBindCarBean.DataDTO> listener);
        /**
         * The model delivers a SetDefaultCarBean.DataDTO, but the view's setDefaultSuccess takes
         * no argument, so that data does not reach the view through this contract.
         */
        void setDefault(String id,IBaseObjectListener<SetDefaultCarBean.DataDTO> listener);
    }

    interface IMineView extends IBaseView{
        void showUserInfoSuccess(UserBean userBean);
        void showUserInfoFailure(String message);
        void showBindCarSuccess(List<MineBindCarBean.DataDTO> list);
        /**
         * No failure callbacks exist for the bound-car or set-default requests.
         */
        void setDefaultSuccess();
    }

}
