/*
 * Like cancelPaymentModelBlock, but calls RateApi.confirmPayment with the nullable payment id and
 * returns its Boolean response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun confirmPaymentModelBlock(paymentId:Long?): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).confirmPayment(paymentId)
}
