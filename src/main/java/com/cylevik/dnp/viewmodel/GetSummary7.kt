/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getSummary7, handing the nullable offline flag over as given.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.Summary7Model
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSummary7Block(isOffline: Boolean?): BaseResponse<Summary7Model> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getSummary7(isOffline)
}
