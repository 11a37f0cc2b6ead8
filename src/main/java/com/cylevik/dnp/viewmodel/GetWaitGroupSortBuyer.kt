/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns the
 * getWaitGroupSortBuyer list of simple buyers directly.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SimpleBuyerModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getWaitGroupSortBuyerBlock(): BaseResponse<List<SimpleBuyerModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getWaitGroupSortBuyer()
}
