/*
 * Wraps the suspend RateApi.verificationPaid call, which sends a key-value map, in an invokable
 * class plus a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 验证是否已付款
 */
class DNPViewModelVerificationPaidModel(private val hashMap: HashMap<String, Any>) {

    suspend operator fun invoke(): BaseResponse<Boolean> {
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        return rateApi.verificationPaid(hashMap)
    }

}

/**
 * Returns the BaseResponse<Boolean> as received; no unwrapping or error handling happens here, so
 * exceptions reach the caller.
 */
suspend fun verificationPaidModelBlock(hashMap: HashMap<String, Any>) = DNPViewModelVerificationPaidModel(hashMap)()
