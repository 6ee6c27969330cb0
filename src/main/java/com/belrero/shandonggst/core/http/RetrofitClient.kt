/*
 * Builds a single shared OkHttp client and two Retrofit instances on top of it, one for each base
 * URL. Each instance exposes an ApiService, and both parse responses with Gson.
 */
package com.belrero.shandonggst.core.http

import com.belrero.shandonggst.core.http.interceptor.ApiServerInterceptor
import com.belrero.shandonggst.core.http.interceptor.HttpHeaderInterceptor
import com.belrero.shandonggst.core.http.interceptor.HttpLogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * The call, read and write timeouts are each 10 seconds, and callTimeout caps the whole call.
     * Interceptors run in the order they are added: header, then log, then server.
     */
    private val okHttpClient = OkHttpClient.Builder().let {
        it.callTimeout(10, TimeUnit.SECONDS)
        it.readTimeout(10, TimeUnit.SECONDS)
        it.writeTimeout(10, TimeUnit.SECONDS)
        it.addInterceptor(HttpHeaderInterceptor())
        it.addInterceptor(HttpLogInterceptor(false))
        it.addInterceptor(ApiServerInterceptor())
        it.build()
    }

    private val retrofitApp = Retrofit.Builder()
        .baseUrl(ApiService.BASE_URL_APP)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    private val retrofitMini = Retrofit.Builder()
        .baseUrl(ApiService.BASE_URL_MINI_PROGRAM)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * Both fields expose the same interface, so any endpoint can be called through either; only
     * the base URL differs.
     */
    val apiServiceApp: ApiService = retrofitApp.create(ApiService::class.java)
    val apiServiceMini: ApiService = retrofitMini.create(ApiService::class.java)
}
