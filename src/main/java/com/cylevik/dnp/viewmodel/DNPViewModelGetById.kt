/*
 * Suspends on the RateApi seller-info request for the given id and returns its response unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SellerInfoBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getByIdBlock(id: String?): BaseResponse<SellerInfoBean> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getById(id)
}
