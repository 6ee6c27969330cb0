/*
 * A ViewPager that only passes through the two standard constructors and adds no behavior of its
 * own.
 */
package com.belrero.shandonggst.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
