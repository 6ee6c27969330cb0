/*
 * Binds the charging-pile groups of one station, showing each equipment name with its free count
 * and total. It loads no images and needs no Glide manager.
 */
package com.belrero.shandonggst.module.servicearea.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.servicearea.bean.ChargingStationPileBean;

import java.util.List;

public class ChargingStationSurplusAdapter extends BaseQuickAdapter<ChargingStationPileBean.DataDTO, BaseViewHolder> {

    public ChargingStationSurplusAdapter(int layoutResId, List<ChargingStationPileBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChargingStationPileBean.DataDTO data) {
        baseViewHolder.setText(R.id.tvNumber, data.getEquipmentName());
        baseViewHolder.setText(R.id.tv_free, "空闲" + data.getFreeNum());
        // Example: 2 free out of 6 shows "空闲2" beside "/共6个"; the leading slash makes the pair
        // read as 2 out of 6.
        baseViewHolder.setText(R.id.tv_total, String.format("/共%d个", data.getTotal()));
    }
}
