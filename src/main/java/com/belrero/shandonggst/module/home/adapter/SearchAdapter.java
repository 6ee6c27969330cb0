/*
 * Binds each SearchItemBean into a row built from the given layout, putting only its name into
 * tv_item.
 */
package com.belrero.shandonggst.module.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.home.bean.SearchItemBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<SearchItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchItemBean item) {
        // Unlike the other adapters, this one applies no empty conversion, so the name is set
        // exactly as the bean returns it.
        helper.setText(R.id.tv_item, item.getName());
    }
}
