/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns getUnits'
 * list of strings directly.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getUnitsModleBlock(): BaseResponse<List<String>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getUnits()
}
