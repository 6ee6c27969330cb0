/*
 * Pairs a status string with a payload; apiData returns the payload only for status OK, any case,
 * else null.
 */
package com.belrero.shandonggst.core.base.bean

/**
 * 针对一种特定的返回数据格式,可以通过该bean来简化请求
 */
data class BaseStatusResponse<T>(
    val status: String,
    val data: T
) {
    fun apiData(): T? {
        return if (status.equals("OK", true))
            data
        else
            null
    }
}
