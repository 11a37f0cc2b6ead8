/*
 * Deletes products by passing the id list unchanged to RateApi.delProduct and returning its
 * response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteProductModelBlock(
    option: List<Long>?
):BaseResponse<Boolean>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).delProduct(option)
}
