/*
 * Binds news list items to rows, showing each item's title and creation time and loading its cover
 * image through the caller's Glide RequestManager. Rows whose item has no cover image hide the
 * image container instead of showing a placeholder.
 */
package com.belrero.shandonggst.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.news.bean.NewsListBean;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public NewsListAdapter(int layoutResId, List<NewsListBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListBean.DataDTO.ItemsDTO item) {
        // Both texts go through TextUtil.isEmptyConvert before display, so empty item fields are
        // never passed to setText directly.
        holder.setText(R.id.tv_title, TextUtil.isEmptyConvert(item.getTitle()));
        holder.setText(R.id.tv_time, TextUtil.isEmptyConvert(item.getCreateTimeStr()));
        ImageView ivImage = holder.getView(R.id.iv_image);
        // Rows are recycled, so both branches must set the container's visibility: without
        // setVisible, a reused row that once had no cover would stay hidden.
        if (TextUtil.isEmpty(item.getCoverImage())) {
            holder.setGone(R.id.rl_image, true);
        } else {
            holder.setVisible(R.id.rl_image, true);
            GlideShowUtils.GlidePicture(glide, item.getCoverImage(), ivImage, R.drawable.icon_default_icon, true);
        }
    }
}
