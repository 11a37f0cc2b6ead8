/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getwaitSortedOrders for the keyword and buyer, nulls passed straight through.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SortOrderModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSortedOrdersBlock(keyWord: String?, buyerId: Long?): BaseResponse<List<SortOrderModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getwaitSortedOrders(keyWord, buyerId)
}
