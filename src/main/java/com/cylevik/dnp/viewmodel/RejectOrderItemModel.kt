/*
 * Passes a key/value map to RateApi.rejectOrderItem and returns its Boolean BaseResponse.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse
import java.util.HashMap

/**
 * Failures from the api call are not handled here.
 */
suspend fun rejectOrderItemModelBlock(
    hashMap: HashMap<String, Any>
): BaseResponse<Boolean> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.rejectOrderItem(
        hashMap
    )
}
