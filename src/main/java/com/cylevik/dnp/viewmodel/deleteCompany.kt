/*
 * Forwards the nullable string body to RateApi.deleteCompany and returns the response as
 * BaseResponse<Any>.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteCompanyBlock(body: String?): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).deleteCompany(body)
}
