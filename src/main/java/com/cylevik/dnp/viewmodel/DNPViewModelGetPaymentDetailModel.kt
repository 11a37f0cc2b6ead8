/*
 * Gets the detail for one payment id through RateApi.getPaymentDetail. A null id is passed on
 * unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.PaymentDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getPaymentDetailModelBlock(paymentId: Long?): BaseResponse<PaymentDetailModel> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getPaymentDetail(paymentId)
    return ba
}
