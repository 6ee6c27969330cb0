/*
 * Renders one direction-control entry of a station as a row. The control text starts blank and
 * becomes 正常通行 in black when actionCode is 开放. Any non-empty dirActionTitle then overrides it in
 * red.
 */
package com.belrero.shandonggst.module.station.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.List;

public class StationInfoControl2Adapter extends BaseQuickAdapter<StationListBean.DataDTO.ItemsDTO.ControlDTO, BaseViewHolder> {

    public StationInfoControl2Adapter(int layoutResId, List<StationListBean.DataDTO.ItemsDTO.ControlDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationListBean.DataDTO.ItemsDTO.ControlDTO item) {
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getDirName()));
        // Cleared first, so a reused row shows nothing when neither branch below applies.
        helper.setText(R.id.tv_control, "");
        if ("开放".equals(item.getActionCode())) {
            helper.setText(R.id.tv_control, "正常通行");
            helper.setTextColor(R.id.tv_control, ContextCompat.getColor(getContext(), R.color.black_202228));
        }
        // Runs after the actionCode check, so a title always wins: actionCode 开放 with title 临时关闭
        // ends as 出入口临时关闭 in red. Any other title is shown as given.
        if (!TextUtil.isEmpty(item.getDirActionTitle())) {
            if ("临时关闭".equals(item.getDirActionTitle())) {
                helper.setText(R.id.tv_control, "出入口临时关闭");
            } else {
                helper.setText(R.id.tv_control, item.getDirActionTitle());
            }
            helper.setTextColor(R.id.tv_control, ContextCompat.getColor(getContext(), R.color.red_F55F61));
        }
    }
}
