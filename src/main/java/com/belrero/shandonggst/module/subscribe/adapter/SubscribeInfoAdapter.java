/*
 * Binds each SubscribeInfoBean to one row of the subscription list. It shows the station name,
 * then switches the row by the subscribe flag: an unsubscribed row shows the duration and a green
 * button, and a subscribed row shows the deadline and a red button.
 */
package com.belrero.shandonggst.module.subscribe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.subscribe.bean.SubscribeInfoBean;

import java.util.List;

/**
 * 我的订阅站点列表适配器
 */
public class SubscribeInfoAdapter extends BaseQuickAdapter<SubscribeInfoBean, BaseViewHolder> {

    public SubscribeInfoAdapter(int layoutResId, List<SubscribeInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeInfoBean item) {
        helper.setText(R.id.tv_station_name, TextUtil.isEmptyConvert(item.getStationName()));
        // Both rows are set in each branch because the holder is reused for other items, so a row
        // left visible by an earlier item would otherwise stay on screen.
        if (!item.isSubscribe()) {
            helper.setVisible(R.id.llSubscribeTime, true);
            helper.setGone(R.id.llDeadlineTime, true);
            // A space of "24" shows as "24小时", and a null space shows as "null小时".
            helper.setText(R.id.tv_space, String.format("%s小时", item.getSpace()));
            helper.setBackgroundResource(R.id.tv_subscribe, R.drawable.sh_all_green_50);
        } else {
            helper.setGone(R.id.llSubscribeTime, true);
            helper.setVisible(R.id.llDeadlineTime, true);
            helper.setText(R.id.tv_deadline_time, item.getDeadlineTime());
            helper.setBackgroundResource(R.id.tv_subscribe, R.drawable.sh_all_red_50);
        }
    }

}
