/*
 * Declares the roles for a paged news list: the presenter passes filter and paging values to the
 * model, and turns the model's listener result into either a page of items or a failure message
 * for the view.
 */
package com.belrero.shandonggst.module.news.contract;

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.base.presenter.IBasePresenter;
import com.belrero.shandonggst.core.base.view.IBaseView;
import com.belrero.shandonggst.module.news.bean.NewsListBean;

import java.util.List;

/**
 * 类： {@link NewsListContract}<br>
 * 描述： 资讯新闻：新闻列表<br>
 */
public interface NewsListContract {

    //IView层
    interface INewsListView extends IBaseView {
        /**
         * isLastPage is taken from the same page data as the items.
         */
        void showNewsListSuccess(List<NewsListBean.DataDTO.ItemsDTO> items, boolean isLastPage);

        void showNewsListFailure(String message);
    }

    //IPersenter层
    interface INewsListPresenter extends IBasePresenter<IBaseView> {
        void initNewsData(String noticeTypes, String effectRange, int page, int limit);
    }

    //IModel层
    interface INewsListModel {
        void initNewsData(String noticeTypes, String effectRange, int page, int limit, IBaseObjectListener<NewsListBean.DataDTO> listener);
    }
}
