/*
 * Forwards the caller's map unchanged to RateApi.loginSms and returns its result.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

suspend fun loginSmsBlock(
    map: java.util.HashMap<String, Any>
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .loginSms(map)
