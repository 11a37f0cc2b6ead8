/*
 * Passes an optional InvoiceOutItemBean to RateApi.create and returns the Any-typed response for
 * callers to interpret.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

//提交发票接口
suspend fun createBlock(data: InvoiceOutItemBean?): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).create(data)
}
