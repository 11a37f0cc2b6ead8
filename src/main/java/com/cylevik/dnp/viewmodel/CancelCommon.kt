/*
 * Relays an optional body string to RateApi.cancelCommon; callers must cast the Any-typed payload.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

//取消接口
suspend fun cancelCommonBlock(body: String?): BaseResponse<Any> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).cancelCommon(body)
}
