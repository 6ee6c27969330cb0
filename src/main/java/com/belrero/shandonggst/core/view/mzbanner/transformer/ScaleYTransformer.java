/*
 * Shrinks ViewPager pages vertically by their distance from the centre. A page at position 0 keeps
 * full height, and pages one or more page widths away sit at MIN_SCALE.
 */
package com.belrero.shandonggst.core.view.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // 1 - |position| drops below the floor once |position| passes 0.1: position 0.05 gives
            // 0.95, and position 0.5 gives 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            page.setScaleY(MIN_SCALE);
        }
    }
}
