/*
 * Deletes one quotation by passing its id to RateApi.deleteQuotation and returning the boolean
 * response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteQuotationModelBlock(
    id: Long?
):BaseResponse<Boolean>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).deleteQuotation(id)
}
