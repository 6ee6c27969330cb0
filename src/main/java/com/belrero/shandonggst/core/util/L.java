/*
 * Wraps android.util.Log so that long text, such as JSON, is written as several entries of at most
 * LOG_MAX_LENGTH characters instead of one. Every method returns at once unless isDebug has been
 * set to true, and a null content throws NullPointerException from length(). The single-argument
 * methods log under the shared TAG, the two-argument ones under the caller's tag, and the d
 * variants also log a separator line after each full chunk. The loop stops after 100 entries, so
 * only the first 200,000 characters are written.
 */
package com.belrero.shandonggst.core.util;

import android.util.Log;

/**
 * @Description Log封装类，超长字符串打印
 */
public class L {
    /**
     * Throwing here keeps the class static-only, so even a reflective construction fails.
     */
    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Defaults to false, so nothing is logged until the application sets it.
     */
    public static boolean isDebug;// 是否需要打印Log，可以在App的Application的onCreate中初始化为true
    /**
     * Chunk size in characters, shared by every method; each window ends at a multiple of it.
     */
    private static int LOG_MAX_LENGTH = 2000;
    /**
     * Public and writable, so reassigning it changes the tag of all later single-argument calls.
     */
    public static String TAG = "HyLog";

    public static void i(String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        // Trace for length 4500: logs [0,2000) and [2000,4000); then 4500 is not above 6000, so
        // [4000,4500) is logged and the loop breaks. Text of exactly 2000 characters, or an empty
        // string, yields one entry.
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.i(TAG, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                // end can pass length here, so the substring stops at length to stay in range.
                Log.i(TAG, content.substring(start, length));
                break;
            }
        }
    }

    public static void d(String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.d(TAG, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
                // The separator follows every full chunk, including the one before the last, so
                // 4500 characters give three chunks and two separators.
                Log.d(TAG, " ===== Json过长分割线 =====");
            } else {
                Log.d(TAG, content.substring(start, length));
                break;
            }
        }
    }

    public static void e(String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.e(TAG, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.e(TAG, content.substring(start, length));
                break;
            }
        }
    }

    public static void v(String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.v(TAG, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.v(TAG, content.substring(start, length));
                break;
            }
        }
    }

    /**
     * Same chunking as i(String), but with the given tag instead of TAG.
     */
    public static void i(String tag, String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.i(tag, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.i(tag, content.substring(start, length));
                break;
            }
        }
    }

    public static void d(String tag, String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.d(tag, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.d(tag, content.substring(start, length));
                break;
            }
        }
    }

    public static void e(String tag, String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.e(tag, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.e(tag, content.substring(start, length));
                break;
            }
        }
    }

    public static void v(String tag, String content) {
        if (!isDebug)
            return;
        int length = content.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (length > end) {
                Log.v(tag, content.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            } else {
                Log.v(tag, content.substring(start, length));
                break;
            }
        }
    }
}
