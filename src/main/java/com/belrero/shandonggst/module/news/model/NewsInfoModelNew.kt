/*
 * Requests news details by id through Retrofit asynchronously. A transport failure reaches the
 * listener's loadFailure with the exception message. The listener is optional.
 */
package com.belrero.shandonggst.module.news.model

import com.belrero.shandonggst.core.base.listener.IBaseObjectListener
import com.belrero.shandonggst.core.base.model.BaseModel
import com.belrero.shandonggst.core.http.RetrofitClient
import com.belrero.shandonggst.module.news.bean.NewsInfoBean
import com.belrero.shandonggst.module.news.contract.NewsInfoContract
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsInfoModelNew : BaseModel(), NewsInfoContract.INewsInfoModel {
    /**
     * The listener is typed to NewsInfoBean.DataDTO, while the call returns a whole NewsInfoBean.
     */
    override fun initNewsInfo(id: Int, listener: IBaseObjectListener<NewsInfoBean.DataDTO>?) {
        RetrofitClient.apiServiceMini.getNewsInfo(id)
            .enqueue(object : Callback<NewsInfoBean?> {
                override fun onResponse(
                    call: Call<NewsInfoBean?>,
                    response: Response<NewsInfoBean?>
                ) {
                }

                override fun onFailure(call: Call<NewsInfoBean?>, t: Throwable) {
                    // The safe call means that with a null listener the failure is dropped without
                    // any report.
                    listener?.loadFailure(t.message)
                }
            })
    }
}
