/*
 * Sends sales edits as a key-value map to RateApi.editSales and returns its boolean response
 * unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

import java.util.HashMap

suspend fun editSalesBlock(
    option: HashMap<String, Any>
):BaseResponse<Boolean>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).editSales(option)
}
