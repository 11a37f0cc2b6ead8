/*
 * Suspends on the RateApi alternative-products request for productId and returns the product
 * models as sent, passing a null id through unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getAlternativeProductsModelBlock(productId: Long?): BaseResponse<List<CreateOrEditProductModel>> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getAltProducts(productId)
}
