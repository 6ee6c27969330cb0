/*
 * Shows one category of news as a paged list with pull-to-refresh and load-more. The category
 * comes from the fragment arguments as a notice type string, and each load sends it with the
 * current page and a fixed page size through the injected presenter. Results return through
 * showNewsListSuccess or showNewsListFailure, which update the shared list, the adapter and the
 * refresh layout, and tapping a row hands that row's details to HomeLogicUtils.
 */
package com.belrero.shandonggst.module.news.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseFragment;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.RefreshUtils;
import com.belrero.shandonggst.core.util.Utils;
import com.belrero.shandonggst.module.home.utils.HomeLogicUtils;
import com.belrero.shandonggst.module.news.adapter.NewsListAdapter;
import com.belrero.shandonggst.module.news.bean.NewsListBean;
import com.belrero.shandonggst.module.news.contract.NewsListContract;
import com.belrero.shandonggst.module.news.presenter.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类： {@link NewsFragment}<br>
 * 描述： 资讯新闻：新闻列表<br>
 */
public class NewsFragment extends BaseFragment implements NewsListContract.INewsListView {

    /**
     * Not assigned here; the annotation marks it for injection, so it must be set before
     * loadNewsList first runs.
     */
    @InjectPresenter
    private NewsListPresenter presenter;

    RecyclerView recyclerView;
    ClassicsFooter classicsFooter;
    SmartRefreshLayout smartRefresh;

    private NewsListAdapter newsListAdapter;
    private RequestManager glide;
    /**
     * Stays empty when there are no arguments or the type is not 0 to 3, and is then sent as an
     * empty filter.
     */
    private String noticeTypes = "";//公告类型

    private final int limit = 10;
    /**
     * 1-based page number: load-more advances it, refresh resets it to 1, and a failed later page
     * steps it back.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; the click listener reads rows from it by position, so
     * it must match what the adapter shows.
     */
    private List<NewsListBean.DataDTO.ItemsDTO> dataShow = new ArrayList<>();
    RelativeLayout includeRv;
    LinearLayout llEmpty;

    @Override
    public int initLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void findView() {
        recyclerView = $(R.id.recyclerView);
        classicsFooter = $(R.id.classicsFooter);
        smartRefresh = $(R.id.smartRefresh);
        includeRv = $(R.id.include_rv);
        llEmpty = $(R.id.ll_empty);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            switch (getArguments().getInt("type")) {
                case 0://信息
                    noticeTypes = "information";
                    break;
                case 1://公告
                    // Type 1 combines three notice types into one comma-separated filter.
                    noticeTypes = "normal,travel,weather";
                    break;
                case 2://路况管制
                    noticeTypes = "roadCondition";
                    break;
                case 3://情报
                    noticeTypes = "featured";
                    break;
            }
        }

        glide = Glide.with(this);
        Utils.hideSmartFreshFooter(classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsListAdapter = new NewsListAdapter(R.layout.adapter_main_news_item, dataShow, glide);
        recyclerView.setAdapter(newsListAdapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if it fails, showNewsListFailure steps it
                // back, so 2 becomes 3 and then returns to 2.
                page++;
                loadNewsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNewsList();
            }
        });

        newsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Integer contentType = dataShow.get(position).getContentType();
            String outsideUrl = dataShow.get(position).getOutsideUrl();
            HomeLogicUtils.startToNewsInfo(getContext(), contentType, outsideUrl, dataShow.get(position).getId());
        });
    }

    @Override
    public void initData() {
        loadNewsList();
    }

    @Override
    public void onViewClick() {
    }

    private void loadNewsList() {
        // The effect range is always the fixed value "xcx", and limit is always 10.
        presenter.initNewsData(noticeTypes, "xcx", page, limit);
    }

    @Override
    public void showNewsListSuccess(List<NewsListBean.DataDTO.ItemsDTO> items, boolean isLastPage) {
        includeRv.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // Hands the current page, the limit, the last-page flag, the shared list, the adapter and
        // the refresh layout to RefreshUtils together with the new items.
        RefreshUtils.getInstance().setRefreshSettingSuccess(page, limit, isLastPage, dataShow, items, newsListAdapter, smartRefresh, null);
    }

    @Override
    public void showNewsListFailure(String message) {
        // Swaps the list area for the empty view and ends the refresh or load-more.
        includeRv.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Only load-more raises page above 1, so this undoes its increment and the next load-more
        // asks for the same page again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
    }
}
