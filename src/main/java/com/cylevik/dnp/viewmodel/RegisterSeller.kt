/*
 * Forwards a key/value map to RateApi.registerSeller; unlike registerBlock, the response carries a
 * loginModel.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.cylevik.dnp.bean.loginModel
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse
import java.util.HashMap

/**
 * The map is not validated here.
 */
suspend fun registerSellerBlock(
    hashMap: HashMap<String, Any>
): BaseResponse<loginModel> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.registerSeller(
        hashMap
    )
}
