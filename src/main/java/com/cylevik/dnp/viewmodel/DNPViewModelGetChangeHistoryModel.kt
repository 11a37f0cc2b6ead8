/*
 * Suspends on the RateApi change-history request for an order code and history id, and returns the
 * response; null arguments are passed through unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.OrderHistoryModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

 suspend fun getChangeHistoryModelBlock(orderCode: String?,historyId: Long?): BaseResponse<OrderHistoryModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getChangeHistory(orderCode,historyId)
}
