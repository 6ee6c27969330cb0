/*
 * Declares the roles for loading one news item's details by id: the presenter takes the id, the
 * model fetches it and reports through a listener, and the view receives the parsed data.
 */
package com.belrero.shandonggst.module.news.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.news.bean.NewsInfoBean;

/**
 * 类： {@link NewsInfoContract}<br>
 * 描述： 资讯新闻：新闻详情<br>
 */
public interface NewsInfoContract {

    //IView层
    interface INewsInfoView extends IBaseView {
        void showNewsInfoSuccess(NewsInfoBean.DataDTO itemsDTO);
    }

    //IPersenter层
    interface INewsInfoPresenter extends IBasePresenter<IBaseView> {
        void initNewsInfo(int id);
    }

    //IModel层
    interface INewsInfoModel {
        /**
         * The result is delivered through the listener rather than returned.
         */
        void initNewsInfo(int id, IBaseObjectListener<NewsInfoBean.DataDTO> listener);
    }
}
