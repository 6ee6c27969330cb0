package com.belrero.shandonggst.module.estimate.utils;

import com.belrero.shandonggst.module.estimate.bean.SortBean;

import java.util.Comparator;

/**
 * Orders stations by first letter, "#" last, then by the pinyin of the name.
 */
public class SortComparator implements Comparator<SortBean> {
    @Override
    public int compare(SortBean o1, SortBean o2) {
        boolean other1 = "#".equals(o1.getWord());
        boolean other2 = "#".equals(o2.getWord());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byWord = o1.getWord().compareTo(o2.getWord());
        return byWord != 0 ? byWord : o1.getPinyin().compareTo(o2.getPinyin());
    }
}
