package com.belrero.shandonggst.core.util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按 360dp 宽的设计稿换算到当前屏幕宽度的像素值
     */
    public static int getBestLength(Context context, int designDp) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;
        float screenDp = widthPixels / density;
        // Density cancels out, so the result is about designDp times widthPixels over 360; 100 on
        // a 1440 px wide screen gives 400 px.
        return dip2px(context, designDp * screenDp / 360f);
    }
}
