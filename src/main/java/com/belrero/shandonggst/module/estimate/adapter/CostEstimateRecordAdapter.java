/*
 * Shows each saved estimate record as one row holding its start and end names, using the row
 * layout passed to the constructor; BaseQuickAdapter calls convert for every row it binds.
 */
package com.belrero.shandonggst.module.estimate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.util.TextUtil;
import com.belrero.shandonggst.module.estimate.bean.CostEstimateRecordBean;

import java.util.List;

public class CostEstimateRecordAdapter extends BaseQuickAdapter<CostEstimateRecordBean, BaseViewHolder> {

    public CostEstimateRecordAdapter(int layoutId, List<CostEstimateRecordBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostEstimateRecordBean item) {
        // Both names pass through TextUtil.isEmptyConvert before display, as in the province
        // adapter.
        helper.setText(R.id.tv_start, TextUtil.isEmptyConvert(item.getStartName()));
        helper.setText(R.id.tv_end, TextUtil.isEmptyConvert(item.getEndName()));
    }
}
