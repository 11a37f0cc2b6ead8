/*
 * Wraps the suspend RateApi.setInvoicestoreperiod call, which takes a raw string body, in an
 * invokable class plus a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 设置发票存储周期
 */
class DNPViewModelSetInvoicestoreperiod(private val body: String?) {

    suspend operator fun invoke(): BaseResponse<Any> {
        // The API is looked up on every invoke rather than kept in a field.
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)

        return rateApi.setInvoicestoreperiod(body)
    }

}

suspend fun setInvoicestoreperiodBlock(body: String?) = DNPViewModelSetInvoicestoreperiod(body)()
