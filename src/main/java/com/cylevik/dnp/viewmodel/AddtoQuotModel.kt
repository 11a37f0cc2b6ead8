/*
 * Hands a caller-built key/value map to RateApi.addtoQuot and returns the OrderItemDetail response
 * without inspecting or altering it.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderItemDetail
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun addtoQuotModelBlock(hashMap: java.util.HashMap<String, Any>):BaseResponse<OrderItemDetail>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).addtoQuot(hashMap)

}
