/*
 * Formats millisecond timestamps and the current date as strings. Each call builds its own
 * SimpleDateFormat, so no instance of that non-thread-safe class is shared between threads.
 */
package com.belrero.shandonggst.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间工具
 */
public class DateUtils {

    /**
     * 毫秒时间戳转 UTC 时间，格式 yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    public static String getUTCTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without this, the pattern's literal Z would label local time as UTC; with it, 0 becomes
        // "1970-01-01T00:00:00.000Z".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * 毫秒时间戳（字符串）转 yyyy-MM-dd HH:mm:ss；空值或 "null" 得到 ""，非数字原样返回
     */
    public static String stampToDate(String millis) {
        if (TextUtil.isEmpty(millis) || "null".equals(millis)) {
            return "";
        }
        try {
            // trim accepts padded input such as " 1000 "; the output uses the device's default
            // time zone, so "0" in UTC+8 gives "1970-01-01 08:00:00".
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String stampToDate3(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getThisYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * 两位月份，如 "03"
     */
    public static String getThisMonth() {
        // Calendar.MONTH counts from 0, so March is 2; adding 1 gives 3, which is padded to "03".
        return String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * 两位日期，如 "09"
     */
    public static String getThisDay() {
        return String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
