/*
 * Lists stations grouped by first letter and shows the letter label only on the first row of each
 * group. convert finds that first index through getWordPosition, which scans the list the
 * constructor handed to the superclass. The labels act as group headers only when rows with the
 * same letter sit next to each other.
 */
package com.belrero.shandonggst.module.estimate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrero.shandonggst.R;
import com.belrero.shandonggst.module.estimate.bean.SortBean;

import java.util.List;

public class CostEstimateStationAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    /**
     * Same list reference the superclass binds from, kept so getWordPosition can search it.
     */
    private List<SortBean> data;

    public CostEstimateStationAdapter(int layoutId, List<SortBean> data) {
        super(layoutId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SortBean item) {
        baseViewHolder.setIsRecyclable(false);//设置禁止复用，避免产生item错乱
        String word = item.getWord();
        baseViewHolder.setText(R.id.tv_province_name, item.getName());
        baseViewHolder.setText(R.id.tv_label, word);
        int position = getWordPosition(word);
        // -1 means no row carries this letter, so the label is shown rather than hidden.
        if (position == -1) {
            baseViewHolder.setVisible(R.id.tv_label, true);
        } else {
            // With letters A, A, B, rows 0 and 2 match their group's first index and show the
            // label, while row 1 hides it.
            if (baseViewHolder.getAbsoluteAdapterPosition() == position) {
                baseViewHolder.setVisible(R.id.tv_label, true);
            } else {
                baseViewHolder.setGone(R.id.tv_label, true);
            }
        }
    }

    /**
     * 遍历指定的首字母位置
     *
     * @param word 首字母
     * @return 位置
     */
    public int getWordPosition(String word) {
        // Linear scan that returns the first match, so each bind costs O(n); word must be non-null
        // because equals is called on it.
        for (int i = 0; i < data.size(); i++) {
            if (word.equals(data.get(i).getWord())) {
                return i;
            }
        }
        return -1;
    }
}
