/*
 * Changes a sale's status by sending the map to RateApi.changeStatusSales and returning its
 * boolean response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

import java.util.HashMap

suspend fun editSaleStateBlock(
    option: HashMap<String, Any>
):BaseResponse<Boolean>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).changeStatusSales(option)
}
