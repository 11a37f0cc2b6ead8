/*
 * Fetches the OrderLogModel list for an order code through RateApi; a null code is passed on and
 * the response returned unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderLogModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getOrderLogsModelBlock(orderCode:String?): BaseResponse<List<OrderLogModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getOrderLogs(orderCode)
}
