/*
 * Writes a message to Logcat at a chosen level, split into chunks of at most LOG_MAX_LENGTH
 * characters with a separator line after each full chunk. For example, a 4500-character DEBUG
 * message prints characters 0–2000, a separator, 2000–4000, a separator, then 4000–4500. The loop
 * runs at most 100 times, so text past 200000 characters is not printed. An empty message logs one
 * empty line.
 */
package com.belrero.shandonggst.core.util

import android.util.Log

/**
 * 日志打印工具类
 */
object LogUtils {
    /**
     * Chunk size in characters, used both as each chunk's length and as the step between chunk
     * start offsets.
     */
    private const val LOG_MAX_LENGTH = 2000
    /**
     * This flag is private and nothing in this object changes it, so print always logs.
     */
    private var isDebug = true
    fun print(
        msg: String,
        tag: String = "HyLog",
        level: LEVEL = LEVEL.DEBUG
    ) {
        if (isDebug) {
            var index: Int = 0
            val countOfSub: Int = msg.length
            // Holds only the end offset of the chunk being printed.
            var maxCount: Int = 0
            // 分段打印，最多 100 段
            repeat(100) {
                // All five branches are identical except for which Log method they call.
                when (level) {
                    LEVEL.VERBOSE -> {
                        // The check is strictly greater, so a message of exactly 2000 characters
                        // prints as one chunk with no separator.
                        if (countOfSub > (LOG_MAX_LENGTH * (index + 1))) {//如果大于最大长度
                            maxCount = LOG_MAX_LENGTH * (index + 1)//结束位置是最大值
                            Log.v(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            index++
                        } else {
                            maxCount = countOfSub //最大值为固定值
                            Log.v(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            return//直接退出
                        }

                        // The separator is reached only after a full chunk when more text remains.
                        Log.v(tag, "===== Json过长分割线 =====")
                    }
                    LEVEL.DEBUG -> {
                        if (countOfSub > (LOG_MAX_LENGTH * (index + 1))) {//如果大于最大长度
                            maxCount = LOG_MAX_LENGTH * (index + 1)//结束位置是最大值
                            Log.d(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            index++
                        } else {
                            maxCount = countOfSub //最大值为固定值
                            Log.d(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            return//直接退出
                        }

                        Log.d(tag, "===== Json过长分割线 =====")
                    }
                    LEVEL.INFO -> {
                        if (countOfSub > (LOG_MAX_LENGTH * (index + 1))) {//如果大于最大长度
                            maxCount = LOG_MAX_LENGTH * (index + 1)//结束位置是最大值
                            Log.i(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            index++
                        } else {
                            maxCount = countOfSub //最大值为固定值
                            Log.i(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            return//直接退出
                        }
                        Log.i(tag, "===== Json过长分割线 =====")
                    }
                    LEVEL.WARN -> {
                        if (countOfSub > (LOG_MAX_LENGTH * (index + 1))) {//如果大于最大长度
                            maxCount = LOG_MAX_LENGTH * (index + 1)//结束位置是最大值
                            Log.w(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            index++
                        } else {
                            maxCount = countOfSub //最大值为固定值
                            Log.w(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            return//直接退出
                        }
                        Log.w(tag, "===== Json过长分割线 =====")
                    }
                    LEVEL.ERROR -> {
                        if (countOfSub > (LOG_MAX_LENGTH * (index + 1))) {//如果大于最大长度
                            maxCount = LOG_MAX_LENGTH * (index + 1)//结束位置是最大值
                            Log.e(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            index++
                        } else {
                            maxCount = countOfSub //最大值为固定值
                            Log.e(tag, msg.substring(LOG_MAX_LENGTH * index, maxCount))
                            return//直接退出
                        }
                        Log.e(tag, "===== Json过长分割线 =====")
                    }
                }
            }
        }
    }

    /**
     * VERBOSE, DEBUG, INFO, WARN and ERROR select Log.v, Log.d, Log.i, Log.w and Log.e
     * respectively.
     */
    enum class LEVEL {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
