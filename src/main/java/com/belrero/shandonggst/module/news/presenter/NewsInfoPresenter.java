/*
 * Connects the news detail view to its model: initNewsInfo asks the model for the item with the
 * given id and forwards the listener result to the view, success as showNewsInfoSuccess and
 * failure as showErrorMessage.
 */
package com.belrero.shandonggst.module.news.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.news.bean.NewsInfoBean;
import com.belrero.shandonggst.module.news.contract.NewsInfoContract;
import com.belrero.shandonggst.module.news.model.NewsInfoModel;

/**
 * 类： {@link NewsInfoPresenter}<br>
 * 描述： 资讯新闻：新闻详情<br>
 */
public class NewsInfoPresenter extends BasePresenterImpl<NewsInfoContract.INewsInfoView, NewsInfoModel> implements NewsInfoContract.INewsInfoPresenter {

    @Override
    public void initNewsInfo(int id) {
        getModel().initNewsInfo(id, new IBaseObjectListener<NewsInfoBean.DataDTO>() {
            @Override
            public void loadSuccess(NewsInfoBean.DataDTO result) {
                getView().showNewsInfoSuccess(result);
            }

            @Override
            public void loadFailure(String result) {
                // The message can be null, for example after a network error or a response without
                // data.
                getView().showErrorMessage(result);
            }
        });
    }
}
