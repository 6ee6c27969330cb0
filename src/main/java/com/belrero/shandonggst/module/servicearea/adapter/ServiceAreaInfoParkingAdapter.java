/*
 * Fills each parking row with the parking type name and its count as plain text.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoParkingBean;

import java.util.List;

public class ServiceAreaInfoParkingAdapter extends BaseQuickAdapter<ServiceAreaInfoParkingBean, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaInfoParkingAdapter(int layoutResId, @Nullable List<ServiceAreaInfoParkingBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAreaInfoParkingBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The count is turned into text with String.valueOf, because passing an int to setText
        // would be read as a string resource id.
        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
    }
}
