/*
 * Shows a list of image URL strings, one rounded image per row. Each image loads through the
 * caller's RequestManager, with the default icon resource also passed.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;

import java.util.List;

public class PictureListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public PictureListAdapter(int layoutResId, List<String> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        CornerAllImageView imageView = helper.getView(R.id.iv_image);
        // The item is the URL itself, and nothing else from it is shown.
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(data), imageView, R.drawable.icon_default_icon, true);
    }
}
