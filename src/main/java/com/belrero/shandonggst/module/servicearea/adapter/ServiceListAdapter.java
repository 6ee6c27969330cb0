/*
 * Fills each service row with an icon and a title. getImage() is treated as a drawable resource id
 * and resolved through the Context that the constructor stores.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.bean.ServiceBean;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    private Context mContext;

    public ServiceListAdapter(int layoutResId, @Nullable List<ServiceBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        // Context.getDrawable(int) resolves the resource id directly and needs API level 21 or
        // higher.
        helper.setImageDrawable(R.id.ivIcon, mContext.getDrawable(item.getImage()));
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
