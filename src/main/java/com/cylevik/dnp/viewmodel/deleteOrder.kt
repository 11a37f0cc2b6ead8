/*
 * Passes the nullable order code to RateApi.deleteOrder and returns its Boolean-typed response
 * unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteOrderBlock(orderCode: String?): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).deleteOrder(orderCode)
}
