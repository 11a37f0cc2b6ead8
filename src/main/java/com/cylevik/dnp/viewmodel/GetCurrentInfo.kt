/*
 * Fetches the current info as a loginModel through RateApi, taking no input and returning the
 * response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.loginModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getCurrentInfoBlock(): BaseResponse<loginModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getCurrentInfo()
}
