/*
 * Sends the caller's map to RateApi.getSms as is. The map's keys and values are built by the
 * caller.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getSmsBlock( hashMap: HashMap<String, Any>): BaseResponse<Any> {
    val ba = ZKHttpApi.INSTANCE
        .getApi(RateApi::class.java)
        .getSms(hashMap)
    return ba
}
