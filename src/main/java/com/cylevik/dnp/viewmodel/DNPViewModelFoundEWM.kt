/*
 * Suspends on the RateApi foundEWM request for the seller id held by ZKMmkvUtils and returns its
 * response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse
import com.dranerio.core.utils.ZKMmkvUtils

suspend fun foundEWMBlock(): BaseResponse<String> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).foundEWM(ZKMmkvUtils.getSellerIdString())
}
