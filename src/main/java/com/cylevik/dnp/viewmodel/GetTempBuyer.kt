/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns the
 * response of the parameterless getTempBuyer directly.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.BuyerModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getTempBuyerBlock(): BaseResponse<BuyerModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getTempBuyer()
}
