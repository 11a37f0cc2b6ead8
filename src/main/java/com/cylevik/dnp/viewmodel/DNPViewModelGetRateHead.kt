/*
 * Gets the item for one id from RateApi.getRateHead. The response is typed as InvoiceOutItemBean.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.InvoiceOutItemBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getRateHeadBlock(id: String?): BaseResponse<InvoiceOutItemBean> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getRateHead(id)
    return ba
}
