/*
 * Shows picked pictures from PictureSelector LocalMedia items, plus one add-picture tile. A real
 * picture gets a visible remove button, and the tile shows the add icon without one.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrero.shandonggst.R;

import java.util.List;

public class PicShowAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PicShowAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LocalMedia data) {
        // position -1 marks the "add picture" placeholder item
        if (data.getPosition() != -1) {
            // The image loads from the item's local path through Glide.with on the adapter's
            // context, not through an injected RequestManager.
            Glide.with(getContext()).load(data.getPath()).into((ImageView) baseViewHolder.getView(R.id.iv_add_pic));
            baseViewHolder.setVisible(R.id.iv_remove, true);
        } else {
            Glide.with(getContext()).load(R.drawable.icon_add_pic_2).into((ImageView) baseViewHolder.getView(R.id.iv_add_pic));
            // setVisible(false) hides the remove button but keeps its space, so the tile matches
            // the size of picture tiles.
            baseViewHolder.setVisible(R.id.iv_remove, false);
        }

    }
}
