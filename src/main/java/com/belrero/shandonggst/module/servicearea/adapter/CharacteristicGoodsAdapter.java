/*
 * Binds each special-shop item to one row, showing its trade name, its service-area name and a
 * rounded image. Images load through the RequestManager the caller supplies. BaseQuickAdapter
 * calls convert for each row as it is created or recycled, so every view in the row is set again
 * on every call.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.servicearea.bean.SpecialShopBean;

import java.util.List;

public class CharacteristicGoodsAdapter extends BaseQuickAdapter<SpecialShopBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public CharacteristicGoodsAdapter(int layoutResId, List<SpecialShopBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialShopBean.DataDTO.ItemsDTO data) {
        // Each getter value goes through TextUtil.isEmptyConvert before it reaches setText, and
        // the same holds for the image URL below.
        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getTradeName()));
        baseViewHolder.setText(R.id.tv_service, TextUtil.isEmptyConvert(data.getServiceareaName()));

        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(data.getImgUrl()), imageView, R.drawable.icon_default_icon, true);
    }
}
