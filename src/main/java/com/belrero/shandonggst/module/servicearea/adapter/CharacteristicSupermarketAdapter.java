/*
 * Binds the same special-shop item type as the goods list, with the same name and image handling.
 * The only difference is the second text line, which pairs the service-area name with its
 * direction.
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

public class CharacteristicSupermarketAdapter extends BaseQuickAdapter<SpecialShopBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public CharacteristicSupermarketAdapter(int layoutResId, List<SpecialShopBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialShopBean.DataDTO.ItemsDTO data) {
        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getTradeName()));
        // Example: service area "A" with direction "B" shows as "A（B）"; the full-width brackets
        // come from this concatenation, not from the layout.
        baseViewHolder.setText(R.id.tv_service, TextUtil.isEmptyConvert(data.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(data.getDirectionName()) + "）");

        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(data.getImgUrl()), imageView, R.drawable.icon_default_icon, true);
    }
}
