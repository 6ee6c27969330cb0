/*
 * String helpers that turn null or blank text into an empty string, log it, show it as a toast, or
 * mask its middle.
 */
package com.belrero.shandonggst.core.expand

import android.content.Context
import android.widget.Toast
import com.belrero.shandonggst.core.MyApplication
import com.belrero.shandonggst.core.util.LogUtils

/**
 * 集体覆盖空处理
 */
fun String?.covert(): String {
    return when {
        this.isNullOrBlank() -> ""
        else -> this
    }
}

/**
 * Null or blank input logs a placeholder and returns an empty string; otherwise the text is logged
 * and returned unchanged, so the call can sit inside an expression.
 */
fun String?.log(tag: String = "HyLog", level: LogUtils.LEVEL = LogUtils.LEVEL.DEBUG): String {
    return when {
        this.isNullOrBlank() -> {
            LogUtils.print("打印了空的内容", tag, level)
            ""
        }
        else -> {
            LogUtils.print(this, tag, level)
            this
        }
    }
}

/**
 * Uses the application instance as the toast context, and shows placeholder text for null or blank
 * input.
 */
fun String?.toast(
    duration: Int = Toast.LENGTH_SHORT
) {
    val content = this
    when {
        content.isNullOrBlank() -> {
            Toast.makeText(MyApplication.getInstance(), "Toast了空的内容", duration).show()
        }
        else -> {
            Toast.makeText(MyApplication.getInstance(), content, duration).show()
        }
    }
}

/**
 * @param startCount 前面保留几位
 * @param endCount 后面保留几位
 */
fun String.hideStr(startCount: Int, endCount: Int):String {
    try {
        // Example: "13812345678".hideStr(3, 4) gives "138****5678". The mask is always four stars,
        // whatever length is hidden, and a string too short for both counts comes back unchanged.
        if (length >= startCount
                && length >= endCount
                && length - endCount >= startCount
        ) {
            return substring(0, startCount) +
                    "****" +
                    substring(length - endCount)
        }
    } catch (e: Exception) {
        // A negative count makes substring throw, which lands here and yields an empty string.
        e.printStackTrace()
        return ""
    }
    return this
}
