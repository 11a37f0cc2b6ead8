/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getWaitGroupSortedOrders for the keyword, a null keyword passed straight through.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SortOrderModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getWaitGroupSortedOrdersBlock(keyWord: String?): BaseResponse<List<SortOrderModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getWaitGroupSortedOrders(keyWord)
}
