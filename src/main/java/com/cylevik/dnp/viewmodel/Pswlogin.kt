/*
 * Forwards a key/value map to RateApi.pswlogin and returns its String-typed BaseResponse.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse
import java.util.HashMap

/**
 * The map contents are not checked or altered here.
 */
suspend fun pswloginBlock(
    hashMap: HashMap<String, Any>
): BaseResponse<String> {
    //创建api接口的实现类
    val api = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    //调用接口
    return api.pswlogin(
        hashMap
    )
}
