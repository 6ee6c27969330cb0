/*
 * ViewPager that draws pages closer to its horizontal center later, so where neighboring pages
 * overlap the centered one lies on top; padding is not clipped, letting side pages show, and
 * overscroll glow is off.
 */
package com.belrero.shandonggst.core.view.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {
    /**
     * Distances of children from the pager center, sorted ascending, and a map from each distance
     * to its child index.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Recomputed at the start of each drawing pass, or when the child count no longer matches.
        if (i == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            int viewCenterX = getViewCenterX(this);
            for (int k = 0; k < childCount; k++) { //离viewpager中心越近的view越晚绘制，显示在上层
                View child = getChildAt(k);
                int itemViewCenterX = getViewCenterX(child);
                int dx = Math.abs(viewCenterX - itemViewCenterX);
                Integer originIndex = childIndex.get(dx);
                if (originIndex != null) {
                    // Two children equally far away would share a key, so the second is bumped,
                    // e.g. 200 and 200 become 200 and 201.
                    dx++;
                }
                childCenterXAbs.add(dx);
                childIndex.append(dx, k);
            }
            Collections.sort(childCenterXAbs);
        }
        // i = 0 takes the largest distance, so the farthest child draws first and the nearest
        // draws last.
        int index = childCenterXAbs.get(childCount - 1 - i);
        return childIndex.get(index);
    }

    private int getViewCenterX(View v) {
        int[] a = new int[2];
        v.getLocationOnScreen(a);
        return (a[0] + v.getWidth() / 2);
    }
}
