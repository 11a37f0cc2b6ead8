/*
 * Passes a possibly null map straight to RateApi.createOfflineOrder, with no check of its own, and
 * returns the OrderModel response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createOfflineOrderBlock(hashMap: HashMap<String, Any>?): BaseResponse<OrderModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createOfflineOrder(hashMap)
}
