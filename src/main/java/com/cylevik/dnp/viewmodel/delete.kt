/*
 * Forwards a nullable string body, unchanged, to RateApi.delete and returns the untyped response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun deleteBlock(body: String?): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).delete(body)
}
