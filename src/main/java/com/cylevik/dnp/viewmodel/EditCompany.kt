/*
 * Sends company edits as a key-value map to RateApi.editCompany; the response data is typed Any,
 * not Boolean.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

import java.util.HashMap

suspend fun editCompanyBlock(
    option: HashMap<String, Any>
):BaseResponse<Any>{
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).editCompany(option)
}
