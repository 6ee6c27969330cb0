/*
 * Binds each handmade service area into a list row. BaseQuickAdapter calls convert for each row,
 * which fills the cover image, name, road name and distance from the ServicesDTO and loads the
 * image through the RequestManager given at construction.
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

public class HandmadeServiceAreaAdapter extends BaseQuickAdapter<HandmadeHomeBean.DataDTO.ServicesDTO, BaseViewHolder> {

    private RequestManager glide;

    public HandmadeServiceAreaAdapter(int layoutResId, List<HandmadeHomeBean.DataDTO.ServicesDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandmadeHomeBean.DataDTO.ServicesDTO item) {
        CornerAllImageView ivImage = helper.getView(R.id.iv_image);
        // No error-drawable branch here: the cover URL goes through TextUtil.isEmptyConvert and
        // straight to GlidePicture.
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(item.getCoverUrl()), ivImage);
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getName()));
        helper.setText(R.id.tv_road_name, TextUtil.isEmptyConvert(item.getRoadName()));
        // The km suffix is appended to whatever isEmptyConvert returns, so the unit is shown even
        // when the distance is null.
        helper.setText(R.id.tv_distance, TextUtil.isEmptyConvert(item.getDistance()) + "km");
    }
}
