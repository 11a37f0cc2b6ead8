/*
 * Suspends on the RateApi request for all seller users; it takes no arguments and returns the
 * response list unchanged.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.SellerUserBean
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

suspend fun getAllbySellerUseridBlock(): BaseResponse<List<SellerUserBean>> {
    return ZKHttpApi.INSTANCE.getApi(RateApi::class.java).getAllbySellerUserid()
}
