/*
 * Connects the news list view to its model: initNewsData passes the filter and paging values
 * through unchanged and turns the model's listener result into showNewsListSuccess or
 * showNewsListFailure calls on the view.
 */
package com.belrero.shandonggst.module.news.presenter;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.BasePresenterImpl;
import com.belrero.shandonggst.module.news.bean.NewsListBean;
import com.belrero.shandonggst.module.news.contract.NewsListContract;
import com.belrero.shandonggst.module.news.model.NewsListModel;

/**
 * 类： {@link NewsListPresenter}<br>
 * 描述： 资讯新闻：新闻列表<br>
 */
public class NewsListPresenter extends BasePresenterImpl<NewsListContract.INewsListView, NewsListModel> implements NewsListContract.INewsListPresenter {

    @Override
    public void initNewsData(String noticeTypes, String effectRange, int page, int limit) {
        getModel().initNewsData(noticeTypes, effectRange, page, limit, new IBaseObjectListener<NewsListBean.DataDTO>() {
            @Override
            public void loadSuccess(NewsListBean.DataDTO result) {
                // A null or empty page is reported through showNewsListFailure(null), never as a
                // success. An empty page therefore never reaches showNewsListSuccess.
                if (result.getItems() != null && !result.getItems().isEmpty()) {
                    // The items and the last-page flag are forwarded as received from the model.
                    getView().showNewsListSuccess(result.getItems(), result.isLastPage());
                } else {
                    getView().showNewsListFailure(null);
                }
            }

            @Override
            public void loadFailure(String result) {
                // The text is null after a network error or a response without data, and is the
                // server's message after onError.
                getView().showNewsListFailure(result);
            }
        });
    }
}
