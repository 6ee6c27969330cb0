/*
 * Binds a news item as a title and a rounded cover image. Both fields pass through
 * TextUtil.isEmptyConvert before use. The cover is always requested through Glide with the generic
 * default icon handed along, so there is no local-only branch as in the menu adapter.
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
import com.belrero.shandonggst.module.home.bean.HomeNewsBean;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean.DataDTO.ItemsDTO, BaseViewHolder> {

    private RequestManager glide;

    public HomeNewsAdapter(int layoutResId, @Nullable List<HomeNewsBean.DataDTO.ItemsDTO> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataDTO.ItemsDTO item) {
        helper.setText(R.id.tv_content, TextUtil.isEmptyConvert(item.getTitle()));
        CornerAllImageView iv_icon = helper.getView(R.id.iv_icon);
        // Every row issues a load even when the cover image is absent; the converted value is what
        // Glide receives.
        GlideShowUtils.GlidePicture(glide, TextUtil.isEmptyConvert(item.getCoverImage()), iv_icon, R.drawable.icon_default_icon, true);
    }
}
