/*
 * Null-safe string checks and fallbacks; only null and "" count as empty, so a string such as " "
 * does not.
 */
package com.belrero.shandonggst.core.util;

/**
 * 字符串判空与转换
 */
public class TextUtil {

    /**
     * null 或空串为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 或空串转为 ""
     */
    public static String isEmptyConvert(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * null 或空串转为 defaultStr
     */
    public static String isEmptyConvert(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * 保留前 startCount 位和后 endCount 位，中间以 **** 代替；长度不够时原样返回
     */
    public static String hideStr(String str, int startCount, int endCount) {
        if (isEmpty(str)) {
            return "";
        }
        // Both counts must be non-negative and their sum must fit within the length: "abcdefgh"
        // with 2 and 2 gives "ab****gh", while "abc" with 2 and 2 is returned whole.
        if (str.length() - endCount >= startCount && endCount >= 0 && startCount >= 0) {
            return str.substring(0, startCount) + "****" + str.substring(str.length() - endCount);
        }
        return str;
    }
}
