/*
 * Binds road-condition headlines, each led by an inline icon, and draws a divider under every row
 * except the last.
 */
package com.belrero.shandonggst.module.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.view.CenteredImageSpan;
import com.belrero.shandonggst.module.home.bean.HomeRoadBean;

import java.util.List;

public class HomeRoadAdapter extends BaseQuickAdapter<HomeRoadBean.DataDTO.ItemsDTO, BaseViewHolder> {

    /**
     * Keeps the list given to the constructor so convert can tell which row is last.
     */
    private List<HomeRoadBean.DataDTO.ItemsDTO> data;

    public HomeRoadAdapter(int layoutResId, @Nullable List<HomeRoadBean.DataDTO.ItemsDTO> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoadBean.DataDTO.ItemsDTO item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // Two full-width spaces and one normal space precede the title. The span below covers
        // indices 0 to 2, exclusive at 2, so the icon replaces the two full-width spaces and the
        // normal space keeps a gap before the text.
        SpannableString spannableString = new SpannableString("　　 " + item.getTitle());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(getContext(), R.drawable.icon_road_condition_ic);
        spannableString.setSpan(centeredImageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannableString);

        // With three items, position 2 hides the divider and positions 0 and 1 show it. Both
        // states are set on every bind because holders are recycled.
        if (helper.getAbsoluteAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }
}
