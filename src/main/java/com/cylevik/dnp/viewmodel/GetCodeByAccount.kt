/*
 * Suspends while RateApi looks up a code for the given account, returning its untyped response
 * unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getCodeByAccountBlock(account:String): BaseResponse<Any> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getCodeByAccount(account)
}
