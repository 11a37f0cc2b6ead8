/*
 * Suspends on the RateApi buyer-detail request for buyerId and returns the response unchanged; a
 * null id is passed on as is.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.BuyerDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getBuyerDetailModelBlock(buyerId: Long?): BaseResponse<BuyerDetailModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getBuyerDetail(buyerId)
}
