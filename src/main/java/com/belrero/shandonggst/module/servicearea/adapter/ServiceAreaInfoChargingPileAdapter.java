/*
 * Fills each charging-pile row with three texts: the pile name, the occupied count and the idle
 * count. The idle count is shown with the "空闲" prefix.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoChargingPileBean;

import java.util.List;
import java.util.Locale;

public class ServiceAreaInfoChargingPileAdapter extends BaseQuickAdapter<ServiceAreaInfoChargingPileBean, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaInfoChargingPileAdapter(int layoutResId, @Nullable List<ServiceAreaInfoChargingPileBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAreaInfoChargingPileBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The occupied count is shown as a bare number via String.valueOf.
        helper.setText(R.id.tv_occupy, String.valueOf(item.getOccupy()));
        // Locale.CHINA fixes how %d is formatted whatever the device locale is; for example, 3
        // idle piles show as "空闲3".
        helper.setText(R.id.tv_idle, String.format(Locale.CHINA, "空闲%d", item.getIdle()));
    }
}
