/*
 * Fetches one news item by id with a GET request and reports the outcome to the caller's listener.
 * The raw response first goes through Utils.splicingResultJson and is then parsed with Gson into a
 * NewsInfoBean; only a non-null bean with non-null data counts as success.
 */
package com.belrero.shandonggst.module.news.model;

import com.google.gson.Gson;
import com.belrero.shandonggst.core.base.listener.IBaseObjectListener;
import com.belrero.shandonggst.core.http.OkGoUtils;
import com.belrero.shandonggst.core.http.OnResultListener;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.news.bean.NewsInfoBean;
import com.belrero.shandonggst.module.news.contract.NewsInfoContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 类： {@link com.belrero.shandonggst.module.news.model.NewsInfoModel}<br>
 * 描述： 资讯新闻：新闻详情<br>
 */
public class NewsInfoModel implements NewsInfoContract.INewsInfoModel {
    @Override
    public void initNewsInfo(int id, IBaseObjectListener<NewsInfoBean.DataDTO> listener) {

        Map<String, Object> beans = new HashMap<>();
        // The id is the only query parameter.
        beans.put("id", id);

        OkGoUtils.getInstance().get("https://service.example/intelligencewxxcxV2/notice/getById", null, beans, "v1", new OnResultListener() {
            @Override
            public void onLoading() {
                // Loading is left to the default handling; the listener is not told.
                super.onLoading();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                String json = Utils.splicingResultJson(result);

                NewsInfoBean newsInfoBean = new Gson().fromJson(json, NewsInfoBean.class);
                // Covers both a null result from Gson and a response whose data field is missing.
                if (newsInfoBean != null && newsInfoBean.getData() != null) {
                    listener.loadSuccess(newsInfoBean.getData());
                } else {
                    listener.loadFailure(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The server's error text is passed to the listener unchanged.
                listener.loadFailure(error);
            }

            // A network error gives loadFailure(null). Token errors do not call the listener.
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
