/*
 * Fills each restaurant row with the restaurant name, the service area followed by its direction
 * in full-width parentheses, and one thumbnail. The image field can hold several URLs separated by
 * spaces, and only the first of them is loaded. When the field is empty, the default icon is
 * shown.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.servicearea.bean.RestaurantListBean;

import java.util.List;

public class RestaurantListAdapter extends BaseQuickAdapter<RestaurantListBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    /**
     * The Glide RequestManager comes from the caller, so image loads follow that caller's
     * lifecycle.
     */
    public RestaurantListAdapter(int layoutResId, @Nullable List<RestaurantListBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantListBean.DataDTO.ItemsDTO item) {
        helper.setText(R.id.tvName, TextUtil.isEmptyConvert(item.getRestaurantName()));
        helper.setText(R.id.tv_service, TextUtil.isEmptyConvert(item.getServiceareaName()) + "（" + TextUtil.isEmptyConvert(item.getDirectionName()) + "）");
        CornerAllImageView ivImage = helper.getView(R.id.iv_image);
        if (!TextUtil.isEmpty(item.getImgUrl())) {
            // A limit of -1 keeps trailing empty strings, so "a.jpg b.jpg" gives ["a.jpg",
            // "b.jpg"] and "a.jpg" gives ["a.jpg"]; index 0 is the image that gets loaded.
            String[] urls = item.getImgUrl().split(" ",-1);
            if (urls.length > 0) {
                GlideShowUtils.GlidePicture(glide, urls[0], ivImage, R.drawable.icon_default_icon, true);
            } else {
                GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivImage);
            }
        } else {
            // A null or empty field falls back to the bundled default icon, so a recycled row
            // never keeps the previous item's picture.
            GlideShowUtils.GlidePicture(glide, R.drawable.icon_default_icon, ivImage);
        }
    }
}
