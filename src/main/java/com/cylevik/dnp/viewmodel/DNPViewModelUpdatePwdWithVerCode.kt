/*
 * Wraps the suspend RateApi.updatePwdWithVerCode call, which sends a parameter map, in an
 * invokable class plus a one-call shortcut function.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi
import com.dranerio.core.http.BaseResponse

/**
 * 使用验证码修改密码
 */
class DNPViewModelUpdatePwdWithVerCode(private val params: HashMap<String, Any>) {

    suspend operator fun invoke(): BaseResponse<Any> {
        // The API is fetched from ZKHttpApi on each invoke, so the class holds only the params.
        val rateApi = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
        return rateApi.updatePwdWithVerCode(params)
    }
}

suspend fun updatePwdWithVerCodeBlock(params: HashMap<String, Any>) = DNPViewModelUpdatePwdWithVerCode(params)()
