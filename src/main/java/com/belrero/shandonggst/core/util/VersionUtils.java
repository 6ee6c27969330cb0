/*
 * Returns the version name compiled into BuildConfig for this build.
 */
package com.belrero.shandonggst.core.util;

import com.belrero.shandonggst.BuildConfig;

/**
 * 版本信息
 */
public class VersionUtils {

    /**
     * 当前版本名（BuildConfig.VERSION_NAME），不为 null
     */
    public static String getVerName() {
        return BuildConfig.VERSION_NAME;
    }
}
