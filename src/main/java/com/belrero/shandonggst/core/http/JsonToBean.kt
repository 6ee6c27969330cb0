/*
 * Reads a response body as UTF-8 text, requires it to be a JSON object, then maps it with Gson
 * into a single class or into one of two classes. The two-class forms return Any, so callers must
 * check the runtime type of the result.
 */
package com.belrero.shandonggst.core.http

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import kotlin.text.Charsets

object JsonToBean {

    fun <T> toBean(responseBody: ResponseBody, Clazz: Class<T>): T {
        // bytes() reads and closes the whole body, so the same ResponseBody cannot be passed in
        // twice.
        val body = String(responseBody.bytes(), Charsets.UTF_8)
        // 校验是否为合法的Json对象
        JSONObject(body)
        val content = Gson().fromJson(body, Clazz)!!
        return content
    }

    /**
     * Picks rightClazz when the top-level object has hasKey, otherwise errorClazz. Malformed JSON
     * throws from the JSONObject constructor before the try is entered.
     */
    fun <T, E> toBean(
        responseBody: ResponseBody,
        hasKey: String,
        rightClazz: Class<T>,
        errorClazz: Class<E>
    ): Any {
        val body = String(responseBody.bytes(), Charsets.UTF_8)
        val jsonObject = JSONObject(body)
        try {
            if (jsonObject.has(hasKey)) {
                // 正确
                return Gson().fromJson(body, rightClazz)!!
            } else {
                // 错误
                return Gson().fromJson(body, errorClazz)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any Gson mapping failure is printed and then surfaces as a bare RuntimeException.
            throw RuntimeException()
        }
    }

    /**
     * Works like the key-based form, except that the predicate decides: true selects rightClazz
     * and false selects errorClazz.
     */
    fun <T, E> toBean(
        responseBody: ResponseBody,
        rightClazz: Class<T>,
        errorClazz: Class<E>,
        blank: (JSONObject) -> Boolean
    ): Any {
        val body = String(responseBody.bytes(), Charsets.UTF_8)
        val jsonObject = JSONObject(body)
        try {
            if (blank(jsonObject)) {
                // 正确
                return Gson().fromJson(body, rightClazz)!!
            } else {
                // 错误
                return Gson().fromJson(body, errorClazz)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The message carries the raw body, so a failed mapping shows exactly what arrived.
            throw RuntimeException("Json解析错误：${body}")
        }
    }

}
