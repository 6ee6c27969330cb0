/*
 * Binds each PopUpWindowItemBean into a list row. The name goes into tv_item_name, and the checked
 * flag picks that text's colour.
 */
package com.belrero.shandonggst.core.view.popupwindow;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;

import java.util.List;

public class InnerPopupListAdapter extends BaseQuickAdapter<PopUpWindowItemBean, BaseViewHolder> {
    public InnerPopupListAdapter(int layoutResId, List<PopUpWindowItemBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PopUpWindowItemBean item) {
        helper.setText(R.id.tv_item_name, item.getItemName());
        // Both branches set a colour because rows are recycled; without the else, a reused row
        // would keep the highlight colour.
        if(item.isChecked()){
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(getContext(),R.color.green_039245));
        }else{
            helper.setTextColor(R.id.tv_item_name,ContextCompat.getColor(getContext(),R.color.black_202228));
        }
    }
}
