/*
 * Fetches a String for entid through RateApi, forwarding the non-null refresh flag and returning
 * the response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getMpappQrcodebyentidBlock(entid:String?,refresh:Boolean): BaseResponse<String> {
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    return api.getMpappQrcodebyentid(entid,refresh)
}
