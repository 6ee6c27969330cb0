/*
 * Adds signing and client-identity headers to every outgoing OkHttp request before passing it down
 * the chain. The token, scope and device ID come from UserInfoManager, the version name from
 * VersionUtils, and the timestamp from the current clock. SignUtil then signs the token and
 * timestamp together with a processed form of the request URL. All values are read fresh on each
 * call, so a token change applies to the next request without rebuilding the client.
 */
package com.belrero.shandonggst.core.http.interceptor

import com.belrero.shandonggst.core.manager.UserInfoManager
import com.belrero.shandonggst.core.manager.UserInfoMethod
import com.belrero.shandonggst.core.util.SignUtil
import com.belrero.shandonggst.core.util.VersionUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HttpHeaderInterceptor : Interceptor {

    companion object {
        const val OS_TYPE = "android"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // With isUserHeader true the lookup returns "Bearer " plus the stored token, never null, so
        // the !! does not throw when no token is stored.
        val token = UserInfoManager.getInstance()
            .visitToken(UserInfoMethod.GET, "", true)!!
        val timestamp = System.currentTimeMillis().toString()
        // The sign is built from the same timestamp string that is sent in the timestamp header,
        // so both come from one clock reading.
        val sign = SignUtil.sign(token, timestamp, SignUtil.chatChar(chain.request().url().toString()))
        val scope = UserInfoManager.getInstance().tokenScope(UserInfoMethod.GET, "")
        // A null version name makes the !! throw, and the request is never sent.
        val version = VersionUtils.getVerName()!!
        val deviceID = UserInfoManager.getInstance().deviceId(UserInfoMethod.GET, "")
        // OkHttp's addHeader appends rather than replaces, so a header of the same name already on
        // the original request stays next to the new one.
        val request = originalRequest.newBuilder()
            .addHeader("token", token)
            .addHeader("timestamp", timestamp)
            .addHeader("sign", sign)
            .addHeader("scope", scope)
            .addHeader("ostype", OS_TYPE)
            .addHeader("appVersion", version)
            .addHeader("deviceID", deviceID)
            .build()
        return chain.proceed(request)
    }
}
