/*
 * Submits product data to RateApi.productEdit, using the same model type as product creation.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.CreateOrEditProductModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * Null data is passed on as null.
 */
suspend fun productEditModelBlock(
    data: CreateOrEditProductModel?
): BaseResponse<Boolean> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.productEdit(
        data
    )
}
