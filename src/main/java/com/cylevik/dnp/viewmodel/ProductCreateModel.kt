/*
 * Submits product data to RateApi.productCreate2 and returns the BaseResponse it gives back.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * There is no try/catch here, so call failures reach the caller.
 */
suspend fun productCreateModelBlock(
    data: CreateOrEditProductModel?
): BaseResponse<Boolean> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.productCreate2(
        data
    )
}
