/*
 * Asks RateApi.getPageWithType for one page of grouped products. It forwards the search text,
 * three product ids and the page values in the same order.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.ProductPageWithGroupedType1Model
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getPageWithTypeBlock( SearchValue: String?, ProductId1: String?, ProductId2: String?, ProductId3: String?, PageIndex: Int?, PageSize: Int?): BaseResponse<ProductPageWithGroupedType1Model> {
    // There is no try/catch, so any exception from the call reaches the caller.
    val ba =  ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getPageWithType(SearchValue, ProductId1, ProductId2, ProductId3, PageIndex, PageSize)
    return ba
}
