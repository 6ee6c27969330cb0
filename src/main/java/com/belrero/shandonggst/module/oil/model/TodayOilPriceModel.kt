/*
 * Requests today's oil price for a province through the shared Retrofit API service and reports
 * the result asynchronously to an optional listener. A body whose status passes checkSuccess goes
 * to loadSuccess; other responses, and network failures, go to loadFailure.
 */
package com.belrero.shandonggst.module.oil.model

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener
import com.belrero.shandonggst.core.base.model.BaseModel
import com.belrero.shandonggst.core.http.RetrofitClient
import com.belrero.shandonggst.module.oil.bean.TodayOilPriceBean
import com.belrero.shandonggst.module.oil.contract.TodayOilPriceContract
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodayOilPriceModel :BaseModel(), TodayOilPriceContract.ITodayOilPriceModel {
    override fun initTodayOilPrice(
        provName: String?,
        listener: IBaseObjectListener<TodayOilPriceBean>?
    ) {
        // A null province name is sent as an empty string rather than skipping the request.
        RetrofitClient.apiServiceApp.getTodayOilPrice(provName.orEmpty()).enqueue(object : Callback<TodayOilPriceBean>{
            override fun onResponse(
                call: Call<TodayOilPriceBean>,
                response: Response<TodayOilPriceBean>
            ) {
                if(checkSuccess(response.body()?.status)){
                    listener?.loadSuccess(response.body())
                }else{
                    // A rejected status reports no message, unlike the network-failure path below.
                    listener?.loadFailure(null)
                }
            }

            override fun onFailure(call: Call<TodayOilPriceBean>, t: Throwable) {
                listener?.loadFailure(t.message)
            }

        })
    }

}
