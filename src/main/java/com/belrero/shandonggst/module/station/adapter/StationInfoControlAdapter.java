/*
 * Binds StationListBean control entries with the same rules as the other control adapters, using
 * green for the 开放 case and red_f95c5c for titled entries. The later dirActionTitle step overrides
 * whatever the actionCode step wrote.
 */
package com.belrero.shandonggst.module.station.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.station.bean.StationListBean;

import java.util.List;

public class StationInfoControlAdapter extends BaseQuickAdapter<StationListBean.DataDTO.ItemsDTO.ControlDTO, BaseViewHolder> {

    /**
     * Only dirName, actionCode and dirActionTitle of each entry are read when binding.
     */
    public StationInfoControlAdapter(int layoutResId, List<StationListBean.DataDTO.ItemsDTO.ControlDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationListBean.DataDTO.ItemsDTO.ControlDTO item) {
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getDirName()));
        // Only an actionCode of exactly "开放" sets the green normal-passage text. If neither branch
        // runs, tv_control is left empty.
        helper.setText(R.id.tv_control, "");
        if ("开放".equals(item.getActionCode())) {
            helper.setText(R.id.tv_control, "正常通行");
            helper.setTextColor(R.id.tv_control, ContextCompat.getColor(getContext(), R.color.green_5B907C));
        }
        // Any non-empty title replaces the text and turns it red. For example, 临时关闭 is expanded to
        // 出入口临时关闭, and other titles are shown as sent, even when actionCode was 开放.
        if (!TextUtil.isEmpty(item.getDirActionTitle())) {
            if ("临时关闭".equals(item.getDirActionTitle())) {
                helper.setText(R.id.tv_control, "出入口临时关闭");
            } else {
                helper.setText(R.id.tv_control, item.getDirActionTitle());
            }
            helper.setTextColor(R.id.tv_control, ContextCompat.getColor(getContext(), R.color.red_f95c5c));
        }
    }
}
