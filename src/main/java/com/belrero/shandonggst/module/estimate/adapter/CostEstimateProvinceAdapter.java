/*
 * Binds each province entry from CostEstimateProvinceBean into a row of the layout given to the
 * constructor and shows only that entry's brand name; BaseQuickAdapter calls convert once for each
 * row it binds.
 */
package com.belrero.shandonggst.module.estimate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateProvinceBean;

import java.util.List;

public class CostEstimateProvinceAdapter extends BaseQuickAdapter<CostEstimateProvinceBean.DataDTO, BaseViewHolder> {

    public CostEstimateProvinceAdapter(int layoutId, List<CostEstimateProvinceBean.DataDTO> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CostEstimateProvinceBean.DataDTO item) {
        // The brand name passes through TextUtil.isEmptyConvert before it reaches
        // tv_province_name.
        baseViewHolder.setText(R.id.tv_province_name, TextUtil.isEmptyConvert(item.getBrandName()));
    }
}
