/*
 * Fetches the OrderItemModel list through RateApi's getgoodSDetail, passing productId, isTemp and
 * receiptDate on unchanged, nulls included.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderItemModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getCustemDataBlock(productId:Long?,isTemp:Boolean?,receiptDate:String?): BaseResponse<List<OrderItemModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getgoodSDetail(productId,isTemp,receiptDate)
}
