/*
 * Fetches one page of nearby scenery for a longitude and latitude through Retrofit and reports the
 * result to a listener. A transport failure passes the exception message to loadFailure. A
 * response whose status passes BaseModel's checkSuccess goes to loadSuccess with the body. Any
 * other response calls loadFailure with null.
 */
package com.belrero.shandonggst.module.nearby.model

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener
import com.belrero.shandonggst.core.base.model.BaseModel
import com.belrero.shandonggst.core.http.RetrofitClient
import com.belrero.shandonggst.module.nearby.bean.NearbySceneryBean
import com.belrero.shandonggst.module.nearby.contract.NearbySceneryContract
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbySceneryModel : BaseModel(), NearbySceneryContract.INearbySceneryModel {
    override fun initNearbySceneryList(
        longitude: Double,
        latitude: Double,
        page: Int,
        listener: IBaseObjectListener<NearbySceneryBean>
    ) {
        // enqueue returns at once, and the listener is called later from Retrofit's callback.
        RetrofitClient.apiServiceApp.getNearbyScenery(longitude, latitude, page)
            .enqueue(object : Callback<NearbySceneryBean> {
                override fun onFailure(call: Call<NearbySceneryBean>, t: Throwable) {
                    // The throwable's message may be null, so listeners must accept a null reason.
                    listener.loadFailure(t.message)
                }

                override fun onResponse(
                    call: Call<NearbySceneryBean>,
                    response: Response<NearbySceneryBean>
                ) {
                    // The body is null when Retrofit could not produce one, and a null status is
                    // then passed to checkSuccess.
                    val bean = response.body()
                    if (checkSuccess(bean?.status)) listener.loadSuccess(response.body()) else listener.loadFailure(
                        null
                    )
                }
            })
    }
}
