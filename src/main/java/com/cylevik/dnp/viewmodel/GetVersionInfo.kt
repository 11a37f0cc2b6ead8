/*
 * Suspending wrapper that gets RateApi from ZKHttpApi.INSTANCE on each call and returns
 * getVersionInfo for the app name, a null name passed straight through.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.VersionOutputModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getVersionInfoBlock(appName: String?): BaseResponse<VersionOutputModel> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getVersionInfo(appName)
}
