/*
 * Fetches a SortOrderDetailModel for an order code and isTemp flag through RateApi's
 * getOrderDetail; both may be null and are passed on.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SortOrderDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getOrderDetiBlock(orderCode:String?,isTemp:Boolean?): BaseResponse<SortOrderDetailModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getOrderDetail(orderCode,isTemp)
}
