/*
 * Gives access to one private SharedPreferences file under a fixed name.
 */
package com.belrero.shandonggst.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取（UserInfoManager 使用）
 */
public class SPUtils {

    public static final String FILE_NAME = "shandonggst_share_data";

    private SPUtils() {
    }

    public static SharedPreferences getInstance(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so puts and the final apply must use the same returned
     * editor.
     */
    public static SharedPreferences.Editor getInstanceEdit(Context context) {
        return getInstance(context).edit();
    }

    /**
     * 提交修改
     */
    public static class SharedPreferencesCompat {

        public static void apply(SharedPreferences.Editor editor) {
            // apply updates memory at once and writes to disk in the background, reporting no
            // result.
            editor.apply();
        }
    }
}
