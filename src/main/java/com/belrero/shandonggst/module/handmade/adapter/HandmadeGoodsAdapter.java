/*
 * Binds each goods item of a handmade service into a list row. BaseQuickAdapter calls convert once
 * for each bound row, and convert loads an image through the Glide RequestManager given at
 * construction and sets the item name.
 */
package com.belrero.shandonggst.module.handmade.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.home.bean.HandmadeHomeBean;

import java.util.List;

public class HandmadeGoodsAdapter extends BaseQuickAdapter<HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO, BaseViewHolder> {

    private RequestManager glide;

    public HandmadeGoodsAdapter(int layoutResId, List<HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandmadeHomeBean.DataDTO.ServicesDTO.CommoditysDTO item) {
        CornerAllImageView ivImage = helper.getView(R.id.iv_image);
        // Only the first banner URL is shown. If the banner list is null or empty, the
        // icon_banner_error drawable is loaded instead. For example, a list of three URLs shows
        // the first one, and an empty list shows the error icon.
        if (item.getBannerUrl() != null && !item.getBannerUrl().isEmpty()) {
            String url = item.getBannerUrl().get(0);
            GlideShowUtils.GlidePicture(glide, url, ivImage);
        } else {
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_banner_error, ivImage);
        }
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getName()));
    }
}
