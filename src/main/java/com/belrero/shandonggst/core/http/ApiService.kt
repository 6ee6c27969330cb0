/*
 * Declares the Retrofit calls for oil prices, nearby scenery, news detail and news lists. Each
 * method returns a Call that the caller must execute or enqueue before any request is sent.
 */
package com.belrero.shandonggst.core.http

import com.belrero.shandonggst.core.inject.ApiDescription
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean
import com.belrero.shandonggst.module.news.bean.NewsInfoBean
import com.belrero.shandonggst.module.news.bean.NewsListBean
import com.belrero.shandonggst.module.oil.bean.TodayOilPriceBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    companion object {
        /**
         * Retrofit needs a base URL ending in a slash, so both constants end with one.
         */
        const val BASE_URL_APP = "http://203.0.113.10/"
        const val BASE_URL_MINI_PROGRAM = "https://mini.example/intelligencewxxcx/"

        /**
         * These paths begin with a slash, so Retrofit resolves them against the host root and
         * drops any path in the base URL, such as the intelligencewxxcx segment.
         */
        const val GET_TODAY_OIL_PRICE = "/qltedp/a/app/oilPriceWeek/getOilPriceWeek"
        const val GET_NEARBY_SCENERY = "/qltedp/a/app/Tour/getNearTour"
        const val GET_NEWS_INFO = "/notice/getById"
        const val GET_NEWS_LIST = "/notice/query"
    }

    @ApiDescription("获取今日油价")
    @POST(GET_TODAY_OIL_PRICE)
    @FormUrlEncoded
    fun getTodayOilPrice(@Field("prov") prov: String): Call<TodayOilPriceBean>

    @ApiDescription("获取附近景区")
    @GET(GET_NEARBY_SCENERY)
    fun getNearbyScenery(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("index") index: Int
    ): Call<NearbySceneryBean>

    @ApiDescription("获取新闻详情")
    @GET(GET_NEWS_INFO)
    fun getNewsInfo(@Query("id") id: Int): Call<NewsInfoBean>

    @ApiDescription("获取新闻列表")
    @GET(GET_NEWS_LIST)
    fun getNewsList(
        @Query("noticeTypes") noticeTypes: String,
        @Query("effectRange") effectRange: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<NewsListBean>

}
