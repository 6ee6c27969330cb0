/*
 * Fills site rows from the same ServiceAreaInfoServiceBean as the convenience-service adapter: an
 * icon, a name, and either a count or a state badge. Unlike that adapter, a COUNT item always
 * shows its number, even when it is zero.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.GlideShowUtils;
import com.belrero.shandonggst.module.servicearea.bean.ServiceAreaInfoServiceBean;

import java.util.List;

public class ServiceAreaInfoSiteAdapter extends BaseQuickAdapter<ServiceAreaInfoServiceBean, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaInfoSiteAdapter(int layoutResId, @Nullable List<ServiceAreaInfoServiceBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAreaInfoServiceBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideShowUtils.GlidePicture(glide, item.getResId(), ivIcon);
        helper.setText(R.id.tv_name, item.getName());
        if (item.getType() == ServiceAreaInfoServiceBean.ServiceType.COUNT) {
            // Zero is shown as "0" here instead of being replaced with a "无" badge.
            helper.setVisible(R.id.tv_count, true);
            helper.setGone(R.id.tv_state, true);
            helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
        } else {
            helper.setGone(R.id.tv_count, true);
            helper.setVisible(R.id.tv_state, true);
            // State 0 is drawn blue with sh_all_blue_2_1, while states 1 and 2 use the
            // sh_all_green_2 and sh_all_red_2 drawables rather than the _2_1 ones; -1 hides the
            // badge.
            if (item.getState() == 0) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_blue_2_1);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.blue_1677FF));
            } else if (item.getState() == 1) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_green_2);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.green_328645));
            } else if (item.getState() == 2) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_red_2);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.red_f95c5c));
            } else if (item.getState() == -1) {
                helper.setGone(R.id.tv_state, true);
            }
            // The text from getStateStr is set for every non-COUNT item, including when state -1
            // has hidden the badge.
            helper.setText(R.id.tv_state, item.getStateStr());
        }
    }
}
