/*
 * Wraps the suspend RateApi.rejectPayment call in an invokable class plus a one-call shortcut
 * function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 驳回支付单
 */
class DNPViewModelRejectPaymentModel(private val paymentId: Long?) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        return rateApi.rejectPayment(paymentId)
    }

}

/**
 * Builds a new model on each call and invokes it at once; a null id is passed to rejectPayment
 * unchanged.
 */
suspend fun rejectPaymentModelBlock(paymentId: Long?) = DNPViewModelRejectPaymentModel(paymentId)()
