/*
 * Gets a buyer's quotation products through RateApi.getQuotProductsPage. The response holds a
 * plain List, not a paged wrapper.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.QuotProductModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getQuotProductsPageModelBlock( BuyerId: Long?, SearchValue: String?, ProductId1: Long?, ProductId2: Long?,ProductId3: Long?, PageIndex: Long?,PageSize: Long?): BaseResponse<List<QuotProductModel>> {
    // BuyerId comes first, ahead of the same search, id and paging arguments that
    // getProductsPageModeBlock takes.
    val ba =  ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getQuotProductsPage(BuyerId, SearchValue, ProductId1, ProductId2,ProductId3, PageIndex,PageSize)
    return ba
}
