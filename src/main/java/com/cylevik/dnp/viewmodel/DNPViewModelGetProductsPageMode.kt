/*
 * Gets a page of supplier products through RateApi.getProductsPage. Unlike getPageWithTypeBlock,
 * the ids and page values here are Long, not String or Int.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SQLSugarPagedListSupplierProductOutput
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getProductsPageModeBlock(SearchValue: String?, ProductId1: Long?, ProductId2: Long?,ProductId3: Long?, PageIndex: Long?,  PageSize: Long?): BaseResponse<SQLSugarPagedListSupplierProductOutput> {
    // Arguments keep their order, so swapping ProductId values would silently change the filter.
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getProductsPage(SearchValue, ProductId1, ProductId2,ProductId3, PageIndex,  PageSize)
    return ba
}
