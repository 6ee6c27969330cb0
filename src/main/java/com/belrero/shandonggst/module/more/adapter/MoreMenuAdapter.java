/*
 * Binds each menu entry to a grid cell by loading its icon through the caller's Glide
 * RequestManager and setting its name.
 */
package com.belrero.shandonggst.module.more.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;

import java.util.List;

public class MoreMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    /**
     * Supplied by the caller instead of being created here, so loads follow the lifecycle that
     * manager is bound to.
     */
    private RequestManager glide;

    public MoreMenuAdapter(int layoutResId, List<HomeMenuBean> data, RequestManager glide) {
        super(layoutResId, data);

        this.glide = glide;
    }

    /**
     * A non-empty logo URL is loaded with icon_default_icon passed alongside it. Otherwise the
     * entry's local logoResId is loaded. The name text goes through TextUtil.isEmptyConvert.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeMenuBean data) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        if (!TextUtil.isEmpty(data.getLogo())) {
            GlideShowUtils.GlidePicture(glide, data.getLogo(), ivIcon, R.drawable.icon_default_icon, true);
        } else {
            GlideShowUtils.GlidePicture(glide, data.getLogoResId(), ivIcon);
        }
        holder.setText(R.id.tv_name, TextUtil.isEmptyConvert(data.getName()));
    }
}
