/*
 * Fetches a String result from RateApi's getInvoicestoreperiod endpoint, taking no input and
 * returning the response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getInvoicestoreperiodBlock(): BaseResponse<String> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getInvoicestoreperiod()
}
