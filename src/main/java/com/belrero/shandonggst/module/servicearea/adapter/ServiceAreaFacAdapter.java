/*
 * Shows one facility icon per key in the list that ServiceAreaAdapter builds. Each key, such as
 * "ct", becomes the drawable name "icon_ct", which ResourcesUtils resolves to a resource id before
 * Glide loads it.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.core.util.ResourcesUtils;

import java.util.List;

public class ServiceAreaFacAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaFacAdapter(int layoutResId, @Nullable List<String> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The key is used exactly as built, so a new facility key needs a matching icon_<key>
        // drawable.
        GlideShowUtils.GlidePicture(glide, ResourcesUtils.getDrawableId(getContext(), String.format("icon_%s", item)), ivIcon);
    }
}
