/*
 * Takes no input and returns the ProductJsonOutput response from RateApi.allTypes, reached through
 * ZKHttpApi's shared instance.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.ProductJsonOutput
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun allTypesBlock(): BaseResponse<ProductJsonOutput> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).allTypes()
}
