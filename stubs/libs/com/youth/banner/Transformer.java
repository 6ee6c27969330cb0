// Stand-in for the Banner 1.x library (com.youth.banner, youth5201314/banner): the page animations (only the default slide is provided).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
