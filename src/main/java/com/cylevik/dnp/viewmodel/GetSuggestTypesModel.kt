/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getSuggestTypes for the product name, a null name passed straight through.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SuggestionTypeModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSuggestTypesModelBlock(productName: String?): BaseResponse<List<SuggestionTypeModel>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getSuggestTypes(productName)
}
