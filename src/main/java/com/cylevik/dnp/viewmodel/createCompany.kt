/*
 * Suspends while the RateApi service from ZKHttpApi.INSTANCE creates a company from the given map,
 * returning the untyped response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createCompanyBlock(hashMap: HashMap<String, Any>): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createCompany(hashMap)
}
