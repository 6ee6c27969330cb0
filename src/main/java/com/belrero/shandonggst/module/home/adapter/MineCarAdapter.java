/*
 * Lists the user's vehicles, one row each, showing a 1-based label, the plate, a divider between
 * rows and a default badge. The badge's text, colours and background depend on item.isDefault(),
 * which also sets the colour of the unbind text.
 */
package com.belrero.shandonggst.module.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.home.bean.VehicleBean;

import java.util.List;

public class MineCarAdapter extends BaseQuickAdapter<VehicleBean.DataDTO, BaseViewHolder> {

    public MineCarAdapter(int layoutResId, @Nullable List<VehicleBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleBean.DataDTO item) {
        // Numbering is 1-based: position 0 shows 车辆1：.
        helper.setText(R.id.tv_count, "车辆" + (helper.getAbsoluteAdapterPosition() + 1) + "：");
        helper.setText(R.id.tv_car_number, TextUtil.isEmptyConvert(item.getVehiclePlate()));

        // Compared against the adapter's current data: with 3 vehicles, position 2 hides
        // the divider.
        if (helper.getAbsoluteAdapterPosition() == getData().size()-1) {
            helper.setGone(R.id.view_line, true);
        } else {
            // Restored explicitly because a recycled holder may have had its divider hidden when
            // it was bound as the former last row.
            helper.setVisible(R.id.view_line, true);
        }
        // Both branches set the same four properties, so a recycled row never keeps the previous
        // vehicle's badge style.
        if (item.isDefault()) {
            helper.setText(R.id.tv_default, "默认");
            helper.setTextColor(R.id.tv_default, ContextCompat.getColor(getContext(), R.color.white));
            helper.setBackgroundResource(R.id.tv_default, R.drawable.sh_all_green_50_4);

            helper.setTextColor(R.id.tv_unbind, ContextCompat.getColor(getContext(), R.color.green_009143));
        } else {
            helper.setText(R.id.tv_default, "设为默认");
            helper.setTextColor(R.id.tv_default, ContextCompat.getColor(getContext(), R.color.gray_666666));
            helper.setBackgroundResource(R.id.tv_default, R.drawable.sh_all_gray_50_8);

            helper.setTextColor(R.id.tv_unbind, ContextCompat.getColor(getContext(), R.color.black_000F24));
        }
    }
}
