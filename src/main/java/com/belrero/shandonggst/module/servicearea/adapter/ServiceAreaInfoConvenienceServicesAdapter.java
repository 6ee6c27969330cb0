/*
 * Fills each convenience-service row with an icon from a resource id, a name, and either a count
 * or a colored status badge. Items of type COUNT show a number, while other types show a state
 * badge whose color depends on the state code. Each branch sets the visibility of both tv_count
 * and tv_state, so recycled rows switch cleanly between the two modes.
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

public class ServiceAreaInfoConvenienceServicesAdapter extends BaseQuickAdapter<ServiceAreaInfoServiceBean, BaseViewHolder> {

    private RequestManager glide;

    public ServiceAreaInfoConvenienceServicesAdapter(int layoutResId, @Nullable List<ServiceAreaInfoServiceBean> data, RequestManager glide) {
        super(layoutResId, data);
        this.glide = glide;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAreaInfoServiceBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideShowUtils.GlidePicture(glide, item.getResId(), ivIcon);
        helper.setText(R.id.tv_name, item.getName());
        if (item.getType() == ServiceAreaInfoServiceBean.ServiceType.COUNT) {
            // A count of zero or less hides the number and shows a blue "无" badge instead, e.g.
            // count 0 shows "无" and count 4 shows "4".
            if (item.getCount() > 0) {
                helper.setVisible(R.id.tv_count, true);
                helper.setGone(R.id.tv_state, true);
                helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
            } else {
                helper.setGone(R.id.tv_count, true);
                helper.setVisible(R.id.tv_state, true);
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_blue_2_1);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.blue_1677FF));
                helper.setText(R.id.tv_state, "无");
            }
        } else {
            helper.setGone(R.id.tv_count, true);
            helper.setVisible(R.id.tv_state, true);
            // State 0 is drawn blue, 1 green and 2 red, each with the _2_1 drawables; state -1
            // hides the badge altogether.
            if (item.getState() == 0) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_blue_2_1);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.blue_1677FF));
            } else if (item.getState() == 1) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_green_2_1);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.green_328645));
            } else if (item.getState() == 2) {
                helper.setBackgroundResource(R.id.tv_state, R.drawable.sh_all_red_2_1);
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(getContext(), R.color.red_f95c5c));
            } else if (item.getState() == -1) {
                helper.setGone(R.id.tv_state, true);
            }
            // The state text is set after the color choice and applies even when state -1 has
            // hidden the badge.
            helper.setText(R.id.tv_state, item.getStateStr());
        }
    }
}
