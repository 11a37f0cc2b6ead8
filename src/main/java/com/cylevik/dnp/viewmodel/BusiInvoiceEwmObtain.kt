/*
 * Passes an optional id to RateApi.busiInvoiceEwmObtain and returns its Any-typed response for
 * callers to cast.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

//发票二维码
suspend fun busiInvoiceEwmObtainBlock(id: String?): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).busiInvoiceEwmObtain(id)
}
