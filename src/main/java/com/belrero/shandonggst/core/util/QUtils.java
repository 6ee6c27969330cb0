/*
 * Throttles clicks with one static timestamp.
 */
package com.belrero.shandonggst.core.util;

/**
 * 防止按钮重复点击
 */
public class QUtils {

    /**
     * Shared by every caller, so a tap on one button also blocks any other for one second; it
     * starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * 与上次点击相隔 1 秒以上为 true
     */
    public static boolean isButton() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
