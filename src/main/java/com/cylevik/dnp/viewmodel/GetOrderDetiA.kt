/*
 * Fetches a SortOrderDetailModel for an order code through getOrderDetailA, which, unlike
 * getOrderDetail, takes no isTemp flag.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getOrderDetiABlock(orderCode:String?): BaseResponse<SortOrderDetailModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getOrderDetailA(orderCode)
}
