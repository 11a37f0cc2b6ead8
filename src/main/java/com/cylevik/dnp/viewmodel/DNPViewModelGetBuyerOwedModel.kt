/*
 * Suspends on the RateApi owed-amount request for buyerId and returns its response, passing a null
 * id through unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OwedBuyerModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getBuyerOwedModelBlock(buyerId: Long?): BaseResponse<OwedBuyerModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getBuyerOwed(buyerId)
}
