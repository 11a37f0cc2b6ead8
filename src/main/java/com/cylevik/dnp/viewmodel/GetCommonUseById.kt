/*
 * Fetches the AddRateBean list for an id through RateApi; a null id is passed on as given.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.AddRateBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getCommonUseByIdBlock(id:String?): BaseResponse<List<AddRateBean>> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getCommonUseById(id)
}
