/*
 * Forwards a nullable code to the RateApi obtained from ZKHttpApi and returns its BuyerModel
 * response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.BuyerModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun addOnlineBuyerModelBlock(code:String?): BaseResponse<BuyerModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).addOnlineBuyer(code)
}
