/*
 * Sends the caller's map to RateApi.login and returns that call's result directly.
 */
package com.cylevik.dnp.viewmodel

import com.cylevik.dnp.api.RateApi
import com.dranerio.common.http.ZKHttpApi

suspend fun loginBlock(
    map: java.util.HashMap<String, Any>
) = ZKHttpApi.INSTANCE.getApi(RateApi::class.java)
    .login(map)
