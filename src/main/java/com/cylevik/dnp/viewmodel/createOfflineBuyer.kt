/*
 * Forwards the map unchanged to RateApi.createOfflineBuyer and returns the response, typed as
 * BuyerModel, to the suspended caller.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.BuyerModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createOfflineBuyerBlock(hashMap: HashMap<String, Any>): BaseResponse<BuyerModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createOfflineBuyer(hashMap)
}
