package com.belrero.shandonggst.module.home.bean;

import com.belrero.shandonggst.module.news.bean.NewsListBean;

/**
 * Gson model for notice/query with the "information" and "normal" notice types (home notice ticker): the news list's reply.
 */
public class HomeNewsBean extends NewsListBean {
}
