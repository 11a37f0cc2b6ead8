/*
 * Wraps the suspend RateApi.submitSms call, which sends a key-value map, in an invokable class
 * plus a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 提交短信
 */
class DNPViewModelSubmitSms(private val hashMap: HashMap<String, Any>) {

    /**
     * Declared as BaseResponse<Any>, so the payload type is not fixed at this level.
     */
    suspend operator fun invoke(): BaseResponse<Any> {
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        return rateApi.submitSms(hashMap)
    }

}

suspend fun submitSmsBlock(hashMap: HashMap<String, Any>) = DNPViewModelSubmitSms(hashMap)()
