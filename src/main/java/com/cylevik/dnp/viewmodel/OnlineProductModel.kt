/*
 * Sends a list of Long values through RateApi.onlineProduct and returns its Boolean response.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * A null list is forwarded unchanged.
 */
suspend fun onlineProductModelBlock(
    array: List<Long>?
): BaseResponse<Boolean> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.onlineProduct(
        array
    )
}
