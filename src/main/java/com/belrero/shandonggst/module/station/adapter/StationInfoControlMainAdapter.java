/*
 * Binds the control entries of HomeNearbyStationBean items rather than StationListBean ones. The
 * rules match StationInfoControlAdapter: the direction name, then 正常通行 in green for actionCode 开放,
 * then any non-empty dirActionTitle shown in red on top of it.
 */
package com.belrero.shandonggst.module.station.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.HomeNearbyStationBean;

import java.util.List;

/**
 * 高速收费站实时情况
 */
public class StationInfoControlMainAdapter extends BaseQuickAdapter<HomeNearbyStationBean.DataDTO.ItemsDTO.ControlDTO, BaseViewHolder> {

    /**
     * Each entry is read only through getDirName, getActionCode and getDirActionTitle.
     */
    public StationInfoControlMainAdapter(int layoutResId, List<HomeNearbyStationBean.DataDTO.ItemsDTO.ControlDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNearbyStationBean.DataDTO.ItemsDTO.ControlDTO item) {
        helper.setText(R.id.tv_name, TextUtil.isEmptyConvert(item.getDirName()));
        // Only an exact "开放" sets the normal-passage text. Otherwise this step clears tv_control.
        if ("开放".equals(item.getActionCode())) {
            helper.setText(R.id.tv_control, "正常通行");
            helper.setTextColor(R.id.tv_control, ContextCompat.getColor(getContext(), R.color.green_5B907C));
        } else {
            helper.setText(R.id.tv_control, "");
        }
        // Checked last so the title takes precedence: actionCode 开放 with title 临时关闭 shows 出入口临时关闭
        // in red, not 正常通行.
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
