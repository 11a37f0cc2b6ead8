/*
 * Sends one nullable orderId string to RateApi.rejectChange and returns its Boolean BaseResponse.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * A null orderId is forwarded as null.
 */
suspend fun rejectChangeModelBlock(
    orderId: String?
): BaseResponse<Boolean> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.rejectChange(orderId)
}
