/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getSummary, handing the nullable offline flag over as given.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SummaryModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSummaryBlock(isOffline: Boolean?): BaseResponse<SummaryModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getSummary(isOffline)
}
