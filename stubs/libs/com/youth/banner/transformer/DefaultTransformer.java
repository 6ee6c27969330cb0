// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): the plain slide (pages are left as the ViewPager lays them out).
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(1f);
    }
}
