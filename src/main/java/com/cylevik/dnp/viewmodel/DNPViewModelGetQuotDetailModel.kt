/*
 * Gets one quotation's detail by id from RateApi.getQuotDetail. Nothing is checked, cached or
 * retried here.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.QuotDetailModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getQuotDetailModelBlock(quotId: Long?): BaseResponse<QuotDetailModel> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getQuotDetail(quotId)
    return ba
}
