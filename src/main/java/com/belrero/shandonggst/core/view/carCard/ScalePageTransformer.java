/*
 * Shrinks ViewPager pages as they move off center. The page offset is clamped to [-1, 1], and 1
 * minus its absolute value is mapped onto MIN_SCALE..1. Height always scales, but width scales
 * only when isFill is true.
 */
package com.belrero.shandonggst.core.view.carCard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.7f;
    public static final float MAX_SCALE = 1f;
    private boolean isFill;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position<-1){
            position=-1;
        }else if(position>1){
            position=1;
        }
        float scale;
        if (position<0){
            scale=position+1;
        }else {
            scale=1-position;
        }
        // E.g. position 0.5 gives 0.5, then 0.7 + 0.5 × 0.3 = 0.85.
        scale=MIN_SCALE+scale*(1-MIN_SCALE);
        if (isFill) {
            page.setScaleX(scale);//HORIZONTAL
        }
        page.setScaleY(scale);//VERTICAL
    }
}
