/*
 * Binds each LayerListBean into a row: its drawable resource becomes the image background, its
 * selected flag sets the image's selected state, and its name fills the label, which is empty when
 * the name is missing.
 */
package com.belrero.shandonggst.module.road.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.road.bean.LayerListBean;

import java.util.List;

public class LayerAdapter extends BaseQuickAdapter<LayerListBean, BaseViewHolder>  {

    public LayerAdapter(int layoutResId, List<LayerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayerListBean item) {
        ImageView ivImage=(ImageView)helper.getView(R.id.iv_image);
        ivImage.setBackground(ContextCompat.getDrawable(getContext(),item.getResId()));
        // Both branches set the state, because a recycled row must not keep the selected state of
        // an earlier item.
        if (item.isSelected()){
            ivImage.setSelected(true);
        }else {
            ivImage.setSelected(false);
        }
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getName()));

    }

}
