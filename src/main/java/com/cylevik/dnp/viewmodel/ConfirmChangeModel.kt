/*
 * Sends a nullable order id to RateApi.confirmChange, returning its Boolean response untouched,
 * and must run inside a coroutine.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun confirmChangeModelBlock(orderId:String?): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).confirmChange(orderId)
}
