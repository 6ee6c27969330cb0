/*
 * Binds a home menu entry as an icon and a name. A non-empty logo URL is loaded through Glide with
 * the generic default icon passed along. An empty one falls back to the bundled resource id the
 * bean carries, so entries defined locally need no URL.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeMenuBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    private RequestManager glide;

    public HomeMenuAdapter(int layoutResId, @Nullable List<HomeMenuBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // TextUtil.isEmpty decides the branch, so an empty logo uses getLogoResId instead of a
        // network load.
        if (!TextUtil.isEmpty(item.getLogo())) {
            GlideShowUtils.GlidePicture(glide, item.getLogo(), iv_icon, R.drawable.icon_default_icon, true);
        } else {
            GlideShowUtils.GlidePicture(glide, item.getLogoResId(), iv_icon);
        }
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getName()));
    }
}
