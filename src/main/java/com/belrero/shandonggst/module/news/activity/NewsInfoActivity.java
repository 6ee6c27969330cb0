/*
 * Shows one news item's details: title, publish time, an optional list of images and the body
 * text. initView reads the item id from the intent, sets up the image list and asks the presenter
 * for that id. The presenter's answer arrives in showNewsInfoSuccess, which fills the text views
 * and the imageData list shared with the image adapter.
 */
package com.belrero.shandonggst.module.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.core.inject.InjectPresenter;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.news.adapter.NewsInfoImageAdapter;
import com.belrero.shandonggst.module.news.bean.NewsInfoBean;
import com.belrero.shandonggst.module.news.contract.NewsInfoContract;
import com.belrero.shandonggst.module.news.presenter.NewsInfoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsInfoActivity extends BaseActivity implements NewsInfoContract.INewsInfoView {

    @InjectPresenter
    private NewsInfoPresenter presenter;

    ImageView ivBack;
    RelativeLayout mainTitle;
    TextView tvTitle;
    TextView tvHeading;
    TextView tvTime;
    RecyclerView recyclerView;
    TextView tvContent;

    private RequestManager glide;
    private NewsInfoImageAdapter newsInfoImageAdapter;

    /**
     * Taken from the "id" intent extra; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Backing list handed to the image adapter; showNewsInfoSuccess adds to it and then notifies
     * the adapter.
     */
    private List<NewsInfoBean.DataDTO.ImagesDTO> imageData = new ArrayList<>();

    @Override
    public void findView() {
        mainTitle = $(R.id.main_title);
        tvTitle = $(R.id.tv_title);
        tvHeading = $(R.id.tv_heading);
        tvTime = $(R.id.tv_time);
        recyclerView = $(R.id.recyclerView);
        tvContent = $(R.id.tv_content);
        ivBack = $(R.id.iv_back);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_news_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("资讯详情");

        glide = Glide.with(this);
        id = getIntent().getIntExtra("id", 0);

        // Vertical scrolling is turned off for the image list, so the images do not scroll on
        // their own inside the page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        newsInfoImageAdapter = new NewsInfoImageAdapter(R.layout.adapter_news_info_image_item, imageData, glide);
        recyclerView.setAdapter(newsInfoImageAdapter);

        // The fetch starts here rather than in initData, which stays empty.
        presenter.initNewsInfo(id);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick() {
        ivBack.setOnClickListener(v -> finishAty());
    }

    @Override
    public void showNewsInfoSuccess(NewsInfoBean.DataDTO newsInfoBean) {
        tvHeading.setText(TextUtil.isEmptyConvert(newsInfoBean.getTitle()));
        // Publish time is shown behind a fixed prefix, and a missing value goes through
        // isEmptyConvert like the other fields.
        tvTime.setText(String.format(Locale.CHINA, "发布于：%s", TextUtil.isEmptyConvert(newsInfoBean.getCreateTimeStr())));

        // A null or empty image list hides the RecyclerView with GONE, so it takes no space in the
        // layout. Otherwise the images are appended to imageData and the adapter redraws.
        if (newsInfoBean.getImages() != null && !newsInfoBean.getImages().isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            imageData.addAll(newsInfoBean.getImages());
            newsInfoImageAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        tvContent.setText(TextUtil.isEmptyConvert(newsInfoBean.getContent()));
    }
}
