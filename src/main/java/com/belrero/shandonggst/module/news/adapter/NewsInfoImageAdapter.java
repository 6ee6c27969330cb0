/*
 * Binds a list of news image entries to rows, loading each entry's media URL into the row's
 * iv_image through the Glide RequestManager passed in, with icon_default_icon as the default
 * image.
 */
package com.belrero.shandonggst.module.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.module.news.bean.NewsInfoBean;

import java.util.List;

public class NewsInfoImageAdapter extends BaseQuickAdapter<NewsInfoBean.DataDTO.ImagesDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so every image load in this adapter runs through the caller's Glide
     * instance and its lifecycle.
     */
    private RequestManager glide;

    public NewsInfoImageAdapter(int layoutResId, List<NewsInfoBean.DataDTO.ImagesDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsInfoBean.DataDTO.ImagesDTO item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, item.getMediaUrl(), ivImage, R.drawable.icon_default_icon, true);


    }
}
