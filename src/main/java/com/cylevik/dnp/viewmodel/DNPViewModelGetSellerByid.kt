/*
 * Looks up a seller by id through RateApi.getsalesInfo. The function name says "byid", but the
 * call made is getsalesInfo.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.loginModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSellerByidBlock( id: Long?): BaseResponse<loginModel> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java).getsalesInfo(id)
    return ba
}
