package com.belrero.shandonggst.module.home.bean;

import com.belrero.shandonggst.module.news.bean.NewsListBean;

/**
 * Gson model for notice/query with the "roadCondition" notice type (home notice ticker): the news list's reply.
 */
public class HomeRoadBean extends NewsListBean {
}
