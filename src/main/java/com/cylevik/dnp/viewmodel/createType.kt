/*
 * Sends the map to RateApi.createType and returns its ProductFullTypeModel response, adding no
 * checks or transformation here.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.ProductFullTypeModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun createTypeBlock(hashMap: HashMap<String, Any>): BaseResponse<ProductFullTypeModel> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).createType(hashMap)
}
