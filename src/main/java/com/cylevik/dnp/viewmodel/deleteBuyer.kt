/*
 * Passes a nullable buyer id to RateApi.deleteBuyer and returns its Boolean-typed response
 * unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteBuyerBlock(buyerId: Long?): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).deleteBuyer(buyerId)
}
