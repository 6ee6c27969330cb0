/*
 * Binds a tip row as its title and its creation date string, each passed through
 * TextUtil.isEmptyConvert so the helper's result, not the raw field, reaches the view.
 */
package com.belrero.shandonggst.module.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeTipsBean;

import java.util.List;

public class HomeTipsAdapter extends BaseQuickAdapter<HomeTipsBean.DataDTO.ItemsDTO, BaseViewHolder> {

    public HomeTipsAdapter(int layoutResId, @Nullable List<HomeTipsBean.DataDTO.ItemsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTipsBean.DataDTO.ItemsDTO item) {
        // Both texts are set on every bind, so a recycled holder never keeps a previous row's
        // content.
        helper.setText(R.id.tv_content, TextUtil.isEmptyConvert(item.getTitle()));
        helper.setText(R.id.tv_time, TextUtil.isEmptyConvert(item.getCreateDateStr()));
    }
}
