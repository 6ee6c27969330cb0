package com.belrero.shandonggst.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belrero.shandonggst.BuildConfig;
import com.belrero.shandonggst.core.MyApplication;

/**
 * 版本信息
 */
public class VersionUtils {

    /**
     * 当前版本名，取不到时用 BuildConfig.VERSION_NAME，不为 null
     */
    public static String getVerName() {
        Context context = MyApplication.getInstance();
        if (context != null) {
            try {
                String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (!TextUtil.isEmpty(name)) {
                    return name;
                }
            } catch (PackageManager.NameNotFoundException e) {
                L.e("===== 取版本名失败 ===== " + e);
            }
        }
        return BuildConfig.VERSION_NAME;
    }
}
