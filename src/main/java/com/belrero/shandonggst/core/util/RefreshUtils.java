/*
 * Applies one loaded page to a list screen and sets the refresh layout's state. The lazily created
 * singleton holds no data; all state lives in the list, adapter and layout that are passed in.
 */
package com.belrero.shandonggst.core.util;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表：合并一页数据并结束下拉刷新 / 上拉加载
 */
public class RefreshUtils {

    private static RefreshUtils refreshUtils;

    public static RefreshUtils getInstance() {
        if (refreshUtils == null) {
            synchronized (RefreshUtils.class) {
                if (refreshUtils == null) {
                    refreshUtils = new RefreshUtils();
                }
            }
        }
        return refreshUtils;
    }

    /**
     * 第 1 页替换列表，其后的页追加；到页后打开下拉刷新和上拉加载，isLastPage 为 true 或本页不足 limit 条时标记没有更多数据。
     *
     * @param emptyView 可为 null；不为 null 时列表为空显示它，否则隐藏
     */
    @SuppressWarnings("rawtypes")
    public <T> void setRefreshSettingSuccess(int page, int limit, boolean isLastPage, List<T> dataShow, List<? extends T> items,
                                             BaseQuickAdapter adapter, SmartRefreshLayout smartRefresh, View emptyView) {
        // Page 0 is treated like page 1 and also replaces the list.
        if (page <= 1) {
            dataShow.clear();
        }
        if (items != null) {
            dataShow.addAll(items);
        }
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(dataShow.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.finishRefresh();
        // Null items also count as the last page. For example, page 2 with limit 10 and 7 items
        // appends 7 and shows no more data, while 10 items keep loading enabled.
        if (isLastPage || items == null || items.size() < limit) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            smartRefresh.finishLoadMore();
            // Clears a no-more-data flag left by an earlier short page, for example after a
            // pull-to-refresh brings back a full page.
            smartRefresh.setNoMoreData(false);
        }
    }
}
