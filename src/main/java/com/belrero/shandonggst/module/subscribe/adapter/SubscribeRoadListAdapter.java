/*
 * Fills each row of a station list with the station's name, passed through TextUtil.isEmptyConvert
 * before display.
 */
package com.belrero.shandonggst.module.subscribe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.subscribe.bean.StationAllBean;

import java.util.List;

public class SubscribeRoadListAdapter extends BaseQuickAdapter<StationAllBean.DataDTO, BaseViewHolder> {

    public SubscribeRoadListAdapter(int layoutResId, List<StationAllBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationAllBean.DataDTO item) {
        // The name is the only value bound, so the layout given as layoutResId must hold a view
        // with id tv_item.
        helper.setText(R.id.tv_item, TextUtil.isEmptyConvert(item.getName()));
    }

}
