/*
 * Hands the map to RateApi.createSales through ZKHttpApi.INSTANCE and returns the Boolean-typed
 * response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createSalesBlock(hashMap: HashMap<String, Any>): BaseResponse<Boolean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createSales(hashMap)
}
