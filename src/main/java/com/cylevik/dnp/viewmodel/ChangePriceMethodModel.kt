/*
 * Relays a caller-built map to RateApi.changePriceMethod; no keys are checked here, so the caller
 * must supply them.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun changePriceMethodModelBlock(hashMap:java.util.HashMap<String, Any>): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).changePriceMethod(hashMap)
}
