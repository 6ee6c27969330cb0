/*
 * Binds a scenic-spot travel card with a rounded image loaded from img1, the scenic name and a
 * distance fixed to two decimals. The image URL goes to Glide unchanged, while the name passes
 * through TextUtil.isEmptyConvert.
 */
package com.belrero.shandonggst.module.home.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.core.view.CornerAllImageView;
import com.belrero.shandonggst.module.home.bean.HomeTravelBean;

import java.text.DecimalFormat;
import java.util.List;

public class HomeTravelAdapter extends BaseQuickAdapter<HomeTravelBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeTravelAdapter(int layoutResId, @Nullable List<HomeTravelBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTravelBean.DataDTO.ItemsDTO item) {
        CornerAllImageView iv_image = helper.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, item.getImg1(), iv_image);
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getScenicName()));
        // A new DecimalFormat("0.00") rounds to two places and pads, so 1.5 shows as "1.50" and 3
        // as "3.00". getDistance must return a number for format to accept it.
        helper.setText(R.id.tv_distance, new DecimalFormat("0.00").format(item.getDistance()));
    }
}
