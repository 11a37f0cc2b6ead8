/*
 * Passes the invoice id and seller enterprise id unchanged to RateApi.getPDF and returns its
 * BaseResponse as is.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getPDFBlock(invoiceid: String?,seller_enterpriseid: String?): BaseResponse<String> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getPDF(invoiceid,seller_enterpriseid)
    return ba
}
