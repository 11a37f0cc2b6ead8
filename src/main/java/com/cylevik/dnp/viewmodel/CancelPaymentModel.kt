/*
 * Relays a nullable payment id to RateApi.cancelPayment and returns the Boolean response as is.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun cancelPaymentModelBlock(paymentId:Long?): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).cancelPayment(paymentId)
}
