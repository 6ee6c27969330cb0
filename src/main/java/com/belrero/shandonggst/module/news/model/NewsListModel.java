/*
 * Fetches one page of news notices with a GET request and reports the page data to the caller's
 * listener. Notice types, effect range, page and limit go out as query parameters; the response
 * goes through Utils.splicingResultJson, is parsed with Gson into a NewsListBean, and only a
 * non-null bean with non-null data is reported as success.
 */
package com.belrero.shandonggst.module.news.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.news.bean.NewsListBean;
import com.belrero.shandonggst.module.news.contract.NewsListContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 类： {@link NewsListModel}<br>
 * 描述： 资讯新闻：新闻列表<br>
 */
public class NewsListModel implements NewsListContract.INewsListModel {
    @Override
    public void initNewsData(String noticeTypes, String effectRange, int page, int limit, IBaseObjectListener<NewsListBean.DataDTO> listener) {
        Map<String, Object> beans = new HashMap<>();
        beans.put("noticeTypes", noticeTypes);
        beans.put("effectRange", effectRange);
        beans.put("page", page);
        // page and limit are sent as given; no range check is done here.
        beans.put("limit", limit);

        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/notice/query", null, beans, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                // Loading is left to the default handling and is not reported to the listener.
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                String json = Utils.splicingResultJson(result);

                NewsListBean newsListBean = new Gson().fromJson(json, NewsListBean.class);
                // An empty item list still counts as success here; the presenter decides how to
                // treat it.
                if (newsListBean != null && newsListBean.getData() != null) {
                    listener.loadSuccess(newsListBean.getData());
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The server's error text goes to the listener unchanged.
                listener.loadFailure(error);
            }

            // A network error gives loadFailure(null). Token errors do not reach the listener.
            @Override
            public void onErrorNet() {
                super.onErrorNet();
                listener.loadFailure(null);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
            }
        });
    }
}
