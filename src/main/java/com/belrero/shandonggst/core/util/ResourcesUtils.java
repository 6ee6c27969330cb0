/*
 * Looks up a drawable by name in this app's package; an empty name returns 0 early, the same value
 * getIdentifier gives for an unknown name.
 */
package com.belrero.shandonggst.core.util;

import android.content.Context;

/**
 * 按名称查找资源
 */
public class ResourcesUtils {

    /**
     * drawable 的资源 id，不存在时为 0
     */
    public static int getDrawableId(Context context, String name) {
        if (TextUtil.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
