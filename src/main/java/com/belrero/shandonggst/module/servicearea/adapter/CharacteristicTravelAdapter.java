/*
 * Binds each scenic-spot item from the home travel bean to one row, showing its name, a formatted
 * distance and a rounded image. Images load through the RequestManager the caller supplies.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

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

public class CharacteristicTravelAdapter extends BaseQuickAdapter<HomeTravelBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Supplied by the caller, so image requests follow the lifecycle of whatever Glide.with call
     * created this manager.
     */
    private RequestManager glide;

    public CharacteristicTravelAdapter(int layoutResId, List<HomeTravelBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTravelBean.DataDTO.ItemsDTO data) {
        baseViewHolder.setText(R.id.tvName, TextUtil.isEmptyConvert(data.getScenicName()));
        // The "0.00" pattern always prints two decimals, so 3.456 shows as "3.46km" and 0 as
        // "0.00km". The station adapters in this package append distance as-is instead.
        baseViewHolder.setText(R.id.tv_distance, new DecimalFormat("0.00").format(data.getDistance())+"km");

        CornerAllImageView imageView = baseViewHolder.getView(R.id.iv_image);
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(data.getImg1()), imageView, R.drawable.icon_default_icon, true);
    }
}
