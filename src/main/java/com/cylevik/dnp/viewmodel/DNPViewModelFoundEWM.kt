package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * Suspends until the RateApi foundEWM call returns its wrapped string.
 */
suspend fun foundEWM(): BaseResponse<String> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).foundEWM("ZKMmkvUtils.getSellerIdString()")
}
